/*
 * Lists a book's notes in a RecyclerView, each row showing the highlighted passage, its page
 * number and the note text, tinted with the note's colour. When a note has no stored highlight,
 * bindNote rebuilds it from the page content through convertPageText and saves it, so later binds
 * reuse the stored text. The search query in query is marked in each row, and a tap on a row is
 * handled by NoteClickListener.
 */
package app.book;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import java.util.ArrayList;

public class NoteAdapter extends RecyclerView.Adapter {

    /**
     * The constructor keeps the caller's list by reference; addNote and clearNotes change it
     * directly.
     */
    private ArrayList notes = new ArrayList();
    public String query;
    public String bookId;
    Activity activity;
    HelperClass.BookStore helper;

    public NoteAdapter(Activity activity, ArrayList notes, String query, String bookId) {
        this.activity = activity;
        this.notes = notes;
        this.query = query;
        this.bookId = bookId;

        helper = new HelperClass.BookStore(activity);
    }

    public void reset() {
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Returns null for any position outside 0 to size minus one.
     */
    public HelperClass.Note getNote(int position) {
        HelperClass.Note note = null;
        if (position < notes.size() && position >= 0)
            note = (HelperClass.Note) notes.get(position);
        return note;
    }

    public NoteViewHolder createHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_item, parent, false);
        return new NoteViewHolder(this, v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Removes rows from the front one at a time and notifies each removal, so the RecyclerView
     * gets one removal event per row.
     */
    public void clearNotes() {
        while (notes.size() > 0) {
            notes.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void addNote(int position, HelperClass.Note note) {
        notes.add(position, note);
        notifyItemInserted(position);
    }

    /**
     * A page's stored text as the HTML that is shown: its tags become breaks, colours and bold,
     * and its digits Persian ones.
     */
    public static String convertPageText(String text) {
        // Order matters: "<hr/>" is first rewritten to "<hr />" so both forms become the line
        // below, and page tags are removed before digits are converted, because \d in Java matches
        // only ASCII digits.
        String _text = text.replace("</ParagraphTag>", "<br>").replace("<ParagraphTag>", "<br>");
        _text = _text.replace("<hr/>", "<hr />");
        _text = _text.replace("<hr />", "______________________________<br>");
        _text = _text.replace("</PavaraghTag>", "<br>").replace("<PavaraghTag>", "");
        _text = _text.replace("<UnderTitleTag1>", "<b><font color =\"#0049c3\" >").replace("</UnderTitleTag1>", "</font></b><br>");
        _text = _text.replace("<UnderTitleTag2>", "<b><font color =\"#0049c3\" >").replace("</UnderTitleTag2>", "</font></b><br>");
        _text = _text.replace("<UnderTitleTag3>", "<b><font color =\"#0049c3\" >").replace("</UnderTitleTag3>", "</font></b><br>");
        _text = _text.replace("<UnderTitleTag4>", "<b><font color =\"#0049c3\" >").replace("</UnderTitleTag4>", "</font></b><br>");
        _text = _text.replace("<TitleTag>", "<b><font color =\"#0049c3\" >").replace("</TitleTag>", "</font></b><br>");
        _text = _text.replace("<QuranTag>", "<b><font color =\"#095509\" >").replace("</QuranTag>", "</font></b>");
        _text = _text.replace("<HadithTag>", "<b><font color =\"#523703\" >").replace("</HadithTag>", "</font></b>");
        _text = _text.replace("<BeinMesra>", "&ensp;&ensp;&ensp;&ensp;&ensp;");
        _text = _text.replace("<SherTag>", "<br><font color =\"#0049c3\" >").replace("</SherTag>", "</font><br>");
        _text = _text.replaceAll("\\<PageTag\\>\\d*\\<\\/PageTag\\>", "");
        _text = _text.replaceAll("<PageTag>\\s*\\d*\\s*</PageTag>", "");
        // Each Latin digit becomes the Persian digit, so "12" becomes "۱۲".
        _text = _text.replace("1", "۱").replace("2", "۲").replace("3", "۳").replace("4", "۴").replace("5", "۵").replace("6", "۶").replace("7", "۷").replace("8", "۸").replace("9", "۹").replace("0", "۰");
        // Each loop repeats because one replaceAll pass leaves pairs behind: "<br><br><br>"
        // becomes "<br><br>" after one pass and "<br>" after the next.
        while (_text.indexOf("<br> <br>") >= 0) {
            _text = _text.replaceAll("<br> <br>", "<br>");
        }
        while (_text.indexOf("<br>  <br>") >= 0) {
            _text = _text.replaceAll("<br>  <br>", "<br>");
        }
        while (_text.indexOf("<br>   <br>") >= 0) {
            _text = _text.replaceAll("<br>   <br>", "<br>");
        }
        while (_text.indexOf("<br><br>") >= 0) {
            _text = _text.replaceAll("<br><br>", "<br>");
        }
        // A single leading break is dropped. Example: "<ParagraphTag>12</ParagraphTag>" becomes
        // "<br>۱۲<br>" and then "۱۲<br>".
        if (_text.indexOf("<br>") == 0) {
            _text = _text.substring(4);
        }
        return _text;
    }

    // Rebuilds the highlighted text from the page content and stores it in the note.
    public void loadNoteText(HelperClass.Note note, TextView target) {
        HelperClass.DetailDatabaseHelper.openDatabase(G.appContext);
        String text = HelperClass.DetailDatabaseHelper.getContentText(note.bookId, "" + note.pageNumber);
        String _text = convertPageText(text);
        // The page is rendered into a throwaway TextView so the note's indexes apply to the plain
        // text that Html.fromHtml produces.
        TextView t = new TextView(activity);

        t.setText(Html.fromHtml(_text), TextView.BufferType.SPANNABLE);
        // startIndex and endIndex index the rendered plain text. Changing any conversion in
        // convertPageText shifts the highlight, and indexes past its length throw.
        note.highlightText = t.getText().toString().substring(note.startIndex, note.endIndex);

        // Once saved, highlightText is non-empty, so bindNote skips this load for the note next
        // time.
        helper.updateNote(note);

        target.setText(note.highlightText);
    }

    public void bindNote(NoteViewHolder holder, int position) {
        HelperClass.Note note = (HelperClass.Note) notes.get(position);
        holder.highlightText.setText(note.highlightText);
        holder.pageText.setText(G.localize("" + note.pageNumber));

        // Only an empty highlight triggers the database load.
        if (note.highlightText.length() < 1)
            loadNoteText(note, holder.highlightText);

        // Visibility is reset on every bind because a reused holder may still have the note view
        // hidden from an earlier note.
        holder.noteText.setVisibility(View.VISIBLE);
        if (note.noteText.length() > 0) {
            holder.noteText.setText(G.localize(note.noteText));
        } else
            holder.noteText.setVisibility(View.GONE);

        // colorOf must return a string Color.parseColor accepts, such as "#rrggbb", or parsing
        // throws.
        holder.noteTopLayout.setBackgroundColor(Color.parseColor(helper.colorOf(note.colorKey)));
        holder.card.setCardBackgroundColor(Color.parseColor(helper.colorOf(note.colorKey)));
        holder.rootLayout.setOnClickListener(new NoteClickListener(this, note));

        // Marks the search query in the highlight and in the note
        Spannable word = new SpannableString(holder.highlightText.getText());
        String word1 = holder.highlightText.getText().toString();
        // Only the first match is marked; query must be non-null, and an empty query matches at
        // index 0 with a zero-length span.
        if (word1.indexOf(query) >= 0) {
            word.setSpan(new BackgroundColorSpan(Color.parseColor("#ffcb05")), word1.indexOf(query), word1.indexOf(query) + query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.highlightText.setText(word);

        // The note text is marked the same way, reading the text just set, which is empty when the
        // note view is hidden.
        word = new SpannableString(holder.noteText.getText());
        word1 = holder.noteText.getText().toString();
        if (word1.indexOf(query) >= 0) {
            word.setSpan(new BackgroundColorSpan(Color.parseColor("#ffcb05")), word1.indexOf(query), word1.indexOf(query) + query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.noteText.setText(word);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNote((NoteViewHolder) holder, position);
    }
}
