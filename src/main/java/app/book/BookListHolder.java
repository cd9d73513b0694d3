/*
 * Base view holder for BookListAdapter rows that keeps a reference to the adapter that created it.
 */
package app.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BookListHolder extends RecyclerView.ViewHolder {
    final BookListAdapter adapter;

    public BookListHolder(BookListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
