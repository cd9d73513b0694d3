package com.elviro.rahrahianrameza96.activitys;

import HelperClass.BookStore;
import HelperClass.DetailDatabaseHelper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import java.util.ArrayList;

import app.book.SearchAdapter;

/**
 * Search across the books: the books holding the word with their counts; a tap on one lists its
 * pages with the word under a header naming the book, and back returns to the books.
 */
public class Search extends AppCompatActivity {

    public static View loadingView;
    static TextView header;

    ArrayList books = new ArrayList();
    SearchAdapter adapter;
    RecyclerView list;
    BookStore bookStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        G.init(this);
        bookStore = new BookStore(this);
        loadingView = findViewById(R.id.loading);
        header = (TextView) findViewById(R.id.search_header);
        header.setTypeface(G.typeface);
        list = (RecyclerView) findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        EditText field = (EditText) findViewById(R.id.search_field);
        field.setTypeface(G.typeface);
        field.setOnEditorActionListener(new SearchEditorListener(this));
    }

    /**
     * Lists the books that hold word, with the number of their pages holding it.
     */
    void search(String word) {
        books.clear();
        DetailDatabaseHelper.openDatabase(this);
        DetailDatabaseHelper.addBooksMatching(books, word);
        for (int i = 0; i < books.size(); i++)
            ((BookItem) books.get(i)).bookName = bookStore.getBookInfo("" + ((BookItem) books.get(i)).bookId).name;
        adapter = new SearchAdapter(this, new ArrayList(books), word);
        list.setAdapter(adapter);
        showResults(false, "");
    }

    /**
     * Shows the header naming the book whose pages are listed, or hides it.
     */
    public static void showResults(boolean shown, String title) {
        header.setText(title);
        header.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (header.getVisibility() == View.VISIBLE) {
            adapter.setItems(books);
            showResults(false, "");
            return;
        }
        super.onBackPressed();
    }
}
