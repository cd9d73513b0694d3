/*
 * Offers the fonts in a popup and applies the one picked. onClick adds one item per title in
 * R.array.fonts and uses the title's index as the item id. onMenuItemClick uses that id to pick
 * both the name saved in the settings and the typeface. The titles array, fontNames and the
 * typeface array must therefore stay in the same order.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.graphics.Typeface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elviro.rahrahianrameza96.R;

/**
 * Chooses the reader's font among the seven; the choice is saved as font_name, the name that
 * onCreate reads, and the pages are drawn again in it.
 */
class ShowbookFontListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    static final String[] fontNames = {"def", "mitra", "yekan", "droid", "zar", "nasim", "adob"};
    final Showbook showbook;

    ShowbookFontListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(showbook, v);
        Menu menu = popup.getMenu();
        String[] titles = showbook.getResources().getStringArray(R.array.fonts);
        for (int i = 0; i < titles.length; i++)
            showbook.setMenuItemFont(menu.add(0, i, i, titles[i]));
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Built on each pick from the activity's current typeface fields, in fontNames order.
        Typeface[] typefaces = {showbook.defaultTypeface, showbook.typefaceFont, showbook.typefaceYekan,
                showbook.typefaceDroid, showbook.typefaceVazir, showbook.typefaceNasim, showbook.typefaceAdob};
        showbook.bookStore.setSetting("font_name", fontNames[item.getItemId()]);
        showbook.currentTypeface = typefaces[item.getItemId()];
        // Redrawing every page makes the pages use the new currentTypeface.
        showbook.pageAdapter.notifyDataSetChanged();
        return true;
    }
}
