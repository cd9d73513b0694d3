/*
 * Shows a popup with one checkable item per orientation title, whose id is its index and which is
 * checked when it equals showbook.orientation. The brightness toggle (id 3) and the share toggle
 * (id 4) follow. A pick on a toggle flips its flag and saves "1" or "0". Any other pick stores the
 * orientation under "orrient" and requests that orientation at once.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elviro.rahrahianrameza96.R;

/**
 * The reader's settings menu: the orientation (0 free, 1 portrait, 2 landscape), brightness and
 * sharing. A choice is saved and the orientation applies at once.
 */
class ShowbookMenuListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    final Showbook showbook;

    ShowbookMenuListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(showbook, v);
        Menu menu = popup.getMenu();
        String[] orientations = showbook.getResources().getStringArray(R.array.orientations);
        // Orientation ids run from 0 up; with more than three titles, an orientation id would
        // collide with the fixed toggle ids 3 and 4.
        for (int i = 0; i < orientations.length; i++)
            menu.add(1, i, i, orientations[i]).setCheckable(true).setChecked(showbook.orientation == i);
        menu.add(0, 3, 3, R.string.bright).setCheckable(true).setChecked(showbook.brightEnabled);
        menu.add(0, 4, 4, R.string.share).setCheckable(true).setChecked(showbook.shareEnabled);
        // Sets the font on every item, the two toggles added after the loop included.
        for (int i = 0; i < menu.size(); i++)
            showbook.setMenuItemFont(menu.getItem(i));
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only ids 3 and 4 are toggles; any other id is taken as an orientation.
        if (item.getItemId() == 3) {
            showbook.brightEnabled = !showbook.brightEnabled;
            showbook.bookStore.setSetting("bright", showbook.brightEnabled ? "1" : "0");
        } else if (item.getItemId() == 4) {
            showbook.shareEnabled = !showbook.shareEnabled;
            showbook.bookStore.setSetting("share", showbook.shareEnabled ? "1" : "0");
        } else {
            showbook.orientation = item.getItemId();
            // Stored as text, for example 2 as "2"; the tests read it back through a new
            // BookStore.
            showbook.bookStore.setSetting("orrient", "" + showbook.orientation);
            // Any id other than 1 or 2, 0 included, leaves the orientation free.
            if (showbook.orientation == 1)
                showbook.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else if (showbook.orientation == 2)
                showbook.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else
                showbook.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        return true;
    }
}
