/*
 * Drives the home screen, a book's about page and the study history, checking the texts shown, the
 * intents fired and the state stored. Each screen is started with its extras. Book imports go
 * through the about page's study button, so the history checks rely on that import having finished
 * on the main looper.
 */
package com.elviro.rahrahianrameza96.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.AppTest;
import com.elviro.rahrahianrameza96.R;

import HelperClass.BookStore;
import HelperClass.LinedTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeAboutTest extends AppTest {

    @Test
    public void homeShowsTheBooksAndLeadsToTheOtherScreens() {
        FirstPageColected home = start(FirstPageColected.class);
        RecyclerView books = laidOut((RecyclerView) home.findViewById(R.id.books));
        // The home list holds exactly these two books in this order, so row 1 below is the second
        // book and must open About with book_id 2.
        assertEquals("سفر به کوهستان\nدفتر باران\n", texts(books));
        books.getChildAt(1).performClick();
        Intent about = nextStarted(home);
        assertEquals(About.class.getName(), about.getComponent().getClassName());
        assertEquals("2", about.getStringExtra("book_id"));
        home.findViewById(R.id.go_search).performClick();
        assertEquals(Search.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.go_notes).performClick();
        assertEquals(ShowAllNote.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.go_history).performClick();
        assertEquals(Study_History.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void aboutPageShowsTheBookItsTextAndDetails() {
        About about = start(About.class, "book_id", "1");
        RecyclerView list = laidOut((RecyclerView) about.findViewById(R.id.about_list));
        String shown = texts(list);
        assertTrue(shown, shown.contains("سفر به کوهستان\nنویسنده: سارا کوهی\n"));
        assertTrue(shown, shown.contains("رایگان"));
        assertTrue(shown, shown.contains("مسیر: books/۱.txt\nشناسه: ۱\nحجم:  ۲  کیلوبایت\nنویسنده: سارا کوهی\ncover۱\n"));
        // The description is the second child of the ll container.
        LinedTextView description = (LinedTextView) ((android.view.ViewGroup) about.findViewById(R.id.ll)).getChildAt(1);
        assertTrue(description.getText().toString().startsWith("روایت کوتاهی"));
        // Before the book is imported the contents button is drawn grey; the last test expects it
        // dark once the book is stored.
        assertEquals(Color.parseColor("#aaaaaa"), ((Button) about.findViewById(R.id.fehrest)).getCurrentTextColor());

        about.findViewById(R.id.show_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("سفر به کوهستان", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.detail_text)).getText().toString().startsWith("روایت کوتاهی"));
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());

        about.findViewById(R.id.back).performClick();
        assertEquals(FirstPageColected.class.getName(), nextStarted(about).getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    @Test
    public void studyBookImportsFirstThenOpensTheReader() {
        About about = start(About.class, "book_id", "1");
        about.findViewById(R.id.buy).performClick();
        // The first tap shows a progress dialog while the import runs. Idling the looper lets the
        // import finish and close the dialog, and this tap starts no reader.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new BookStore(about).isDownloaded("1"));
        assertEquals(null, nextStarted(about));
        // Only a second tap, made with the book now stored, opens the reader for the same book and
        // closes the about page.
        about.findViewById(R.id.buy).performClick();
        Intent reader = nextStarted(about);
        assertEquals(Showbook.class.getName(), reader.getComponent().getClassName());
        assertEquals("1", reader.getStringExtra("book_id"));
        assertTrue(about.isFinishing());
        about = start(About.class, "book_id", "1");
        assertEquals(Color.parseColor("#333333"), ((Button) about.findViewById(R.id.fehrest)).getCurrentTextColor());
    }

    @Test
    public void historyListsTheBooksReadNewestFirst() {
        importBook("1");
        importBook("2");
        // Opening book 1 and then book 2 in the reader records both as read. Newest first
        // therefore puts book 2 on top, and row 1 is book 1.
        start(Showbook.class, "book_id", "1");
        start(Showbook.class, "book_id", "2");
        Study_History history = start(Study_History.class);
        RecyclerView list = laidOut((RecyclerView) history.findViewById(R.id.shop_list));
        assertEquals("دفتر باران\nسفر به کوهستان\n", texts(list));
        list.getChildAt(1).performClick();
        assertEquals("1", nextStarted(history).getStringExtra("book_id"));
        history.findViewById(R.id.back).performClick();
        Intent home = nextStarted(history);
        assertEquals(FirstPageColected.class.getName(), home.getComponent().getClassName());
        // assertEquals compares the whole flag set, so back must add CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(history.isFinishing());
    }
}
