/*
 * Switches the about section to the alternate text and clears mainTextShown, so that
 * ShowMoreClickListener puts the alternate text in its dialog. It also swaps the two tab buttons
 * between two fixed background colors.
 */
package app.book;

import android.graphics.Color;
import android.view.View;

import com.elviro.rahrahianrameza96.G;

class ShowAlternateTextListener implements View.OnClickListener {
    final AboutBookAdapter owner;
    final BookPageHolder holder;
    final Object content;

    ShowAlternateTextListener(AboutBookAdapter owner, BookPageHolder holder, Object content) {
        this.owner = owner;
        this.holder = holder;
        this.content = content;
    }

    /**
     * Both break-tag spellings become newlines and every "null" substring is removed, so "a<br
     * />null" shows as "a" followed by a newline.
     */
    public void onClick(View view) {
        owner.mainTextShown = false;
        ((BookPageAboutHolder) holder).aboutText.setText(G.fixText(((HelperClass.BookAbout) content).alternateText.replaceAll("< /br>", "\n").replaceAll("<br />", "\n").replaceAll("null", "")));
        ((BookPageAboutHolder) holder).indexButton.setBackgroundColor(Color.parseColor("#f2f2f2"));
        ((BookPageAboutHolder) holder).aboutButton.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
