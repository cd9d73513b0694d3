/*
 * Exercises the lists screen opened from the reader, which has a contents tab, a pages tab and a
 * search tab that share one search field. Each test imports book 1 and keeps the reader in a
 * field, so a choice made in the lists can be checked against the reader's current page. Rows are
 * read straight from the list adapter, and taps go through performItemClick followed by a looper
 * idle.
 */
package com.elviro.rahrahianrameza96.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.elviro.rahrahianrameza96.AppTest;
import com.elviro.rahrahianrameza96.R;

import HelperClass.BookStore;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListsTest extends AppTest {

    Showbook showbook;
    Lists lists;

    @Before
    public void openLists() {
        importBook("1");
        showbook = start(Showbook.class, "book_id", "1");
        showbook.findViewById(R.id.list).performClick();
        // The book id is taken from the intent the reader's list button sent, so the lists screen
        // gets exactly what the reader passes.
        lists = start(Lists.class, "book_id", nextStarted(showbook).getStringExtra("book_id"));
    }

    void open(String tab, String word) {
        lists.searchInput.setText(word);
        // Clicks a different tab first so that the click on the target tab below is always a real
        // change; a second tap on the tab already shown leaves the screen as it is.
        lists.findViewById(tab.equals("pages") ? R.id.tab_contents : R.id.tab_pages).performClick();
        lists.findViewById(tab.equals("contents") ? R.id.tab_contents : tab.equals("pages") ? R.id.tab_pages : R.id.tab_search).performClick();
        idle();
    }

    List<Object> rows() {
        ListView list = (ListView) lists.findViewById(R.id.list);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getItem(i));
        return rows;
    }

    void tapRow(int position) {
        ListView list = (ListView) lists.findViewById(R.id.list);
        list.performItemClick(null, position, 0);
        idle();
    }

    RecyclerView hits() {
        return laidOut((RecyclerView) lists.findViewById(R.id.results));
    }

    @Test
    public void theContentsTabListsTheTitlesAndMovesTheReader() {
        idle();
        // In these tests 3 is the contents tab, 2 the pages tab and 1 the search tab. Contents is
        // the tab shown on opening.
        assertEquals(3, lists.currentTab);
        assertEquals(Arrays.asList("آغاز سفر", "چشمه", "شب در کوه", "بازگشت"), rows());
        open("contents", "کوه");
        assertEquals(Arrays.asList("شب در کوه"), rows());
        tapRow(0);
        assertEquals("3", showbook.currentPage);
        assertTrue(lists.isFinishing());
    }

    @Test
    public void theBookTabListsThePagesAndMovesTheReader() {
        open("pages", "");
        assertEquals(2, lists.currentTab);
        // Pages are listed last first, so in this four-page book row 1 is page 3, the page the tap
        // below must move the reader to.
        assertEquals(Arrays.asList("صفحه ۴", "صفحه ۳", "صفحه ۲", "صفحه ۱"), rows());
        tapRow(1);
        assertEquals("3", showbook.currentPage);
        assertTrue(lists.isFinishing());
    }

    @Test
    public void theSearchTabListsTheHitsAndOpensTheReaderAtOne() {
        open("search", "کوه");
        assertEquals(1, lists.currentTab);
        RecyclerView hits = hits();
        assertEquals(5, hits.getAdapter().getItemCount());
        assertTrue(texts(hits).startsWith("۱\n...") && texts(hits).contains("۲\n... ۲ \n راه کوه باریک"));
        hits.getChildAt(1).findViewById(R.id.search_text).performClick();
        assertEquals(Showbook.class.getName(), nextStarted(lists).getComponent().getClassName());
        // Opening the second hit saves page 2 as the book's last page and records the word once
        // among the saved searches.
        assertEquals("2", new BookStore(lists).getLastPage("1"));
        assertTrue(lists.isFinishing());
        assertEquals(Arrays.asList("کوه"), new BookStore(lists).getSearches());
    }

    @Test
    public void anEmptySearchListsTheSavedSearchesAndATapSearchesAgain() {
        open("search", "کو");
        open("search", "");
        // With an empty field the search tab lists the saved searches. None are expected after the
        // earlier search, but the zero-hit search that follows is listed.
        assertEquals(Arrays.asList(), rows());
        open("search", "دریا");
        assertEquals(0, hits().getAdapter().getItemCount());
        open("search", "");
        assertEquals(Arrays.asList("دریا"), rows());
        tapRow(0);
        assertEquals("دریا", lists.searchInput.getText().toString());
        assertEquals(0, hits().getAdapter().getItemCount());
    }

    @Test
    public void aSecondTapOnTheTabShownChangesNothing() {
        open("search", "کوه");
        Object shown = lists.getFragmentManager().findFragmentById(R.id.container);
        lists.findViewById(R.id.tab_search).performClick();
        idle();
        assertSame(shown, lists.getFragmentManager().findFragmentById(R.id.container));
        assertEquals(1, new BookStore(lists).getSearches().size());
    }
}
