package com.elviro.rahrahianrameza96.activitys;

import android.support.v4.view.ViewPager;

import com.elviro.rahrahianrameza96.G;

/**
 * Follows the page shown: the page label, the slider and the search counter move with it, and
 * the page is saved as the book's last page.
 */
class ShowbookPageChangeListener implements ViewPager.OnPageChangeListener {
    final Showbook showbook;

    ShowbookPageChangeListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onPageSelected(int position) {
        showbook.pageIndex = position;
        showbook.currentPage = (String) showbook.pageList.get(position);
        showbook.pageNumberView.setText(G.localize(showbook.currentPage));
        showbook.slider.setValue(position, false);
        showbook.bookStore.setLastPage(showbook.currentPage, "" + showbook.bookId);
        showbook.updateSearchPosition();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
