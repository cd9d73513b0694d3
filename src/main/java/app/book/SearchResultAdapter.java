/*
 * Lists the search hits within one book, each row showing the hit text with the query's first
 * occurrence highlighted, plus the page number. Tapping a row hands the hit to
 * ResultClickListener, which saves its page and reopens Showbook. The adapter carries the
 * activity, book id and BookStore helper that the listener reads.
 */
package app.book;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultHolder> {
    private ArrayList<HelperClass.SearchPageResult> items = new ArrayList<>();
    public String query;
    public String bookId;
    Activity activity;
    HelperClass.BookStore dataHelper;

    public SearchResultAdapter(Activity activity, ArrayList<HelperClass.SearchPageResult> items, String query, String bookId) {
        this.activity = activity;
        this.items = items;
        this.bookId = bookId;
        this.query = query;
        dataHelper = new HelperClass.BookStore(activity);
    }

    /**
     * Returns null instead of throwing for an index outside 0 to size-1, such as -1 or size.
     */
    public HelperClass.SearchPageResult getItem(int index) {
        if (index < items.size() && index >= 0)
            return items.get(index);
        return null;
    }

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_res_item, parent, false);
        return new SearchResultHolder(this, view);
    }

    /**
     * Removes rows from the front one at a time and notifies each removal, so every row can
     * animate out.
     */
    public void clear() {
        while (items.size() > 0) {
            items.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void insertItem(int index, HelperClass.SearchPageResult item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        HelperClass.SearchPageResult item = items.get(position);
        holder.searchText.setText(G.fixText(item.html));
        holder.pageNumber.setText(G.fixText(item.pageNumber + ""));
        holder.searchText.setText(G.fixText(item.html + ""));
        holder.searchText.setVisibility(View.VISIBLE);
        holder.searchText.setOnClickListener(new ResultClickListener(this, item));
        // highlight the first occurrence of the query
        Spannable spannable = new SpannableString(holder.searchText.getText());
        String s = holder.searchText.getText().toString();
        if (s.indexOf(query) >= 0) {
            // SPAN_INCLUSIVE_INCLUSIVE only matters if text is later inserted at the edges of the
            // span.
            spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#ffcb05")), s.indexOf(query), s.indexOf(query) + query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.searchText.setText(spannable);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void release(){

    }
}
