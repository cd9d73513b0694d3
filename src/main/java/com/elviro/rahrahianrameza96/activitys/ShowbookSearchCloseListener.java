/*
 * Hides the whole search bar when its close control is tapped; the views inside the bar keep their
 * own visibility.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.view.View;

/**
 * Hides the search bar.
 */
class ShowbookSearchCloseListener implements View.OnClickListener {
    final Showbook showbook;

    ShowbookSearchCloseListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onClick(View v) {
        showbook.searchLayout.setVisibility(View.GONE);
    }
}
