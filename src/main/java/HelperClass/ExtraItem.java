/*
 * Declares ExtraItem, an empty public class with no fields or methods.
 */
package HelperClass;

public class ExtraItem {
}
