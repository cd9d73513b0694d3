/*
 * Groups a title, subtitle and note, all starting empty, with an entries list left null.
 */
package HelperClass;

import java.util.ArrayList;

public class TextBlock {
    public String title;
    public String subtitle;
    public String note;
    public ArrayList entries;

    public TextBlock(){
        title = "";
        subtitle = "";
        note = "";
    }
}
