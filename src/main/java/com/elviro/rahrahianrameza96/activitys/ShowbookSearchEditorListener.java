package com.elviro.rahrahianrameza96.activitys;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The search key of the search field opens the reader again on the same page with the search
 * bar for the typed word.
 */
class ShowbookSearchEditorListener implements TextView.OnEditorActionListener {
    final Showbook showbook;
    final EditText searchEditText;

    ShowbookSearchEditorListener(Showbook showbook, EditText searchEditText) {
        this.showbook = showbook;
        this.searchEditText = searchEditText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Intent intent = new Intent(showbook, Showbook.class);
        intent.putExtra("book_id", "" + showbook.bookId);
        intent.putExtra("Search", searchEditText.getText().toString());
        intent.putExtra("page", showbook.currentPage);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        showbook.startActivity(intent);
        showbook.finish();
        return true;
    }
}
