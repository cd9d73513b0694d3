package com.elviro.rahrahianrameza96.activitys;

/**
 * A book in a list of books: bookCount is what the list counts for it, such as its hits or its
 * notes.
 */
public class BookItem {
    public int bookId;
    public String bookName = "";
    public int bookCount;
}
