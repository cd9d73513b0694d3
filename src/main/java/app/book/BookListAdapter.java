/*
 * Shows books in a RecyclerView, one row per BookItem with its name and count, where tapping a
 * name opens that book's notes through BookClickListener. The adapter keeps the activity, the
 * RecyclerView it feeds, the query and a BookStore helper so that the listener can reach them. The
 * listener then replaces this adapter on that same RecyclerView.
 */
package app.book;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;
import com.elviro.rahrahianrameza96.activitys.BookItem;

import java.util.ArrayList;

public class BookListAdapter extends RecyclerView.Adapter<BookListHolder> {
    Activity activity;
    private ArrayList<Object> items = new ArrayList<>();
    public String query = "";
    RecyclerView recyclerView;
    int screenHeight;
    int screenWidth;
    HelperClass.BookStore dataHelper;

    public BookListAdapter(Activity activity, RecyclerView recyclerView, ArrayList list, String query) {
        this.activity = activity;
        // The caller's list object becomes the backing list, so clear and insertItem change it in
        // place.
        items = list;
        this.query = query;
        this.recyclerView = recyclerView;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        dataHelper = new HelperClass.BookStore(activity);
    }


    @Override
    public BookListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookListHolder bookHolder = null;
        // Only type 1, a BookItem entry, gets a holder; getItemViewType returns 0 for every other
        // entry.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_pre_item, parent, false);
            bookHolder = new BookHolder(this, view);
        }
        return bookHolder;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void insertItem(int index, BookItem item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    @Override
    public void onBindViewHolder(BookListHolder holder, int position) {
        Object item = items.get(position);
        // Entries that are not a BookItem are left unbound. Each bind attaches a new click
        // listener carrying the current item, which replaces any listener left from the view's
        // previous row.
        if (item instanceof BookItem) {
            ((BookHolder) holder).bookName.setText(G.fixText(((BookItem) item).bookName));
            ((BookHolder) holder).bookCount.setText(G.fixText(((BookItem) item).bookCount + ""));
            ((BookHolder) holder).bookName.setOnClickListener(new BookClickListener(this, item));
        }
    }

    /**
     * The entries are copied into the existing backing list rather than adopted, and then every
     * row is redrawn.
     */
    public void setItems(ArrayList list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        if (items.get(i) instanceof BookItem)
            return 1;
        return 0;
    }
}
