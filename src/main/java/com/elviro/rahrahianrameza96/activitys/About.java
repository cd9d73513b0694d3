/*
 * Builds a book's about page from the catalogue row and the detail database's titles. onCreate
 * fills three items in order: BookDetails with one author attribute, BookAbout with the
 * description and the joined title index, and BookMoreDetails with the path, id, author, cover and
 * asset size. It then hands them to AboutBookAdapter in a vertical list. The back button gets its
 * own listener.
 */
package com.elviro.rahrahianrameza96.activitys;

import HelperClass.BookAbout;
import HelperClass.BookAttribute;
import HelperClass.BookDetails;
import HelperClass.BookInfo;
import HelperClass.BookMoreDetails;
import HelperClass.BookStore;
import HelperClass.ExtraTextItem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import java.io.IOException;
import java.util.ArrayList;

import app.book.AboutBookAdapter;

/**
 * A book's about page, built from the catalogue: its details, its about text with the index of
 * its titles (empty until the book is imported) and the details block. The books are bundled,
 * so each is free.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        G.init(this);
        // The id comes from the "book_id" extra set by HistoryClickListener.
        String bookId = getIntent().getStringExtra("book_id");
        BookStore bookStore = new BookStore(this);
        // An unknown id gives an empty BookInfo, not null.
        BookInfo book = bookStore.getBookInfo(bookId);

        BookDetails details = new BookDetails();
        details.bookName = book.name;
        details.description = book.description;
        // Gives 0 when no drawable has the cover's name.
        details.coverResId = getResources().getIdentifier(book.cover, "drawable", getPackageName());
        BookAttribute author = new BookAttribute();
        author.code = "1";
        author.kind = 2;
        author.label = getString(R.string.author);
        author.value = book.author;
        details.attributes.add(author);

        BookAbout about = new BookAbout();
        about.text = book.description;
        // An empty word matches every title, in the book's order.
        ArrayList titles = bookStore.getTitles(bookId, "");
        // Titles are joined with <br />, so "A" and "B" give "A<br />B<br />".
        for (int i = 0; i < titles.size(); i++)
            about.alternateText += ((ExtraTextItem) titles.get(i)).title + "<br />";
        // link is empty only when there are no titles, which keeps the index button disabled until
        // the book is imported.
        about.link = about.alternateText;

        BookMoreDetails more = new BookMoreDetails();
        more.path = book.path;
        more.bookId = bookId;
        more.author = book.author;
        more.cover = book.cover;
        try {
            // Integer division truncates: 5000 bytes gives "4".
            more.name = "" + getAssets().open(book.path).available() / 1024;
        } catch (IOException e) {
            // An asset that cannot be opened shows as size "0".
            more.name = "0";
        }

        // The order matters: ShowMoreClickListener casts items.get(0) to BookDetails.
        ArrayList items = new ArrayList();
        items.add(details);
        items.add(about);
        items.add(more);
        RecyclerView list = (RecyclerView) findViewById(R.id.about_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AboutBookAdapter(this, items, bookId, true));
        findViewById(R.id.back).setOnClickListener(new AboutBackListener(this));
    }
}
