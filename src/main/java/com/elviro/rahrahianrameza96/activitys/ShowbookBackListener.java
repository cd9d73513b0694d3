package com.elviro.rahrahianrameza96.activitys;

import android.view.View;

/**
 * The reader's back button does what the back key does.
 */
class ShowbookBackListener implements View.OnClickListener {
    final Showbook showbook;

    ShowbookBackListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onClick(View v) {
        showbook.onBackPressed();
    }
}
