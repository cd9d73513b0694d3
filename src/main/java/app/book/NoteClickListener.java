/*
 * Opens the reader at a note's page: the page is stored as the book's last page, global flags ask
 * the reader to open there scrolled to the top, and the current activity is replaced.
 */
package app.book;

import HelperClass.Note;

import android.content.Intent;
import android.view.View;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.activitys.Showbook;

class NoteClickListener implements View.OnClickListener {
    final NoteAdapter adapter;
    final Note note;

    NoteClickListener(NoteAdapter adapter, Note note) {
        this.adapter = adapter;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        int p = adapter.helper.getPageList(note.bookId).indexOf(""+note.pageNumber) + 1;
        adapter.helper.setLastPage(""+note.pageNumber,note.bookId);
        G.openAtLastPage = true;
        G.scrollPosition = 0;
        Intent intent = new Intent(adapter.activity, Showbook.class);
        intent.putExtra("book_id", note.bookId);
        // FLAG_ACTIVITY_CLEAR_TOP together with finish leaves the reader in place of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
