/*
 * Holds one grid cell's cover image and name label, found by id when the cell is created, and sets
 * the app font on the label once.
 */
package app.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

/**
 * A cell of HistoryAdapter.
 */
public class HistoryHolder extends RecyclerView.ViewHolder {
    final HistoryAdapter adapter;
    protected ImageView cover;
    protected TextView name;

    public HistoryHolder(HistoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        cover = (ImageView) view.findViewById(R.id.cover);
        name = (TextView) view.findViewById(R.id.name);
        // The font is set here once per cell, not on every bind.
        name.setTypeface(G.typeface);
    }
}
