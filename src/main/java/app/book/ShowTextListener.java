/*
 * Switches the about section back to the main text, turning both break-tag spellings into
 * newlines. It also swaps the two tab buttons between two fixed background colors.
 */
package app.book;

import android.graphics.Color;
import android.view.View;

import com.elviro.rahrahianrameza96.G;

class ShowTextListener implements View.OnClickListener {
    final AboutBookAdapter owner;
    final BookPageHolder holder;
    final Object content;

    ShowTextListener(AboutBookAdapter owner, BookPageHolder holder, Object content) {
        this.owner = owner;
        this.holder = holder;
        this.content = content;
    }

    /**
     * Unlike the alternate-text listener, this leaves "null" substrings in the main text.
     */
    public void onClick(View view) {
        // ShowMoreClickListener reads this to pick which text goes in the dialog.
        owner.mainTextShown = true;
        ((BookPageAboutHolder) holder).aboutText.setText(G.fixText(((HelperClass.BookAbout) content).text.replaceAll("< /br>", "\n").replaceAll("<br />", "\n")));
        ((BookPageAboutHolder) holder).aboutButton.setBackgroundColor(Color.parseColor("#f2f2f2"));
        ((BookPageAboutHolder) holder).indexButton.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
