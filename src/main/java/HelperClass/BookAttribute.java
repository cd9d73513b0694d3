package HelperClass;

/**
 * One line of a book's attributes, such as its author. Consecutive attributes of one kind share
 * the label.
 */
public class BookAttribute {
    public String code = "";
    public int kind;
    public String label = "";
    public String value = "";
}
