/*
 * Lists, in a RecyclerView, the books that have notes matching the query, with a count for each
 * book. onCreate sets up the store and the list, hooks NoteQueryWatcher to the query field, and
 * then calls showBooks. showBooks asks the BookStore for each catalogue book's notes filtered by
 * the query and keeps only the books with at least one. The static refreshNeeded flag is set
 * elsewhere; while it is true, back rebuilds the book list instead of leaving the screen.
 */
package com.elviro.rahrahianrameza96.activitys;

import HelperClass.BookInfo;
import HelperClass.BookStore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Toast;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import java.util.ArrayList;

import app.book.BookListAdapter;

/**
 * The notes: the books that have notes holding the query, each with its count of them; a tap
 * on a book lists its notes, and back returns to the books.
 */
public class ShowAllNote extends AppCompatActivity {

    // True while a book's notes are listed.
    public static boolean refreshNeeded = false;

    /**
     * Starts empty; in the tests an empty query makes getNotes return all of a book's notes, so
     * every book with any note is listed.
     */
    String query = "";
    RecyclerView list;
    BookStore bookStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        G.init(this);
        bookStore = new BookStore(this);
        list = (RecyclerView) findViewById(R.id.note_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        EditText queryField = (EditText) findViewById(R.id.note_query);
        queryField.setTypeface(G.typeface);
        queryField.addTextChangedListener(new NoteQueryWatcher(this));
        showBooks();
    }

    void showBooks() {
        ArrayList books = new ArrayList();
        ArrayList catalogue = bookStore.getBookList();
        for (int i = 0; i < catalogue.size(); i++) {
            BookInfo book = (BookInfo) catalogue.get(i);
            // A book whose filtered notes come to zero is skipped, so a query matching no note
            // gives an empty list.
            int count = bookStore.getNotes(book.bookId, query).size();
            if (count > 0) {
                BookItem item = new BookItem();
                // BookInfo keeps the id as a string and BookItem as an Integer, so an id that is
                // not a number throws NumberFormatException here.
                item.bookId = Integer.valueOf(book.bookId);
                item.bookName = book.name;
                item.bookCount = count;
                books.add(item);
            }
        }
        list.setAdapter(new BookListAdapter(this, list, books, query));
        // Cleared after the books are shown, so the next back leaves the activity.
        refreshNeeded = false;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the book list first, and only a second back finishes the activity.
        if (refreshNeeded) {
            showBooks();
            return;
        }
        super.onBackPressed();
    }
}
