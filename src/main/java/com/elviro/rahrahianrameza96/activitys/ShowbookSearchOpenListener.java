/*
 * Switches the toolbar into search mode: the tapped view and the list button are hidden, and the
 * search field and its close button are shown.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.view.View;
import android.widget.EditText;

/**
 * Swaps the search and list buttons for the search field and its close button.
 */
class ShowbookSearchOpenListener implements View.OnClickListener {
    final Showbook showbook;
    final EditText searchEditText;
    final View listButton;
    final View searchCloseButton;

    ShowbookSearchOpenListener(Showbook showbook, EditText searchEditText, View listButton, View searchCloseButton) {
        this.showbook = showbook;
        this.searchEditText = searchEditText;
        this.listButton = listButton;
        this.searchCloseButton = searchCloseButton;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        listButton.setVisibility(View.GONE);
        searchEditText.setVisibility(View.VISIBLE);
        searchCloseButton.setVisibility(View.VISIBLE);
        // Focusing the field lets typing start at once; the editor action then runs the search
        // through ShowbookSearchEditorListener.
        searchEditText.requestFocus();
    }
}
