/*
 * Holds one untyped list of items, created empty.
 */
package HelperClass;

import java.util.ArrayList;

public class SectionList {

    public ArrayList items = new ArrayList();
}
