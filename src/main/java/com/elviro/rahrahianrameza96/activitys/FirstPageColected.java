/*
 * Sets up the home screen. A grid lists every catalogue book through HistoryAdapter, ordered by
 * book id. Three buttons each open one screen through OpenScreenListener: Search, ShowAllNote and
 * Study_History.
 */
package com.elviro.rahrahianrameza96.activitys;

import HelperClass.BookStore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import app.book.HistoryAdapter;

/**
 * The home screen: the bundled books as a grid, and the ways to search, to the notes and to the
 * reading history.
 */
public class FirstPageColected extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);
        // Points G's shared context and inflater at this screen before any views use them.
        G.init(this);
        RecyclerView books = (RecyclerView) findViewById(R.id.books);
        // The column count comes from a resource integer, so it can differ by device
        // configuration.
        books.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.grid_item)));
        // A new BookStore opens the database, creating it on first run, before the list is read.
        books.setAdapter(new HistoryAdapter(this, new BookStore(this).getBookList()));
        // Each button gets its own listener holding the target screen class.
        findViewById(R.id.go_search).setOnClickListener(new OpenScreenListener(this, Search.class));
        findViewById(R.id.go_notes).setOnClickListener(new OpenScreenListener(this, ShowAllNote.class));
        findViewById(R.id.go_history).setOnClickListener(new OpenScreenListener(this, Study_History.class));
    }
}
