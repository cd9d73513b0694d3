/*
 * Holds the views of one note row, looked up once when the holder is created so bindNote only sets
 * text, colours and listeners. The three text views get the app typeface here, so every reuse of
 * the holder keeps it.
 */
package app.book;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

public class NoteViewHolder extends RecyclerView.ViewHolder
{
    protected TextView highlightText;
    protected TextView pageText;
    protected TextView noteText;

    protected LinearLayout noteTopLayout;
    protected LinearLayout rootLayout;
    protected CardView card;

    /**
     * The owning adapter, kept alongside the row's views.
     */
    final NoteAdapter adapter;

    public NoteViewHolder(NoteAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // These ids must exist in the note_item layout inflated by NoteAdapter.createHolder, or
        // findViewById returns null and the setTypeface calls fail.
        rootLayout = (LinearLayout) itemView.findViewById(R.id.root);
        noteTopLayout = (LinearLayout) itemView.findViewById(R.id.note_item_top);
        highlightText = (TextView) itemView.findViewById(R.id.hilite_text);
        highlightText.setTypeface(G.typeface);
        card = (CardView) itemView.findViewById(R.id.card);
        pageText = (TextView) itemView.findViewById(R.id.hilite_page);
        pageText.setTypeface(G.typeface);
        noteText = (TextView) itemView.findViewById(R.id.note_text);
        noteText.setTypeface(G.typeface);
    }

}
