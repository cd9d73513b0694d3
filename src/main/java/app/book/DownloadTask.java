/*
 * Imports a book off the main thread through the adapter's importBook while a non-cancelable,
 * untitled progress dialog covers the screen. onPreExecute builds and shows the dialog on the UI
 * thread, doInBackground runs the import, and onPostExecute dismisses the dialog.
 */
package app.book;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Window;

import com.elviro.rahrahianrameza96.R;

import java.io.IOException;

class DownloadTask extends AsyncTask<String, Void, Void> {
    Dialog dialog;
    final AboutBookAdapter owner;

    DownloadTask(AboutBookAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            // params[0] is the file name built by BookOpenClickListener, so book id 7 gives
            // "7.txt".
            owner.importBook(params[0]);
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        dialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        dialog = new Dialog(owner.activity);
        // A window feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window lets only the progress layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress);
        dialog.setCancelable(false);
        dialog.show();
    }
}
