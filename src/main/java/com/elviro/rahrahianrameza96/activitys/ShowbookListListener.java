/*
 * Opens Lists for the book being read. bookId is passed as a string extra under book_id, which
 * SectionFragment later reads as its argument.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Opens the contents, pages and search lists of the book.
 */
class ShowbookListListener implements View.OnClickListener {
    final Showbook showbook;

    ShowbookListListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(showbook, Lists.class);
        intent.putExtra("book_id", "" + showbook.bookId);
        showbook.startActivity(intent);
    }
}
