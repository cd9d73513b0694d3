package com.elviro.rahrahianrameza96.activitys;

import android.view.View;

/**
 * The history back button does what the back key does.
 */
class HistoryBackListener implements View.OnClickListener {
    final Study_History history;

    HistoryBackListener(Study_History history) {
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        history.onBackPressed();
    }
}
