/*
 * Click handler for the book tab of the Lists screen. Unless that tab is already showing, it puts
 * a SectionFragment for the current book into R.id.container, highlights this tab and resets the
 * other three. It records the choice in lists.currentTab, which the contents and search tab
 * listeners also read and write.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.elviro.rahrahianrameza96.R;

import fragments.SectionFragment;

class BookTabClickListener implements View.OnClickListener {

    final Lists lists;

    BookTabClickListener(Lists lists) {
        this.lists = lists;
    }

    @Override
    public void onClick(View v) {
        // currentTab 2 marks this tab, so a repeated click does nothing instead of rebuilding the
        // fragment.
        if (!(lists.currentTab == 2)) {
            SectionFragment fragment = new SectionFragment();
            Bundle args = new Bundle();
            // section_number 1 selects this tab's content in SectionFragment; the contents and
            // search tabs pass 0 and 2.
            args.putInt("section_number", 1);
            args.putString("book_id", lists.bookId);
            fragment.setArguments(args);
            lists.bookTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_click));
            lists.contentsTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            lists.extraTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            lists.searchTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            FragmentManager fragmentManager = lists.getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            lists.currentTab = 2;

        }

    }

}
