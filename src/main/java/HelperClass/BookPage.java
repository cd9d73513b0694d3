/*
 * Holds one page: an untyped list of items, start and end indexes that begin at 0, and a title.
 */
package HelperClass;

import java.util.ArrayList;

public class BookPage {
    public ArrayList items;
    public int startIndex;
    public int endIndex;
    public String title;

    public BookPage(){
       items = new ArrayList();
       startIndex = 0;
       endIndex = 0;
    }
}
