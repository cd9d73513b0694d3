/*
 * Sets up a book's tabbed lists. onCreate reads the book id, gives SectionFragment a BookStore
 * through its static field, finds the search field and the four tab views, and gives three tabs
 * their listeners. A simulated click on the contents tab then runs its listener, so the screen
 * opens on the contents.
 */
package com.elviro.rahrahianrameza96.activitys;

import HelperClass.BookStore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import fragments.SectionFragment;

/**
 * A book's lists in tabs: its contents (titles holding the search field's word), its pages and
 * the word's hits in it. It opens on the contents.
 */
public class Lists extends AppCompatActivity {

    String bookId;
    /**
     * Starts at 0 until a tab listener changes it.
     */
    int currentTab = 0;
    View bookTab;
    View contentsTab;
    View extraTab;
    View searchTab;
    EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists);
        G.init(this);
        // Read from the "book_id" extra passed by the calling screen.
        bookId = getIntent().getStringExtra("book_id");
        // A static field, assigned before the first tab click below so it is already set when that
        // tab opens.
        SectionFragment.searchHistory = new BookStore(this);

        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.setTypeface(G.typeface);
        bookTab = findViewById(R.id.tab_pages);
        contentsTab = findViewById(R.id.tab_contents);
        extraTab = findViewById(R.id.tab_extra);
        searchTab = findViewById(R.id.tab_search);
        bookTab.setOnClickListener(new BookTabClickListener(this));
        contentsTab.setOnClickListener(new ContentsTabClickListener(this));
        searchTab.setOnClickListener(new SearchTabClickListener(this));
        // Runs ContentsTabClickListener just as a user tap would, after all the listeners are
        // attached.
        contentsTab.performClick();
    }
}
