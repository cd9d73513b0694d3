package app.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder for AboutBookAdapter rows. It carries the adapter that created it.
 */
public class BookPageHolder extends RecyclerView.ViewHolder {
    final AboutBookAdapter adapter;

    public BookPageHolder(AboutBookAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
