package HelperClass;

/**
 * A row of extra_text, or a title of the book with the page it stands on.
 */
public class ExtraTextItem {
    public String pageNumber = "";
    public String paragraphNumber = "";
    public String title = "";
}
