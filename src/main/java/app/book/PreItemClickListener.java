/*
 * Handles a tap on a book row in SearchAdapter. It empties the adapter's visited list and starts a
 * SearchTask on the thread pool, passing the book id as a string and the book name as the query.
 */
package app.book;

import android.os.AsyncTask;
import android.view.View;

import com.elviro.rahrahianrameza96.activitys.BookItem;

class PreItemClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final Object item;

    PreItemClickListener(SearchAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        adapter.visitedBooks.clear();
        new SearchTask(adapter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{((BookItem) item).bookId+ "", ((BookItem) item).bookName});
    }
}
