package HelperClass;

import java.util.ArrayList;

/**
 * The top block of a book's about page. ratingCount and ratingSum are numbers as text, and a
 * price of "0" shows as free.
 */
public class BookDetails {
    public String bookName = "";
    public ArrayList attributes = new ArrayList();
    public String publisher = "";
    public String ratingCount = "0";
    public String ratingSum = "0";
    public String price = "0";
    public String description = "";
    public int coverResId;
    public boolean isPdf = false;
}
