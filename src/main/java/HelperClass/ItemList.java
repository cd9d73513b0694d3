/*
 * Wraps a single untyped list of items, created empty.
 */
package HelperClass;

import java.util.ArrayList;

public class ItemList {
    public ArrayList items = new ArrayList();
}
