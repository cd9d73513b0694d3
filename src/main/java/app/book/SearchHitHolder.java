/*
 * Holder for SearchAdapter's view type 2, built on the search_res_item layout. It keeps the hit
 * text and page-number views and sets the shared typeface on both.
 */
package app.book;

import android.view.View;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

/**
 * Holder for a SearchPageResult row.
 */
public class SearchHitHolder extends SearchBaseHolder {
    protected TextView pageNumber;
    protected TextView text;

    public SearchHitHolder(SearchAdapter adapter, View view) {
        super(adapter, view);
        text = ((TextView) view.findViewById(R.id.search_text));
        text.setTypeface(G.typeface);
        pageNumber = ((TextView) view.findViewById(R.id.page_number));
        pageNumber.setTypeface(G.typeface);
    }
}
