/*
 * Checks the global search screen and the notes screen. Both list books first, then show a tapped
 * book's hits or notes, and open the reader from a row. Two tests build an adapter by hand and
 * bind one holder to see which part of a text gets the highlight span, which marked reads back.
 */
package com.elviro.rahrahianrameza96.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.AppTest;
import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import HelperClass.BookStore;
import HelperClass.Note;
import HelperClass.SearchPageResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.book.NoteAdapter;
import app.book.SearchAdapter;

public class SearchNotesTest extends AppTest {

    /**
     * Returns the start and end of the first background colour span on the given text view.
     * Returns an empty array when the text is not spanned or has no such span.
     */
    static int[] marked(View view, int id) {
        CharSequence shown = ((TextView) view.findViewById(id)).getText();
        if (!(shown instanceof Spanned))
            return new int[0];
        Spanned text = (Spanned) shown;
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        return spans.length == 0 ? new int[0] : new int[]{text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])};
    }

    @Test
    public void searchListsTheBooksThenAPagesHitsAndOpensOne() {
        importBook("1");
        importBook("2");
        Search search = start(Search.class);
        EditText field = (EditText) search.findViewById(R.id.search_field);
        field.setText("باغ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = laidOut((RecyclerView) search.findViewById(R.id.search_list));
        // Each book row shows its hit count above the title; both books have one hit for the word.
        assertEquals("۱\nسفر به کوهستان\n۱\nدفتر باران\n", texts(list));

        list.getChildAt(1).findViewById(R.id.search_book).performClick();
        idle();
        laidOut(list);
        assertEquals("دفتر باران", ((TextView) search.findViewById(R.id.search_header)).getText().toString());
        // loadingView is static on Search, so it is read from the class.
        assertEquals(View.GONE, Search.loadingView.getVisibility());
        assertTrue(texts(list), texts(list).startsWith("صفحه ۱\n...") && texts(list).contains("باغ همسایه"));
        list.getChildAt(0).findViewById(R.id.search_text).performClick();
        Intent reader = nextStarted(search);
        assertEquals(Arrays.asList("2", "باغ", "1"), Arrays.asList(reader.getStringExtra("book_id"), reader.getStringExtra("Search"), reader.getStringExtra("page")));

        search.onBackPressed();
        // Back from a book's hits hides the header and brings back the book list instead of
        // leaving the screen.
        assertEquals(View.GONE, search.findViewById(R.id.search_header).getVisibility());
        assertEquals("۱\nسفر به کوهستان\n۱\nدفتر باران\n", texts(laidOut(list)));
    }

    @Test
    public void aHitIsMarkedUpToTheLastCharacterAndNoHitIsNot() {
        Search search = start(Search.class);
        SearchPageResult hit = new SearchPageResult();
        SearchAdapter adapter = new SearchAdapter(search, new ArrayList(Arrays.asList(hit)), "bc");
        // View type 2 is the one whose bound row has the search_text view checked below.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(search), 2);
        hit.html = "abcd";
        adapter.onBindViewHolder((app.book.SearchBaseHolder) holder, 0);
        // Query bc in abcd is marked from 1 to 3. In abc the match ends on the last character and
        // is still marked, while abd has no match and gets no span.
        assertEquals("[1, 3]", Arrays.toString(marked(holder.itemView, R.id.search_text)));
        hit.html = "abc";
        adapter.onBindViewHolder((app.book.SearchBaseHolder) holder, 0);
        assertEquals("[1, 3]", Arrays.toString(marked(holder.itemView, R.id.search_text)));
        hit.html = "abd";
        adapter.onBindViewHolder((app.book.SearchBaseHolder) holder, 0);
        assertEquals("[]", Arrays.toString(marked(holder.itemView, R.id.search_text)));
    }

    @Test
    public void notesListTheBooksThenABooksNotesAndOpenTheReader() {
        importBook("1");
        // Book 1 gets a note on page 3 with no highlight text but a range of 0 to 9, plus a
        // highlight on page 1. Book 2, never imported, gets one highlight.
        new BookStore(G.context).getWritableDatabase().execSQL("INSERT INTO notes (book_id, page_number, start_index, end_index, highlight_text, note_text, color_key) VALUES ('1', 3, 0, 9, '', 'ستاره‌ها', 2), ('1', 1, 0, 0, 'سیب', '', 0), ('2', 2, 0, 0, 'باران', '', 1)");
        ShowAllNote notes = start(ShowAllNote.class);
        RecyclerView list = laidOut((RecyclerView) notes.findViewById(R.id.note_list));
        assertEquals("۲\nسفر به کوهستان\n۱\nدفتر باران\n", texts(list));

        list.getChildAt(1).findViewById(R.id.search_book).performClick();
        // A book that was never imported only shows a toast.
        assertEquals(notes.getString(R.string.book_not_download), ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.search_book).performClick();
        assertTrue(ShowAllNote.refreshNeeded);
        laidOut(list);
        assertEquals("۱\nسیب\n۳\nشب در کوه\nستاره‌ها\n", texts(list));
        // The empty highlight was filled from the page text over its range and saved, so the
        // stored note now carries it.
        assertEquals("شب در کوه", ((Note) new BookStore(notes).getNotes("1", "ستاره").get(0)).highlightText);

        notes.onBackPressed();
        assertEquals("۲\nسفر به کوهستان\n۱\nدفتر باران\n", texts(laidOut(list)));
        ((EditText) notes.findViewById(R.id.note_query)).setText("ستاره");
        // The query keeps only books with a matching note, which leaves book 1.
        assertEquals("۱\nسفر به کوهستان\n", texts(laidOut(list)));

        list.getChildAt(0).findViewById(R.id.search_book).performClick();
        laidOut(list).getChildAt(0).performClick();
        Intent reader = nextStarted(notes);
        assertEquals(Showbook.class.getName(), reader.getComponent().getClassName());
        // Opening a note saves its page as the book's last page and sets openAtLastPage, so the
        // reader opens there.
        assertEquals("3", new BookStore(notes).getLastPage("1"));
        assertTrue(G.openAtLastPage && notes.isFinishing());
    }

    @Test
    public void aNoteMarksTheFirstMatchOfTheQuery() {
        ShowAllNote notes = start(ShowAllNote.class);
        Note note = new Note();
        note.highlightText = "باران و باران";
        note.noteText = "بی باران";
        NoteAdapter adapter = new NoteAdapter(notes, new ArrayList(Arrays.asList(note)), "باران", "1");
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(notes), 0);
        adapter.onBindViewHolder(holder, 0);
        // The marks fall on the first match in each text. In the highlight the word appears twice
        // but only 0 to 5 is marked, and in the note 3 to 8 is marked, after the three leading
        // characters.
        assertEquals("[0, 5]", Arrays.toString(marked(holder.itemView, R.id.hilite_text)));
        assertEquals("[3, 8]", Arrays.toString(marked(holder.itemView, R.id.note_text)));
    }
}
