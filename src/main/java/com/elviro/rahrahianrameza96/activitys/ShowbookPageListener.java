package com.elviro.rahrahianrameza96.activitys;

/**
 * Lets the contents lists move the reader to a page.
 */
public class ShowbookPageListener {
    final Showbook showbook;

    ShowbookPageListener(Showbook showbook) {
        this.showbook = showbook;
    }

    public void openPage(String page) {
        showbook.pager.setCurrentItem(showbook.pageList.indexOf(page));
    }
}
