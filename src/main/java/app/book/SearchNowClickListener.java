package app.book;

import android.view.View;

import com.elviro.rahrahianrameza96.G;

class SearchNowClickListener implements View.OnClickListener {
    final AboutBookAdapter owner;
    final BookPageHolder holder;
    final Object content;

    SearchNowClickListener(AboutBookAdapter owner, BookPageHolder holder, Object content) {
        this.owner = owner;
        this.holder = holder;
        this.content = content;
    }

    /**
     * Does nothing while the about text is empty. The dialog gets the raw text, and items.get(0)
     * must be a PageInfo.
     */
    public void onClick(View view) {
        if (((BookPageAboutHolder) holder).aboutText.getText().toString().length() > 0) {
            if (owner.firstLoad) {
                owner.showDetailDialog(((HelperClass.PageContent) content).text, G.fixText(((HelperClass.PageInfo) owner.items.get(0)).title));
                return;
            }
            owner.showDetailDialog(((HelperClass.PageContent) content).alternateText, G.fixText(((HelperClass.PageInfo) owner.items.get(0)).title));
        }
    }
}
