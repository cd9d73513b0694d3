/*
 * Undoes ShowbookSearchOpenListener: it hides the search field and its close button and shows the
 * search and list buttons again. Only visibility changes, so any typed text stays in the field and
 * reappears when search is opened again.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.view.View;
import android.widget.EditText;

/**
 * Puts the search and list buttons back in place of the search field.
 */
class ShowbookSearchExitListener implements View.OnClickListener {
    final Showbook showbook;
    final View searchButton;
    final View listButton;
    final EditText searchEditText;
    final View searchCloseButton;

    ShowbookSearchExitListener(Showbook showbook, View searchButton, View listButton, EditText searchEditText, View searchCloseButton) {
        this.showbook = showbook;
        this.searchButton = searchButton;
        this.listButton = listButton;
        this.searchEditText = searchEditText;
        this.searchCloseButton = searchCloseButton;
    }

    @Override
    public void onClick(View v) {
        // The field is hidden first, together with its close button, so both never show beside the
        // buttons.
        searchEditText.setVisibility(View.GONE);
        searchCloseButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        listButton.setVisibility(View.VISIBLE);
    }
}
