/*
 * Closes the given dialog on tap; onClick never reads the adapter reference it also keeps.
 */
package app.book;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AboutBookAdapter owner;
    final Dialog dialog;

    DismissClickListener(AboutBookAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
