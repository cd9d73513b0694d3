package app.book;

import android.view.View;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

/**
 * Row for a BookItem. adapter2 refers to the same adapter object that BookListHolder stores.
 */
public class BookHolder extends BookListHolder {
    final BookListAdapter adapter2;
    protected TextView bookCount;
    protected TextView bookName;

    public BookHolder(BookListAdapter adapter, View view) {
        super(adapter, view);
        adapter2 = adapter;
        bookName = ((TextView) view.findViewById(R.id.search_book));
        bookCount = ((TextView) view.findViewById(R.id.search_count));
        bookName.setTypeface(G.typeface);
        bookCount.setTypeface(G.typeface);
    }
}
