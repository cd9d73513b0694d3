package HelperClass;

/**
 * Prepares the lines of a book's import script. The scripts write BOOK_ID where a row takes the
 * book's id.
 */
public class TextCleaner {

    static final String BOOK_ID = "BOOK_ID";

    /**
     * The id that the book's rows take: the asset name less ".txt", so "2.txt" gives "2".
     */
    public String prepare(String bookId) {
        return bookId.replace(".txt", "");
    }

    public String fixLine(String line, String id) {
        return line.replace(BOOK_ID, id);
    }
}
