/*
 * Click handler for the search tab of Lists. It shows a section-2 SectionFragment built from the
 * book id and the typed word, highlights the tab and sets currentTab to 1. It may also record the
 * query.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.elviro.rahrahianrameza96.R;

import fragments.SectionFragment;

class SearchTabClickListener implements View.OnClickListener {

    final Lists lists;

    SearchTabClickListener(Lists lists) {
        this.lists = lists;
    }

    @Override
    public void onClick(View v) {
        if (!(lists.currentTab == 1)) {
            SectionFragment fragment = new SectionFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", 2);
            args.putString("book_id", lists.bookId);
            // The word is read once at click time, and later edits to the box do not reach this
            // fragment.
            args.putString("word", lists.searchInput.getText().toString());
            fragment.setArguments(args);
            FragmentManager fragmentManager = lists.getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            lists.searchTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_click));
            lists.bookTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            lists.extraTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            lists.contentsTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            lists.currentTab = 1;
            // Only queries of three or more characters go into the shared searchHistory: "ab" is
            // skipped, "abc" is recorded. This happens only when switching to this tab, not on a
            // repeat click.
            if (lists.searchInput.getText().length() > 2)
                SectionFragment.searchHistory.addSearch(lists.searchInput.getText().toString());

        }
    }
}
