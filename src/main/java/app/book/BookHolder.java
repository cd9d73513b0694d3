/*
 * Row holder that BookListAdapter creates for view type 1. It binds the book-name and count text
 * views of the search_pre_item layout and sets the shared typeface on both.
 */
package app.book;

import android.view.View;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

/**
 * Row for a BookItem.
 */
public class BookHolder extends BookListHolder {
    protected TextView bookCount;
    protected TextView bookName;

    public BookHolder(BookListAdapter adapter, View view) {
        super(adapter, view);
        bookName = ((TextView) view.findViewById(R.id.search_book));
        bookCount = ((TextView) view.findViewById(R.id.search_count));
        bookName.setTypeface(G.typeface);
        bookCount.setTypeface(G.typeface);
    }
}
