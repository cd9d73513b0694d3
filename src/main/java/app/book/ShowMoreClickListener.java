package app.book;

import android.view.View;

import com.elviro.rahrahianrameza96.G;

class ShowMoreClickListener implements View.OnClickListener {
    final AboutBookAdapter owner;
    final BookPageHolder holder;
    final Object content;

    ShowMoreClickListener(AboutBookAdapter owner, BookPageHolder holder, Object content) {
        this.owner = owner;
        this.holder = holder;
        this.content = content;
    }

    /**
     * Does nothing while the about text is empty. The dialog gets the raw text, and items.get(0)
     * must be a BookDetails.
     */
    public void onClick(View view) {
        if (((BookPageAboutHolder) holder).aboutText.getText().toString().length() > 0) {
            if (owner.mainTextShown) {
                owner.showDetailDialog(((HelperClass.BookAbout) content).text, G.fixText(((HelperClass.BookDetails) owner.items.get(0)).bookName));
                return;
            }
            owner.showDetailDialog(((HelperClass.BookAbout) content).alternateText, G.fixText(((HelperClass.BookDetails) owner.items.get(0)).bookName));
        }
    }
}
