/*
 * Opens Showbook on a search hit, passing the book id, the adapter's query and the page number as
 * extras. Before that, it records the hit's position in the book's page list as the last page.
 */
package app.book;

import android.content.Intent;
import android.view.View;

import com.elviro.rahrahianrameza96.activitys.Showbook;

import java.util.ArrayList;

class SearchHitClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final Object item;

    SearchHitClickListener(SearchAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        ArrayList pages = adapter.dataHelper.getPageList(((HelperClass.SearchPageResult) item).bookId + "");
        // The saved value is the index in the page list, not the page number. With pages
        // ["3","5","8"], page "5" stores "1", and a page missing from the list stores "-1".
        adapter.dataHelper.setLastPage(pages.indexOf(((HelperClass.SearchPageResult) item).pageNumber) + "", ((HelperClass.SearchPageResult) item).bookId + "");
        Intent intent = new Intent(adapter.activity, Showbook.class);
        intent.putExtra("book_id", ((HelperClass.SearchPageResult) item).bookId + "");
        intent.putExtra("Search", adapter.query);
        intent.putExtra("page", ((HelperClass.SearchPageResult) item).pageNumber + "");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.activity.startActivity(intent);
    }
}
