package HelperClass;

/**
 * The details block of a book's about page. name holds the book's size in KB.
 */
public class BookMoreDetails {
    public String path;
    public String bookId;
    public String name;
    public String author;
    public String cover;
}
