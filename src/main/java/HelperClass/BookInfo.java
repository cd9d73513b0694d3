/*
 * Holds one book's id, name, path, author, cover, description and an untyped list of chapters.
 */
package HelperClass;

import java.util.ArrayList;

public class BookInfo {
	public String bookId = "";
	public String name = "";
	public String path = "";
	public String author = "";
	public ArrayList chapters = new ArrayList();
	public String cover = "";
	public String description = "";
}
