/*
 * Row holder for SearchResultAdapter on the search_res_item layout. It keeps the hit text and
 * page-number views, sets the shared typeface on both, and holds the adapter that created it.
 */
package app.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

public class SearchResultHolder extends RecyclerView.ViewHolder {
    final SearchResultAdapter adapter;
    protected TextView pageNumber;

    protected TextView searchText;

    public SearchResultHolder(SearchResultAdapter adapter,
                              View view) {
        super(view);
        this.adapter = adapter;
        searchText = ((TextView) view.findViewById(R.id.search_text));
        searchText.setTypeface(G.typeface);
        pageNumber = ((TextView) view.findViewById(R.id.page_number));
        pageNumber.setTypeface(G.typeface);
    }
}
