package HelperClass;

/**
 * A hit of a search in a book: the page it is on and the text around it.
 */
public class SearchPageResult {
    public int bookId;
    public String pageNumber = "";
    public String html = "";
}
