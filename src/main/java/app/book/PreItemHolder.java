package app.book;

import android.view.View;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

/**
 * Holder for a BookItem row in SearchAdapter. adapter3 refers to the same object as the base
 * holder's adapter.
 */
public class PreItemHolder extends SearchBaseHolder {
    final SearchAdapter adapter3;
    protected TextView bookCount;
    protected TextView bookName;

    public PreItemHolder(SearchAdapter adapter, View view) {
        super(adapter, view);
        adapter3 = adapter;
        bookName = ((TextView) view.findViewById(R.id.search_book));
        bookCount = ((TextView) view.findViewById(R.id.search_count));
        bookName.setTypeface(G.typeface);
        bookCount.setTypeface(G.typeface);
    }
}
