/*
 * Holder for the about section of a book page in AboutBookAdapter. It finds the about and index
 * tab buttons, the about text and the show-more button, and sets the shared typeface on all four.
 */
package app.book;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

/**
 * ShowTextListener, ShowAlternateTextListener and ShowMoreClickListener cast their holder to this
 * type to reach these views.
 */
public class BookPageAboutHolder extends BookPageHolder {
    final AboutBookAdapter owner;
    protected TextView aboutText;
    protected Button aboutButton, indexButton, moreButton;

    public BookPageAboutHolder(AboutBookAdapter adapter, View view) {
        super(adapter, view);
        owner = adapter;
        aboutButton = (Button) view.findViewById(R.id.about);
        indexButton = (Button) view.findViewById(R.id.fehrest);
        aboutText = (TextView) view.findViewById(R.id.about_text);
        moreButton = (Button) view.findViewById(R.id.show_more);
        aboutButton.setTypeface(G.typeface);
        indexButton.setTypeface(G.typeface);
        aboutText.setTypeface(G.typeface);
        moreButton.setTypeface(G.typeface);
    }
}
