package HelperClass;

/**
 * The about block: text is the about text, alternateText the index shown by the index button,
 * which is enabled while link is not empty.
 */
public class BookAbout {
    public String text = "";
    public String alternateText = "";
    public String link = "";
}
