/*
 * Tests AboutBookAdapter inside an About activity started for book 1. bound puts one item in an
 * adapter, creates the holder for that item's view type and binds it. Each test can therefore
 * check the views that one kind of item yields: book details, more details or about text. The
 * import test checks that importBook loads a book's file once and adds nothing for another book.
 */
package app.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import HelperClass.BookAbout;
import HelperClass.BookAttribute;
import HelperClass.BookDetails;
import HelperClass.BookMoreDetails;
import HelperClass.BookStore;
import HelperClass.DetailDatabaseHelper;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.AppTest;
import com.elviro.rahrahianrameza96.activitys.About;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class AboutBookAdapterTest extends AppTest {

    About about;

    @Before
    public void openAbout() {
        // Every test opens About with book_id "1", the same id that is passed to each adapter.
        about = start(About.class, "book_id", "1");
    }

    BookPageHolder bound(Object item) {
        AboutBookAdapter adapter = new AboutBookAdapter(about, new ArrayList(Arrays.asList(item)), "1", true);
        // The holder is created for the item's own view type, so the tests can cast it to the
        // matching holder class.
        BookPageHolder holder = adapter.createHolder(new FrameLayout(about), adapter.getItemViewType(0));
        adapter.bindHolder(holder, 0);
        return holder;
    }

    static BookAttribute attribute(int kind, String label, String value) {
        BookAttribute attribute = new BookAttribute();
        attribute.code = "1";
        attribute.kind = kind;
        attribute.label = label;
        attribute.value = value;
        return attribute;
    }

    @Test
    public void importFillsTheBookOnceAndOnlyIt() throws Exception {
        AboutBookAdapter adapter = new AboutBookAdapter(about, new ArrayList(), "1", true);
        // Imported twice, yet each page is listed once, so a repeat import adds no rows.
        adapter.importBook("1.txt");
        adapter.importBook("1.txt");
        assertEquals(Arrays.asList("4", "3", "2", "1"), DetailDatabaseHelper.getPageNumbers("1"));
        // Book 1 has four titles when the filter is empty.
        assertEquals(4, new BookStore(about).getTitles("1", "").size());
        assertTrue(DetailDatabaseHelper.hasExtraTextForBook("1"));
        assertFalse(DetailDatabaseHelper.hasTitles("2"));
        assertFalse(DetailDatabaseHelper.hasExtraTextForBook("2"));
        assertEquals(0, DetailDatabaseHelper.getPageNumbers("2").size());
    }

    @Test
    public void attributesOfOneKindShareTheirLabel() {
        BookDetails details = new BookDetails();
        // Rows come out last-first. Only the first attribute of kind 2 shows its label; the others
        // begin with ", ". The attribute with code "155" is left out.
        details.attributes.addAll(Arrays.asList(attribute(2, "A", "x"), attribute(2, "A", "y"), attribute(1, "B", "z")));
        BookAttribute hidden = attribute(3, "C", "w");
        hidden.code = "155";
        details.attributes.add(hidden);
        BookPageMainHolder holder = (BookPageMainHolder) bound(details);
        assertEquals(", z\n, y\nA: x\n", texts(holder.authorsLayout));
    }

    @Test
    public void aPriceIsFreeAtZeroAndInRialsOtherwiseAndNoRatingCountReadsZero() {
        BookDetails details = new BookDetails();
        // A null rating count shows as a Persian zero in parentheses, and the default price shows
        // the free label.
        details.ratingCount = null;
        BookPageMainHolder main = (BookPageMainHolder) bound(details);
        assertEquals("رایگان", main.price.getText().toString());
        assertEquals("( ۰ )", main.commentCount.getText().toString());
        // A non-zero price shows in Persian digits, followed by the currency word.
        details.price = "12000";
        assertEquals("۱۲۰۰۰ ریال", ((BookPageMainHolder) bound(details)).price.getText().toString());
    }

    @Test
    public void aSizeShowsInKilobytesUpToThreeDigitsAndInMegabytesAbove() {
        BookMoreDetails more = new BookMoreDetails();
        // more.name carries the size in kilobytes. 512 stays in kilobytes; 2048 divides by 1024 to
        // 2.0 megabytes with one decimal; and 0 shows a dash.
        more.name = "512";
        assertEquals("حجم:  ۵۱۲  کیلوبایت", ((BookPageMoreHolder) bound(more)).sizeView.getText().toString());
        more.name = "2048";
        assertEquals("حجم:  ۲.۰  مگابایت", ((BookPageMoreHolder) bound(more)).sizeView.getText().toString());
        more.name = "0";
        assertEquals("حجم : -", ((BookPageMoreHolder) bound(more)).sizeView.getText().toString());
    }

    @Test
    public void theIndexButtonIsGreyWithNoTitlesAndShowsThemOtherwise() {
        BookAbout text = new BookAbout();
        text.text = "about";
        BookPageAboutHolder holder = (BookPageAboutHolder) bound(text);
        // With no alternate text, the index button is grey and a click leaves the about text as it
        // is.
        assertEquals(Color.parseColor("#aaaaaa"), holder.indexButton.getCurrentTextColor());
        holder.indexButton.performClick();
        assertEquals("about", holder.aboutText.getText().toString());

        // Setting alternateText and link turns the button dark; a click shows the index text, with
        // the break tag turned into a newline.
        text.alternateText = text.link = "one<br />two";
        holder = (BookPageAboutHolder) bound(text);
        assertEquals(Color.parseColor("#333333"), holder.indexButton.getCurrentTextColor());
        holder.indexButton.performClick();
        assertEquals("one\ntwo", holder.aboutText.getText().toString());
    }
}
