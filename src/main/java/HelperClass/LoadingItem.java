/*
 * An empty class with no fields or methods, so it carries no data.
 */
package HelperClass;

public class LoadingItem {
}
