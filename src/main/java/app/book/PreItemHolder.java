/*
 * Holder for SearchAdapter's view type 1, built on the search_pre_item layout that BookHolder also
 * uses. It keeps the book-name and count text views and sets the shared typeface on both.
 */
package app.book;

import android.view.View;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

/**
 * Holder for a BookItem row in SearchAdapter.
 */
public class PreItemHolder extends SearchBaseHolder {
    protected TextView bookCount;
    protected TextView bookName;

    public PreItemHolder(SearchAdapter adapter, View view) {
        super(adapter, view);
        bookName = ((TextView) view.findViewById(R.id.search_book));
        bookCount = ((TextView) view.findViewById(R.id.search_count));
        bookName.setTypeface(G.typeface);
        bookCount.setTypeface(G.typeface);
    }
}
