/*
 * Base holder for SearchAdapter rows that keeps a reference to the adapter that created it.
 */
package app.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SearchBaseHolder extends RecyclerView.ViewHolder {
    final SearchAdapter adapter;

    public SearchBaseHolder(SearchAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
