package HelperClass;

/**
 * A reader's note on a page. startIndex and endIndex mark the highlight in the page's plain
 * text; colorKey indexes the note colours.
 */
public class Note {
    public int id;
    public String bookId = "";
    public int pageNumber;
    public int startIndex;
    public int endIndex;
    public String highlightText = "";
    public String noteText = "";
    public int colorKey;
}
