package com.elviro.rahrahianrameza96.activitys;

/**
 * A page with search hits: pageName is the page's id, pageNumber the number of its first hit.
 */
public class PageItem {
    final Showbook showbook;
    public String pageName = "";
    public int pageNumber;

    public PageItem(Showbook showbook) {
        this.showbook = showbook;
    }
}
