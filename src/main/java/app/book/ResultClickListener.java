/*
 * Handles a tap on a hit in SearchResultAdapter. It saves the hit's page number as the book's last
 * page, sets the global search flag and selected tab, then starts Showbook for the adapter's book
 * id under CLEAR_TOP and finishes the current activity.
 */
package app.book;

import android.content.Intent;
import android.view.View;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.activitys.Showbook;

class ResultClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final HelperClass.SearchPageResult item;

    ResultClickListener(SearchResultAdapter adapter, HelperClass.SearchPageResult item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        int i = 1 + adapter.dataHelper.getPageList(adapter.bookId).indexOf("" + item.pageNumber);
        // The stored value is the page number itself, so page 12 saves "12" rather than its
        // position in the page list.
        adapter.dataHelper.setLastPage("" + item.pageNumber, adapter.bookId);
        G.fromSearch = true;
        G.selectedTab = 4;
        Intent intent = new Intent(adapter.activity, Showbook.class);
        intent.putExtra("book_id", adapter.bookId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
