/*
 * Click handler for the contents tab of Lists. When currentTab is not 3, it replaces the container
 * fragment with a section-0 SectionFragment for the book and sets currentTab to 3.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.elviro.rahrahianrameza96.R;

import fragments.SectionFragment;

class ContentsTabClickListener implements View.OnClickListener {

    final Lists lists;

    ContentsTabClickListener(Lists lists) {
        this.lists = lists;
    }

    @Override
    public void onClick(View v) {
        if (!(lists.currentTab == 3)) {
            SectionFragment fragment = new SectionFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", 0);
            args.putString("book_id", lists.bookId);
            // The search box text is also passed as "word", so the fragment gets whatever is typed
            // at click time, possibly an empty string.
            args.putString("word", lists.searchInput.getText().toString());
            fragment.setArguments(args);
            // Here contentsTab gets the clicked drawable and the other three are reset.
            lists.contentsTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_click));
            lists.searchTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            lists.bookTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            lists.extraTab.setBackgroundDrawable(lists.getResources().getDrawable(R.drawable.btn_not_click));
            FragmentManager fragmentManager = lists.getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
            // Set last, so a second click on this tab is ignored by the check above.
            lists.currentTab = 3;

        }

    }

}
