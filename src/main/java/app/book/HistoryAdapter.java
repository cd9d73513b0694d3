/*
 * Adapts a list of BookInfo rows to grid cells. onCreateViewHolder inflates book_cell into a
 * HistoryHolder, and onBindViewHolder fills the name and cover and attaches a HistoryClickListener
 * for that book. The list is held by reference, so changes to it show after the adapter is
 * notified.
 */
package app.book;

import HelperClass.BookInfo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import java.util.ArrayList;

/**
 * A grid of books, a cell each with its cover and name; a tap opens the book's about page.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryHolder> {
    final Activity activity;
    final ArrayList books;

    public HistoryAdapter(Activity activity, ArrayList books) {
        this.activity = activity;
        this.books = books;
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_cell, parent, false);
        return new HistoryHolder(this, view);
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        BookInfo book = (BookInfo) books.get(position);
        // ASCII digits in the name become Persian digits.
        holder.name.setText(G.localize(book.name));
        // The cover is a drawable name looked up at runtime; getIdentifier gives 0 when no
        // drawable has that name.
        holder.cover.setImageResource(activity.getResources().getIdentifier(book.cover, "drawable", activity.getPackageName()));
        // A new listener on each bind, so a recycled cell opens the book now shown in it.
        holder.itemView.setOnClickListener(new HistoryClickListener(this, book));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
