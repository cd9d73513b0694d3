/*
 * Backs the search screen with a mixed list of BookItem rows and SearchPageResult hits, choosing a
 * holder type for each entry. Tapping a book starts a SearchTask, which clears this adapter, runs
 * loadResults in the background and then fills the adapter through setItems. Tapping a hit opens
 * Showbook at that hit's page. The visitedBooks list records the id strings that have been
 * searched.
 */
package app.book;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;
import com.elviro.rahrahianrameza96.activitys.BookItem;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchBaseHolder> {
    public String query = "";
    Activity activity;
    /**
     * Type 1 is a BookItem row and type 2 a SearchPageResult row; getItemViewType returns 0 for
     * any other entry.
     */
    private final int viewTypePreItem = 1;
    private final int viewTypeResultItem = 2;
    private ArrayList<Object> items = new ArrayList<>();
    public boolean loaded = false;
    int screenHeight;
    int screenWidth;
    /**
     * Holds id strings. markVisited keeps duplicates out, but SearchTask appends "0" directly
     * without that check.
     */
    ArrayList visitedBooks = new ArrayList();
    HelperClass.BookStore dataHelper;
    private int pageIndex = 0;

    public SearchAdapter(Activity activity, ArrayList list, String query) {
        this.activity = activity;
        items = list;
        this.query = query;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        dataHelper = new HelperClass.BookStore(activity);
    }

    public int getSearchedCount() {
        return visitedBooks.size();
    }


    @Override
    public SearchBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchBaseHolder holder = null;
        if (viewType == viewTypePreItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_pre_item, parent, false);
            holder = new PreItemHolder(this, view);
            return holder;
        } else if (viewType == viewTypeResultItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_res_item, parent, false);
            holder = new SearchHitHolder(this, view);
            return holder;
        } else {
            return holder;
        }
    }

    public void insertItem(int index, Object item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    @Override
    public void onBindViewHolder(SearchBaseHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof BookItem) {
            ((PreItemHolder) holder).bookName.setText(G.fixText(((BookItem) item).bookName));
            ((PreItemHolder) holder).bookCount.setText(G.fixText(((BookItem) item).bookCount + ""));
            ((PreItemHolder) holder).bookName.setOnClickListener(new PreItemClickListener(this, item));
        } else if (item instanceof HelperClass.SearchPageResult) {
            // The HTML is reduced to plain text first, so the highlight offsets below index the
            // characters that are actually shown.
            String text = Html.fromHtml(((HelperClass.SearchPageResult) item).html.replaceAll("<br>", "<br>\n")).toString();
            Spannable spannable = new SpannableString(text);
            // A match is highlighted where it is found, up to the last character.
            if (text.indexOf(query) >= 0 && text.indexOf(query) + query.length() <= text.length()) {
                // Only the first occurrence is highlighted, with an exclusive end. For example,
                // query "ab" in "xxabab" marks indices 2 to 4. An empty query matches at 0 and
                // gives an empty span.
                spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), text.indexOf(query), text.indexOf(query) + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((SearchHitHolder) holder).text.setText(spannable);
            } else
                ((SearchHitHolder) holder).text.setText(text);
            ((SearchHitHolder) holder).pageNumber.setText(activity.getString(R.string.page) + " " + G.fixText(((HelperClass.SearchPageResult) item).pageNumber));
            ((SearchHitHolder) holder).text.setOnClickListener(new SearchHitClickListener(this, item));
           }
    }

    /**
     * The entries are copied into the current backing list, and then every row is redrawn.
     */
    public void setItems(ArrayList list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * True when the id string has not been recorded. The check uses equals, so "5" and "05" count
     * as different ids.
     */
    public boolean isUnvisited(String s) {
        return visitedBooks.indexOf(s) < 0;
    }

    /**
     * Unlike PreItemClickListener, this runs on AsyncTask's default serial executor. s is the id
     * handed to loadResults, and query is what SearchTask passes on to the results screen.
     */
    public void search(String s, String query) {
        visitedBooks.clear();
        new SearchTask(this).execute(new String[]{s, query});
    }

    public void markVisited(String s) {
        if (visitedBooks.indexOf(s) < 0)
            visitedBooks.add(s);
    }

    /**
     * Parses the most recently recorded id as an integer, so ["0", "14"] gives 14. The list must
     * not be empty, and its last entry must be numeric.
     */
    public int getLastSearchedPage() {
        return Integer.valueOf((String) visitedBooks.get(-1 + visitedBooks.size())).intValue();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        if (items.get(i) instanceof BookItem)
            return viewTypePreItem;
        if (items.get(i) instanceof HelperClass.SearchPageResult)
            return viewTypeResultItem;
        return 0;
    }

    /**
     * Compares s, ignoring case, with each entry's pageNumber and stops at the first match. Every
     * entry is cast to SearchPageResult, so the list must hold only hits when this is called.
     */
    public boolean containsBook(String s) {
        boolean contains=false;
        for (int i = 0; i < items.size(); i++) {
            if (((HelperClass.SearchPageResult) items.get(i)).pageNumber.equalsIgnoreCase(s)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Runs on SearchTask's background thread. It opens the detail database with the application
     * context and searches book s for this adapter's query field, not for the query string passed
     * to SearchTask.
     */
    public ArrayList loadResults(String s) {
        HelperClass.DetailDatabaseHelper.openDatabase(G.appContext);
        return HelperClass.DetailDatabaseHelper.searchContents(s, query);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the bookId of the first entry, or 0 when the list is empty; a non-empty list must
     * start with a SearchPageResult.
     */
    public int getFirstPage() {
        if (items.size() > 0)
            return ((HelperClass.SearchPageResult) items.get(0)).bookId;
        return 0;
    }
}
