/*
 * Robolectric tests of the data layer: the DetailDatabaseHelper queries over imported books;
 * BookStore's pages, history, notes, settings and searches; TextWrapper's justification; and the G
 * helpers. Most tests import sample books 1 and 2 through importBook. They then assert exact
 * pages, counts and texts, so they depend on the contents of those sample books.
 */
package HelperClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextPaint;

import com.elviro.rahrahianrameza96.AppTest;
import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.activitys.BookItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

public class DataTest extends AppTest {

    /**
     * Keeps only the page number of each SearchPageResult, so a test can compare hit pages as a
     * plain list.
     */
    static ArrayList<String> pagesOf(ArrayList results) {
        ArrayList<String> pages = new ArrayList<>();
        for (Object result : results)
            pages.add(((SearchPageResult) result).pageNumber);
        return pages;
    }

    @Test
    public void detailQueriesReadAnImportedBook() {
        importBook("1");
        importBook("2");
        // Page numbers come back highest first, and getMaxPage agrees with the head of that list.
        assertEquals(Arrays.asList("4", "3", "2", "1"), DetailDatabaseHelper.getPageNumbers("1"));
        assertEquals("4", DetailDatabaseHelper.getMaxPage("1"));
        assertTrue(DetailDatabaseHelper.getContentText("1", "2").contains("<UnderTitleTag1>چشمه</UnderTitleTag1>"));
        assertEquals("3", DetailDatabaseHelper.getTitleValue("1", "3"));
        assertTrue(DetailDatabaseHelper.hasTitle("1", "بازگشت"));

        // countMatches fills the two lists in step: counts.get(i) is the number of hits on
        // pages.get(i).
        ArrayList pages = new ArrayList(), counts = new ArrayList();
        DetailDatabaseHelper.countMatches("1", "کوه", pages, counts);
        assertEquals(Arrays.asList("1", "2", "3", "4"), pages);
        assertEquals(Arrays.asList(1, 1, 2, 1), counts);
        // searchContents gives one result per hit, not per page, so page 3 appears twice where
        // countMatches counted 2.
        ArrayList hits = DetailDatabaseHelper.searchContents("1", "کوه");
        assertEquals(Arrays.asList("1", "2", "3", "3", "4"), pagesOf(hits));
        // The second hit's snippet begins with an ellipsis and holds the words around the hit.
        assertTrue(((SearchPageResult) hits.get(1)).html.startsWith("...") && ((SearchPageResult) hits.get(1)).html.contains("راه کوه باریک"));

        ArrayList books = new ArrayList();
        // Only book 2 matches; bookCount is its number of hits, 2 here, and bookId is an int.
        DetailDatabaseHelper.addBooksMatching(books, "باران");
        assertEquals(1, books.size());
        assertEquals(2, ((BookItem) books.get(0)).bookId);
        assertEquals(2, ((BookItem) books.get(0)).bookCount);
        books.clear();
        // Limited to book 1, so book 2 is not searched.
        DetailDatabaseHelper.addBooksMatchingIn(books, "باغ", "1");
        assertEquals(1, books.size());
        assertEquals(1, ((BookItem) books.get(0)).bookId);

        assertTrue(DetailDatabaseHelper.hasExtraText("1", "6"));
        ExtraTextItem extra = (ExtraTextItem) DetailDatabaseHelper.getExtraTexts("1", "1").get(0);
        assertEquals("2 2 چشمه‌ی سر راه", extra.pageNumber + " " + extra.paragraphNumber + " " + extra.title);
        // An extra text with no paragraph gives an empty paragraphNumber, not null.
        assertEquals("", ((ExtraTextItem) DetailDatabaseHelper.getExtraTexts("1", "6").get(0)).paragraphNumber);
        assertEquals("چشمه‌ی سر راه", DetailDatabaseHelper.getExtraTitle("1", "2", 2));
        assertEquals("شعر شب", DetailDatabaseHelper.getExtraTitleByType("1", "3", "01"));
        assertTrue(DetailDatabaseHelper.hasExtraTextForBook("2"));
    }

    @Test
    public void aWordCountsOncePerOccurrenceAndNotAcrossOverlaps() {
        DetailDatabaseHelper.openDatabase(RuntimeEnvironment.getApplication());
        // Column t5 carries the book id 9 that the queries filter on, and only the first row has a
        // page tag.
        DetailDatabaseHelper.executeSql("INSERT INTO contents (t3, t5, t4) VALUES (1, 9, '<PageTag>1</PageTag>aaa aa')");
        DetailDatabaseHelper.executeSql("INSERT INTO contents (t3, t5, t4) VALUES (2, 9, 'aa b')");
        ArrayList pages = new ArrayList(), counts = new ArrayList();
        DetailDatabaseHelper.countMatches("9", "aa", pages, counts);
        // In "aaa aa", "aa" is found at index 0 and index 4. An overlapping match at index 1 would
        // make 3, but only 2 are counted. The second row counts 1.
        assertEquals(Arrays.asList(2, 1), counts);
        assertEquals(3, DetailDatabaseHelper.searchContents("9", "aa").size());
        // An empty word yields no hits rather than matching everywhere.
        assertEquals(0, DetailDatabaseHelper.searchContents("9", "").size());
    }

