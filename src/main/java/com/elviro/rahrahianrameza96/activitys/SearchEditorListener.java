package com.elviro.rahrahianrameza96.activitys;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The search key of the search screen's field searches the books for its text.
 */
class SearchEditorListener implements TextView.OnEditorActionListener {
    final Search search;

    SearchEditorListener(Search search) {
        this.search = search;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        search.search(v.getText().toString());
        return true;
    }
}
