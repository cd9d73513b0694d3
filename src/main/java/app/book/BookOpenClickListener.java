/*
 * Opens a book from the about page. If the detail database already has titles for the owner's book
 * id, it starts Showbook with that id under CLEAR_TOP and finishes the current activity. Otherwise
 * it runs a DownloadTask on the thread pool for the book id followed by ".txt".
 */
package app.book;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.elviro.rahrahianrameza96.activitys.Showbook;

class BookOpenClickListener implements View.OnClickListener {
    final AboutBookAdapter owner;

    BookOpenClickListener(AboutBookAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        HelperClass.DetailDatabaseHelper.openDatabase(owner.activity);
        if (HelperClass.DetailDatabaseHelper.hasTitles(owner.bookId)) {
            Intent intent = new Intent(owner.activity, Showbook.class);
            intent.putExtra("book_id", owner.bookId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            owner.activity.startActivity(intent);
            owner.activity.finish();
            return;
        }
        new DownloadTask(owner).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{owner.bookId
                + ".txt"});
    }
}