    @Test
    public void aBookWithNoRowsHasNoPagesTitlesOrHits() {
        BookStore store = new BookStore(RuntimeEnvironment.getApplication());
        // A book with no rows gives null for its page count and its last page, and an empty page
        // list.
        assertNull(store.getPageCount("9"));
        assertEquals(0, store.getPageList("9").size());
        assertFalse(store.isDownloaded("9"));
        assertNull(store.getLastPage("9"));
        assertEquals(0, DetailDatabaseHelper.searchContents("9", "کوه").size());
    }

    @Test
    public void bookStoreKeepsPagesHistoryNotesSettingsAndSearches() {
        importBook("1");
        importBook("2");
        BookStore store = new BookStore(RuntimeEnvironment.getApplication());
        assertTrue(store.isSampleBook("2"));
        assertFalse(store.isSampleBook("1"));
        // An imported book starts with an empty last page. setLastPage takes the page first and
        // the book id second.
        assertEquals("", store.getLastPage("1"));
        store.setLastPage("3", "1");
        assertEquals("3", store.getLastPage("1"));

        assertEquals(0, store.getHistoryList().size());
        // Opening book 2 after book 1 puts book 2 at the head; reopening book 1 with a larger
        // value moves book 1 back to the head and book 2 to second.
        store.saveLastOpened("100", "1");
        store.saveLastOpened("200", "2");
        assertEquals("2", ((BookInfo) store.getHistoryList().get(0)).bookId);
        store.saveLastOpened("300", "1");
        assertEquals("1", ((BookInfo) store.getHistoryList().get(0)).bookId);
        assertEquals("دفتر باران", ((BookInfo) store.getHistoryList().get(1)).name);

        // Inserted through the store's own database, so the notes exist without going through the
        // note screens.
        store.database.execSQL("INSERT INTO notes (book_id, page_number, start_index, end_index, highlight_text, note_text, color_key) VALUES ('1', 3, 0, 0, 'کوه بلند', '', 1), ('1', 1, 0, 0, 'باغ', 'سیب', 0), ('2', 1, 0, 0, 'باران', '', 0)");
        ArrayList notes = store.getNotes("1", "");
        // An empty query returns all of book 1's notes, the page 1 note first.
        assertEquals(2, notes.size());
        assertEquals(1, ((Note) notes.get(0)).pageNumber);
        // The query also matches note_text: this word appears only in the second row's note_text.
        assertEquals(1, store.getNotes("1", "سیب").size());
        Note note = (Note) store.getNotes("1", "کوه").get(0);
        note.highlightText = "کوه";
        // The note is found again by its edited highlight, so updateNote wrote the change back.
        store.updateNote(note);
        assertEquals("کوه", ((Note) store.getNotes("1", "کوه").get(0)).highlightText);
        // Color key 1 maps to a fixed hex string.
        assertEquals("#a5d6a7", store.colorOf(note.colorKey));

        // A fresh store already holds "mitra" for font_name, the name ShowbookFontListener saves
        // for menu index 1.
        assertEquals("mitra", store.getSetting("font_name"));
        store.setSetting("orrient", "2");
        // A new BookStore reads the value back, so settings are stored, not kept per instance.
        assertEquals("2", new BookStore(RuntimeEnvironment.getApplication()).getSetting("orrient"));

        store.addSearch("کوه");
        store.addSearch("باران");
        // A repeated search is not added again; the list keeps the order of first adding.
        store.addSearch("کوه");
        assertEquals(Arrays.asList("کوه", "باران"), store.getSearches());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textWrapperJustifiesAParagraphToAWidth() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        String text = "one two three four five six seven eight nine ten eleven twelve";
        // The wrapped text is split into lines by newlines; a width of 200 at text size 20 forces
        // several lines.
        String[] lines = new TextWrapper().layout(text, paint, 200).toString().split("\n");
        assertTrue(lines.length > 1);
        for (String line : lines) {
            // A line of one word has no space to widen.
            assertTrue(line, paint.measureText(line) >= 200 || !line.contains(" "));
            // With the padding collapsed back to single spaces, each line must fit the width, so
            // justification only pads.
            assertTrue(line, paint.measureText(line.trim().replaceAll(" +", " ")) <= 200);
        }
        // Removing the padding gives back the original words in their order.
        assertEquals(text, String.join(" ", lines).trim().replaceAll(" +", " "));
        // A word wider than the line keeps a line of its own.
        String wide = "abcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyz";
        // The wide word is never split; it sits alone between its neighbours.
        assertEquals("a\n" + wide + "\nb", new TextWrapper().layout("a " + wide + " b", paint, 200).toString().trim());
    }

    @Test
    public void localizeGivesPersianDigitsAndDecodeTextDropsTags() {
        // Digits become Persian digits; the other text is kept.
        assertEquals("صفحه ۱۲۰", G.localize("صفحه 120"));
        String plain = G.decodeText("<TitleTag>آغاز</TitleTag><PavaraghTag>سفر</PavaraghTag>");
        // Tags are dropped, and the texts they held are separated by whitespace.
        assertEquals("آغاز سفر", plain.trim().replaceAll(" +", " "));
    }
}
