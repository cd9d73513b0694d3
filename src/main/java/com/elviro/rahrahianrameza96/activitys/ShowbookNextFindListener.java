package com.elviro.rahrahianrameza96.activitys;

import android.view.View;

/**
 * Moves to the next page with a hit. nextPage gives "0" when the page shown has none, and the
 * reader then stays.
 */
class ShowbookNextFindListener implements View.OnClickListener {
    final Showbook showbook;

    ShowbookNextFindListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onClick(View v) {
        int index = showbook.pageList.indexOf(showbook.nextPage());
        if (index >= 0)
            showbook.pager.setCurrentItem(index);
    }
}
