/*
 * Handles a tap on a book row in BookListAdapter by loading that book's notes that match the
 * adapter's query. If the book is downloaded, it swaps the shared RecyclerView over to a
 * NoteAdapter for those notes and sets ShowAllNote's static refresh flag. Otherwise it shows the
 * not-downloaded toast.
 */
package app.book;

import android.view.View;

import com.elviro.rahrahianrameza96.R;
import com.elviro.rahrahianrameza96.activitys.BookItem;
import com.elviro.rahrahianrameza96.activitys.ShowAllNote;

import java.util.ArrayList;

class BookClickListener implements View.OnClickListener {
    final BookListAdapter adapter;
    final Object item;

    BookClickListener(BookListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        // The numeric book id is turned into a string for each helper call, so id 42 is passed as
        // "42".
        ArrayList notes = adapter.dataHelper.getNotes(((BookItem) item).bookId + "", adapter.query);
        if (adapter.dataHelper.isDownloaded(((BookItem) item).bookId + "")) {
            NoteAdapter noteAdapter = new NoteAdapter(adapter.activity, notes, adapter.query, ((BookItem) item).bookId + "");
            adapter.recyclerView.setAdapter(noteAdapter);
            ShowAllNote.refreshNeeded = true;
            return;
        }
        ((ShowAllNote) adapter.activity).showToast(adapter.activity.getResources().getString(R.string.book_not_download));
    }
}
