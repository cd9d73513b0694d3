/*
 * Starts the About screen for the book held by this listener, passing its id through the adapter's
 * activity.
 */
package app.book;

import HelperClass.BookInfo;

import android.content.Intent;
import android.view.View;

import com.elviro.rahrahianrameza96.activitys.About;

/**
 * Opens the about page of the tapped book.
 */
class HistoryClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final BookInfo book;

    HistoryClickListener(HistoryAdapter adapter, BookInfo book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, About.class);
        // About.onCreate reads this same "book_id" extra.
        intent.putExtra("book_id", book.bookId);
        adapter.activity.startActivity(intent);
    }
}
