package com.elviro.rahrahianrameza96.activitys;

import android.view.View;

/**
 * A tap on a page shows the top and bottom bars, or hides them when they show.
 */
class PageTapListener implements View.OnClickListener {
    final Showbook showbook;

    PageTapListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onClick(View v) {
        int visibility = showbook.topLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        showbook.topLayout.setVisibility(visibility);
        showbook.bottomLayout.setVisibility(visibility);
    }
}
