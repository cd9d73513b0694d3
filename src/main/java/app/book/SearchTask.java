/*
 * Loads the search hits for one book in the background and shows them on the search screen.
 * onPreExecute empties the adapter and shows the loading view. doInBackground keeps params[1] as
 * the query and passes params[0] to loadResults. onPostExecute fills the adapter, marks it loaded,
 * shows the results with that query, hides the loading view and records "0" as visited.
 */
package app.book;

import android.os.AsyncTask;
import android.view.View;

import com.elviro.rahrahianrameza96.activitys.Search;

import java.util.ArrayList;

public class SearchTask extends AsyncTask<String, Void, ArrayList> {
    String query;
    final SearchAdapter adapter;

    public SearchTask(SearchAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        query = params[1];
        return adapter.loadResults(params[0]);
    }

    @Override
    protected void onPostExecute(ArrayList results) {
        adapter.setItems(results);
        adapter.loaded = true;
        Search.showResults(true, query);
        Search.loadingView.setVisibility(View.GONE);
        adapter.visitedBooks.add("0");
    }

    @Override
    public void onPreExecute() {
        adapter.clear();
        Search.loadingView.setVisibility(View.VISIBLE);
    }
}
