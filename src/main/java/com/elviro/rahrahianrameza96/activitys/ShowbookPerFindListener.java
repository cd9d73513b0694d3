package com.elviro.rahrahianrameza96.activitys;

import android.view.View;

/**
 * Moves to the previous page with a hit. previousPage gives "0" when the page shown has none,
 * and the reader then stays.
 */
class ShowbookPerFindListener implements View.OnClickListener {
    final Showbook showbook;

    ShowbookPerFindListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onClick(View v) {
        int index = showbook.pageList.indexOf(showbook.previousPage());
        if (index >= 0)
            showbook.pager.setCurrentItem(index);
    }
}
