/*
 * Exercises the reader activity on imported books, from page order and the remembered page through
 * search, fonts, menu settings, back handling and bitmap helpers, plus books it refuses to open.
 * Tests read the activity's own fields, such as the pager, pageList and currentPage. Popup menus
 * are driven by calling their item listener directly. The pager holds the pages in reverse order,
 * so the book's first page is the last pager item.
 */
package com.elviro.rahrahianrameza96.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.AppTest;
import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import HelperClass.BookStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import fragments.SectionFragment;

public class ReaderTest extends AppTest {

    /**
     * Finds the pager child whose left edge equals the pager's scroll offset, which is the page
     * now scrolled into view, and returns its first child as the page text. Returns null when no
     * child lines up.
     */
    static TextView shownPage(Showbook showbook) {
        for (int i = 0; i < showbook.pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) showbook.pager.getChildAt(i);
            if (page.getLeft() == showbook.pager.getScrollX())
                return (TextView) page.getChildAt(0);
        }
        return null;
    }

    /**
     * Picks an item of the most recent popup by its id, calling the popup's click listener instead
     * of tapping a row.
     */
    static void pick(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void opensAtTheLastPageAndFollowsThePage() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1");
        // Worked case: the list runs 4, 3, 2, 1, so a fresh open on page 1 lands on pager item 3,
        // and moving to item 2 means page 2.
        assertEquals(Arrays.asList("4", "3", "2", "1"), showbook.pageList);
        assertEquals("1", showbook.currentPage);
        assertEquals(3, showbook.pager.getCurrentItem());
        assertTrue(shownPage(showbook).getText().toString().startsWith("آغاز سفر"));
        showbook.pager.setCurrentItem(2);
        assertEquals("2", showbook.currentPage);
        // The page number is shown in Persian digits, while the slider and the saved last page use
        // the plain value.
        assertEquals("۲", showbook.pageNumberView.getText().toString());
        assertEquals(2, showbook.slider.getValue());
        assertEquals("2", new BookStore(showbook).getLastPage("1"));
        assertEquals(2, start(Showbook.class, "book_id", "1").pager.getCurrentItem());

        // A saved page that is no longer in the book opens the first entry.
        new BookStore(showbook).setLastPage("99", "1");
        assertEquals("4", start(Showbook.class, "book_id", "1").currentPage);
    }

    @Test
    public void aSampleBookEndsOnItsSamplePage() {
        importBook("2");
        Showbook showbook = start(Showbook.class, "book_id", "2");
        // A sample book gets a sample entry at the head of its list, which is pager item 0. The
        // jump there is made without smooth scrolling, so the page is in place after the idle.
        assertEquals(Arrays.asList("sample", "3", "2", "1"), showbook.pageList);
        showbook.pager.setCurrentItem(0, false);
        idle();
        assertEquals(showbook.getString(R.string.sample_end), shownPage(showbook).getText().toString());
    }

    @Test
    public void aBookWithNoPageCountOrNoNumericOneStops() {
        BookStore store = new BookStore(org.robolectric.RuntimeEnvironment.getApplication());
        // Books 7 and 8 get an activity row with an empty last page, while book 6 has none. All
        // three must open with no page adapter.
        store.getWritableDatabase().execSQL("INSERT INTO books_activity (book_id, last_page) VALUES ('7', ''), ('8', '')");
        assertNull(start(Showbook.class, "book_id", "6").pageAdapter);
        Showbook showbook = start(Showbook.class, "book_id", "7");
        assertNull(showbook.pageAdapter);
        assertNull(ShadowToast.getLatestToast());
        // Adds a contents row whose t5 is 8 and whose t3 is not a whole number. Book 7 failed
        // silently, but with this row book 8 fails with the remove_book_and_get toast.
        HelperClass.DetailDatabaseHelper.executeSql("INSERT INTO contents (t3, t5, t4) VALUES ('2.5', 8, 'x')");
        showbook = start(Showbook.class, "book_id", "8");
        assertNull(showbook.pageAdapter);
        assertEquals(showbook.getString(R.string.remove_book_and_get), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapShowsTheBarsAndTheSliderMovesThePages() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1");
        shownPage(showbook).performClick();
        assertEquals(View.VISIBLE, showbook.topLayout.getVisibility());
        assertEquals(View.VISIBLE, showbook.bottomLayout.getVisibility());
        idle();

        long now = SystemClock.uptimeMillis();
        float y = showbook.slider.getHeight() / 2f;
        // The press goes down where the slider's current position lies, its width times
        // getPosition, so the touch starts on the current value and shows the snack view.
        showbook.slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, showbook.slider.getWidth() * showbook.slider.getPosition(), y, 0));
        assertEquals(View.VISIBLE, showbook.snackView.getVisibility());
        showbook.slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, y, 0));
        showbook.slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, y, 0));
        // Advances the looper by one second of fake time so that work posted after the drag has
        // run before the snack view is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Dragging to x 10, near the left edge, selects pager item 0, which holds page 4.
        assertEquals(0, showbook.pager.getCurrentItem());
        assertEquals("4", showbook.currentPage);
        assertEquals(View.GONE, showbook.snackView.getVisibility());

        shownPage(showbook).performClick();
        assertEquals(View.GONE, showbook.topLayout.getVisibility());
        assertEquals(View.GONE, showbook.bottomLayout.getVisibility());
    }

    @Test
    public void searchStepsThroughThePagesWithHitsAndStopsAtTheEnds() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1", "Search", "کوه", "page", "1");
        assertEquals(View.VISIBLE, showbook.searchLayout.getVisibility());
        int[] firstHits = new int[4];
        for (int i = 0; i < 4; i++)
            firstHits[i] = ((PageItem) showbook.searchResults.get(i)).pageNumber;
        assertEquals("[1, 2, 3, 5]", Arrays.toString(firstHits));

        // Next steps through pages 2, 3 and 4, then stays on 4 while the counter reaches the fifth
        // hit. Previous mirrors this back down to 1.
        String[] expected = {"2", "3", "4", "4"};
        for (String page : expected) {
            showbook.nextFindButton.performClick();
            assertEquals(page, showbook.currentPage);
        }
        assertEquals("۵ از ۵", showbook.searchNumberView.getText().toString());
        for (String page : new String[]{"3", "2", "1", "1"}) {
            showbook.perFindButton.performClick();
            assertEquals(page, showbook.currentPage);
        }
        assertEquals("۱ از ۵", showbook.searchNumberView.getText().toString());
        showbook.closeSearchButton.performClick();
        assertEquals(View.GONE, showbook.searchLayout.getVisibility());
    }

    @Test
    public void onAPageWithoutHitsTheSearchButtonsStay() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1", "Search", "باغ", "page", "3");
        showbook.nextFindButton.performClick();
        showbook.perFindButton.performClick();
        assertEquals("3", showbook.currentPage);
        // With no hit on the page, the index stays at -1 and neither button moves the reader.
        assertEquals(-1, showbook.searchIndex);
    }

    @Test
    public void theSearchFieldReopensTheReaderWithTheWord() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1");
        EditText field = (EditText) showbook.findViewById(R.id.search_et);
        showbook.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals(View.GONE, showbook.findViewById(R.id.list).getVisibility());
        showbook.findViewById(R.id.search_exit).performClick();
        assertEquals(View.GONE, field.getVisibility());
        assertEquals(View.VISIBLE, showbook.findViewById(R.id.search).getVisibility());

        // Submitting the word does not search in place. The reader starts itself again with the
        // word and the current page as extras, and then finishes.
        field.setText("کوه");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent again = nextStarted(showbook);
        assertEquals("کوه", again.getStringExtra("Search"));
        assertEquals("1", again.getStringExtra("page"));
        assertTrue(showbook.isFinishing());
    }

    @Test
    public void aChosenFontIsSavedAndDrawsThePages() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1");
        showbook.fontButton.performClick();
        // The font menu has seven items. Id 2 saves yekan and redraws the shown page with that
        // typeface, and id 0 returns to the default, which a newly started reader reads back from
        // the store.
        assertEquals(7, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        pick(2);
        idle();
        assertEquals("yekan", new BookStore(showbook).getSetting("font_name"));
        assertSame(showbook.typefaceYekan, shownPage(showbook).getTypeface());
        showbook.fontButton.performClick();
        pick(0);
        assertSame(Typeface.DEFAULT, start(Showbook.class, "book_id", "1").currentTypeface);
    }

    @Test
    public void menuSettingsAreSavedAndTheOrientationApplies() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1");
        showbook.menuButton.performClick();
        // Item 2 sets landscape at once. Item 3 is picked before the restart, and the new reader
        // restores landscape with brightness on and sharing off from the saved settings.
        pick(2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, showbook.getRequestedOrientation());
        showbook.menuButton.performClick();
        pick(3);
        showbook = start(Showbook.class, "book_id", "1");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, showbook.getRequestedOrientation());
        assertTrue(showbook.brightEnabled);
        assertFalse(showbook.shareEnabled);
    }

    @Test
    public void theListButtonOpensListsWhoseChoiceMovesTheReader() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1");
        showbook.findViewById(R.id.list).performClick();
        Intent lists = nextStarted(showbook);
        assertEquals(Lists.class.getName(), lists.getComponent().getClassName());
        assertEquals("1", lists.getStringExtra("book_id"));
        // The section fragment's static listener is the open reader, so calling it directly acts
        // like a choice made in the lists screen.
        SectionFragment.pageListener.openPage("3");
        assertEquals("3", showbook.currentPage);
    }

    @Test
    public void backFollowsItsBranchesAndPausingRestoresTheBrightness() {
        importBook("1");
        // 120 is the system brightness when the reader starts and 30 a later change; pausing the
        // reader must put back the value it found.
        Settings.System.putInt(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        Showbook showbook = start(Showbook.class, "book_id", "1");
        Settings.System.putInt(showbook.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
        showbook.findViewById(R.id.back).performClick();
        assertEquals(FirstPageColected.class.getName(), nextStarted(showbook).getComponent().getClassName());
        assertTrue(showbook.isFinishing());
        showbook.onPause();
        assertEquals(120, Settings.System.getInt(showbook.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));

        showbook = start(Showbook.class, "book_id", "1", "page", "2");
        // Opened at a given page, back only finishes; opened from notes, it sets the return flag
        // instead.
        showbook.onBackPressed();
        assertNull(nextStarted(showbook));
        assertTrue(showbook.isFinishing());

        showbook = start(Showbook.class, "book_id", "1", "from", "notes");
        showbook.onBackPressed();
        assertTrue(G.returnToCaller);

        G.openedFromList = true;
        showbook = start(Showbook.class, "book_id", "1");
        showbook.onBackPressed();
        // The flag is cleared before the assertion, so a failure cannot leave it set for later
        // tests.
        G.openedFromList = false;
        assertEquals(Lists.class.getName(), nextStarted(showbook).getComponent().getClassName());
    }

    @Test
    public void bitmapsHaveTheSizesTheirCommentsState() {
        importBook("1");
        Showbook showbook = start(Showbook.class, "book_id", "1");
        Bitmap both = showbook.combineBitmaps(Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888));
        // The combined bitmap takes the wider width, 200, and stacks the heights, 10 plus 20.
        assertEquals(200, both.getWidth());
        assertEquals(30, both.getHeight());
        Bitmap text = showbook.createTextBitmap("۱۲");
        assertEquals((int) (showbook.screenWidth * 0.6), text.getWidth());
        assertEquals(32, text.getHeight());
    }
}
