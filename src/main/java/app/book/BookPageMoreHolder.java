/*
 * Looks up the five text views of the about page's details row by id and gives each the app font.
 * Binding code appends the path, id, size in KB, author and cover to the labels already held by
 * these views. G.typeface is loaded in G.onCreate, which runs before any activity builds this
 * holder.
 */
package app.book;

import android.view.View;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

/**
 * Holder for the details block. Each view holds its label, and binding appends ": value".
 */
public class BookPageMoreHolder extends BookPageHolder {
    protected TextView pathView;
    protected TextView idView;
    protected TextView sizeView;
    protected TextView authorView;
    protected TextView coverView;

    /**
     * The view must contain all five ids; a missing one leaves a null field and the setTypeface
     * call below fails.
     */
    public BookPageMoreHolder(AboutBookAdapter adapter, View view) {
        super(adapter, view);
        pathView = (TextView) view.findViewById(R.id.more_path);
        idView = (TextView) view.findViewById(R.id.more_id);
        sizeView = (TextView) view.findViewById(R.id.more_size);
        authorView = (TextView) view.findViewById(R.id.more_author);
        coverView = (TextView) view.findViewById(R.id.more_cover);
        pathView.setTypeface(G.typeface);
        idView.setTypeface(G.typeface);
        sizeView.setTypeface(G.typeface);
        authorView.setTypeface(G.typeface);
        coverView.setTypeface(G.typeface);
    }
}
