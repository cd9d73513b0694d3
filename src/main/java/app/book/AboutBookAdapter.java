/*
 * Shows a book's about page in a RecyclerView, choosing a row layout by the class of each item:
 * the book header, the more-details block and the about text. getItemViewType maps each item to a
 * view type, createHolder inflates the matching layout, and bindHolder fills it. Several binds
 * first check whether a view is already filled, so a reused holder is not filled twice. The screen
 * size read in the constructor sizes the dialog from showDetailDialog, and importBook copies a
 * book's SQL script from the assets into the detail database before its text is read.
 */
package app.book;

import HelperClass.LinedTextView;
import HelperClass.BookAbout;
import HelperClass.BookAttribute;
import HelperClass.BookDetails;
import HelperClass.BookMoreDetails;
import HelperClass.TextCleaner;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class AboutBookAdapter extends RecyclerView.Adapter {

    /**
     * Item list the adapter shows; the constructor replaces it with the caller's list by
     * reference, so addItem, removeItem and the other mutators change that same list.
     */
    ArrayList items = new ArrayList();

    /**
     * Reloaded from the store each time a book header row is bound.
     */
    boolean favorite = false;
    boolean mainTextShown;

    /**
     * Store used here to read the favourite flag and to mark the book as opened.
     */
    HelperClass.BookStore helper;
    public static HelperClass.BookCache bookCache;

    Activity activity;
    String bookId;
    int screenWidth;
    int screenHeight;
    boolean showTitle;

    /**
     * View type codes returned by getItemViewType; createHolder inflates a layout for
     * viewTypeBook, viewTypeText and viewTypeMore only.
     */
    private final int viewTypeBook = 1;
    private final int viewTypeDetail = 2;
    private final int viewTypeText = 3;
    private final int viewTypeComment = 4;
    private final int viewTypeMore = 5;
    private final int viewTypeLoading = 6;

    /**
     * The list passed in is kept by reference, not copied, and bookId is the id the header row
     * uses for the favourite and opened flags.
     */
    public AboutBookAdapter(Activity activity, ArrayList items, String bookId, boolean showTitle)
    {
        mainTextShown = true;
        this.activity = activity;
        this.items = items;
        // Screen size is read once here and later sizes the dialog in showDetailDialog.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.screenHeight = displaymetrics.heightPixels;
        this.screenWidth = displaymetrics.widthPixels;
        this.bookId=bookId;
        this.showTitle = showTitle;
        helper = new HelperClass.BookStore(this.activity);
    }

    // Loads the book's SQL script from the assets unless its titles are already in the database.
    void importBook(String bookId) throws IOException
    {
        // Loads the SQLCipher native libraries before the detail database is opened, since the
        // title check below needs that database open.
        SQLiteDatabase.loadLibs(activity);
        HelperClass.DetailDatabaseHelper.openDatabase(G.appContext);

        // Database ids drop the ".txt" suffix, so "abc.txt" is checked as "abc"; when titles for
        // that id already exist nothing else runs, so a book is imported once.
        if (HelperClass.DetailDatabaseHelper.hasTitles(bookId.replace(".txt",""))) return;

        // Records the book in the plain Android database with fav "0", an empty last page and last
        // time "0"; this insert is reached only on the import path after the early return.
        android.database.sqlite.SQLiteDatabase booksDatabase = activity.openOrCreateDatabase("pajohan.db", Context.MODE_PRIVATE, null);
        ContentValues contentValue = new ContentValues();
        contentValue.put("book_id", bookId.replace(".txt",""));
        contentValue.put("fav", "0");
        contentValue.put("last_page", "");
        contentValue.put("last_time", "0");
        booksDatabase.insert("books_activity", null, contentValue);
        booksDatabase.close();

        // Removes any extra text, contents and titles already stored for the id before the script
        // runs, so the asset's statements are not added on top of earlier rows.
        HelperClass.DetailDatabaseHelper.deleteExtraTextByBook(bookId.replace(".txt",""));
        HelperClass.DetailDatabaseHelper.deleteContentsByBook(bookId.replace(".txt",""));
        HelperClass.DetailDatabaseHelper.deleteTitlesByBook(bookId.replace(".txt",""));

        AssetManager mgr = activity.getAssets();
        BufferedReader br = null;
        try
        {
            // The asset is read from "books/" plus the full id, with its suffix kept.
            br = new BufferedReader(new InputStreamReader(mgr.open("books/" + bookId)));
            String line = null;

            TextCleaner cleaner = new TextCleaner();
            // The value returned by prepare is passed to fixLine for every line of this book.
            String replacement = cleaner.prepare(bookId);

            // Accumulates the lines of one SQL statement; each non-final line is appended after a
            // newline, so a statement text starts with "\n".
            String statement = "";
            while ((line = br.readLine()) != null)
            {
                line = cleaner.fixLine(line, replacement);

                // A statement ends at a line with "');" or at the extra_text table definition
                if (line.indexOf("\');") >= 0 || line.indexOf("CREATE TABLE IF NOT EXISTS extra_text") >= 0) {
                    // The terminating line is appended without a newline and the whole text runs
                    // as one statement. Example: lines "INSERT ... ('a" and "b');" run as
                    // "\nINSERT ... ('a\nb');".
                    String sql = statement + line;
                    // Arabic kaf and yeh are replaced by their Persian forms
                    sql = sql.replaceAll(String.valueOf('\u0643'), String.valueOf('\u06A9')).replaceAll(String.valueOf('\u064A'), String.valueOf('\u06CC')).replaceAll(String.valueOf('\u064A'), String.valueOf('\u06CC')).replaceAll(String.valueOf('\u0649'), String.valueOf('\u06CC'));
                    // The database is opened again before every statement, and statement is then
                    // reset for the next one.
                    HelperClass.DetailDatabaseHelper.openDatabase(G.appContext);
                    HelperClass.DetailDatabaseHelper.executeSql(sql);
                    statement = "";
                }
                else {
                    statement += "\n" + line;
                }
            }
        } catch (IOException ex) {
        } finally {
            // Closes the reader whether the loop ended or failed; a failure while closing is
            // ignored.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, so the RecyclerView attaches
     * the row itself, and wraps it in a holder that keeps this adapter.
     */
    public BookPageHolder createHolder(ViewGroup parent, int viewType) {


        BookPageHolder holder = null;
        View v;

        if (viewType==viewTypeBook) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aboutbook_type_book, parent, false);
            holder = new BookPageMainHolder(this, v);
        }
        else if (viewType==viewTypeText)
        {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aboutbook_type_about, parent, false);
            holder = new BookPageAboutHolder(this, v);
        }
        else if (viewType==viewTypeMore)
        {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aboutbook_type_more_comment, parent, false);
            holder = new BookPageMoreHolder(this, v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders reach bindHolder as BookPageHolder, the common type returned by createHolder.
        bindHolder((BookPageHolder)holder,position);
    }

    /**
     * Returns null for a position at or past the end instead of throwing.
     */
    public Object getItem (int position) {
        if (position>=getItemCount()) return null;
        return items.get(position);
    }

    public void clear () {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Each mutator pairs the list change with the matching notify call so the RecyclerView redraws
     * or animates only the affected rows.
     */
    public void addItem (int position, Object o) {
        items.add(position,o);
        notifyItemInserted(position);
    }

    public void removeItem (int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clears the current list and copies newItems into it, then redraws every row.
     */
    public void replaceItems(ArrayList newItems)
    {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
    /**
     * Compares the text form of each item's bookId with the given id, ignoring case, and stops at
     * the first match; every item must be a SearchPageResult for the cast to succeed.
     */
    public boolean hasItemWithId(String bookId)
    {
        boolean found = false;
        for(int i=0;i<items.size();i++) {
            if (String.valueOf(((HelperClass.SearchPageResult)items.get(i)).bookId).equalsIgnoreCase(bookId))
            {
                found = true;
                break;
            }
        }
        return found;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the instanceof checks decides the type when an item matches more than one
        // class; ExtraItem maps to 10 and any other class to 0.
        Object item = items.get(position);
        if (item instanceof HelperClass.BookDetails)
        {
            return viewTypeBook;
        }
        else if (item instanceof HelperClass.BookMoreDetails)
        {
            return viewTypeMore;
        }
        else if (item instanceof HelperClass.BookAbout)
        {
            return viewTypeText;
        }
        else if (item instanceof HelperClass.BookComment)
        {
            return viewTypeComment;
        }
        else if (item instanceof HelperClass.LoadingItem)
        {
            return viewTypeLoading;
        }
        else if (item instanceof HelperClass.ExtraItem)
        {
            return 10;
        }
        else
            return  0;
    }

    /**
     * Fills a holder by the item's class; the holder must be the one created for that item's view
     * type, since each branch casts it to the matching holder class.
     */
    public void bindHolder (BookPageHolder oholder, int position)
    {
        Object item = items.get(position);
        if (item instanceof HelperClass.BookDetails) {
            // The PDF icon is shown or hidden on every bind, so a reused header does not keep the
            // previous book's state.
            if (((HelperClass.BookDetails) item).isPdf)
                ((BookPageMainHolder)oholder).pdfIcon.setVisibility(View.VISIBLE);
            else
                ((BookPageMainHolder)oholder).pdfIcon.setVisibility(View.GONE);

            ((BookPageMainHolder)oholder).bookName.setText(((BookDetails)item).bookName!=null?G.localize(((HelperClass.BookDetails) item).bookName ):"");
            // Attribute texts are built only when authorsLayout has no children yet, so binding
            // the same holder again does not add them twice.
            if ((((HelperClass.BookDetails) item).attributes != null &&  ((HelperClass.BookDetails) item).attributes.size() > 0) && ((BookPageMainHolder) oholder).authorsLayout.getChildCount()<1)
            {
                for(int i=0;i<((HelperClass.BookDetails) item).attributes.size();i++)
                {
                    TextView _text = (TextView) G.inflater.inflate (R.layout.simple_text, null);
                    _text.setPadding(5,0,5,0);
                    _text.setTypeface(G.typeface);
                    _text.setGravity(Gravity.RIGHT);
                    if (((BookAttribute)((HelperClass.BookDetails) item).attributes.get(i)).code.equalsIgnoreCase("155")) {
                        _text.setTextColor(Color.parseColor("#333333"));
                    }
                    else {
                        _text.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    }

                    // Kind 1 values are joined with a comma and no label. Other kinds start with
                    // "label: value" at the first attribute or where the kind differs from the
                    // previous one, and continue with ", value" while it stays the same. Example:
                    // kinds 2, 2, 3 with labels A, A, B give "A: x", ", y", "B: z".
                    if (((BookAttribute)((HelperClass.BookDetails) item).attributes.get(i)).kind==1) {
                        if (i>0)
                        {
                            _text.setText(", " + ((BookAttribute) ((HelperClass.BookDetails) item).attributes.get(i)).value);
                        }
                        else
                        {
                            _text.setText(((BookAttribute)((HelperClass.BookDetails) item).attributes.get(i)).value);
                        }
                    }
                    else {
                        if (i>0)
                        {
                            if (((BookAttribute)((HelperClass.BookDetails) item).attributes.get(i-1)).kind != ((BookAttribute)((HelperClass.BookDetails) item).attributes.get(i)).kind) {
                                _text.setText(((BookAttribute) ((HelperClass.BookDetails) item).attributes.get(i)).label + ": " + ((BookAttribute) ((HelperClass.BookDetails) item).attributes.get(i)).value);
                            }
                            else
                            {
                                _text.setText(", " + ((BookAttribute) ((HelperClass.BookDetails) item).attributes.get(i)).value);
                            }
                        }
                        else
                        {
                            _text.setText(((BookAttribute)((HelperClass.BookDetails) item).attributes.get(i)).label + ": " + ((BookAttribute)((HelperClass.BookDetails) item).attributes.get(i)).value);
                        }

                    }
                    // Code "155" texts, coloured dark gray above, are built but not added; the
                    // rest are inserted at index 0, so the layout holds them in reverse order of
                    // the attributes.
                    if (!((BookAttribute) ((HelperClass.BookDetails) item).attributes.get(i)).code.equalsIgnoreCase("155")) {
                        ((BookPageMainHolder) oholder).authorsLayout.addView(_text, 0);
                    }
                }

                ((BookPageMainHolder) oholder).screenshotScroll.postDelayed(new ScrollDownRunnable(this, oholder), 50);
            }

            ((BookPageMainHolder) oholder).publisher.setText(((BookDetails) item).publisher!=null ? G.localize(((BookDetails) item).publisher) : "");


            ((BookPageMainHolder) oholder).commentCount.setText("( " + G.localize((((BookDetails) item).ratingCount!=null?((BookDetails) item).ratingCount:"0")) + " )");
            ((BookPageMainHolder) oholder).price.setText(((BookDetails) item).price.equalsIgnoreCase("0")?activity.getResources().getString(R.string.free):((BookDetails) item).price);
            ((BookPageMainHolder) oholder).price.setText(G.localize(((BookPageMainHolder) oholder).price.getText().toString()));
            // A price of "0" was replaced by the free label; any other price gets the rial label
            // after it. Example: "25000" shows as the localized number, a space and the rial
            // string.
            if (!((BookPageMainHolder) oholder).price.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.free))) {
                ((BookPageMainHolder) oholder).price.setText(((BookPageMainHolder) oholder).price.getText().toString() + " " + activity.getResources().getString(R.string.rial));
            }
            // A lined text view for the description is inflated on every bind, whether or not it
            // is then added.
            LinedTextView text =(LinedTextView)  G.inflater.inflate(R.layout.simple_lined_text, null);
            text.setTypeface(G.typeface);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.parseColor("#333333"));
            text.setPadding(10,0,0,5);
            text.setText(G.localize(((BookDetails) item).description));
            // It is added only while the container holds fewer than two children, the description
            // is not "0" and the localized text is not empty; otherwise the new view is dropped.
            if (((BookPageMainHolder) oholder).container.getChildCount()<2 && !((BookDetails)item).description.equalsIgnoreCase("0") && text.getText().toString().length()>0)
                ((BookPageMainHolder) oholder).container.addView(text);
            ((BookPageMainHolder) oholder).coverImage.setImageResource(((BookDetails) item).coverResId);

            // Tints the three layers of the rating bar's progress drawable: layer 2 in the accent
            // colour, layers 0 and 1 gray.
            LayerDrawable stars = (LayerDrawable) ((BookPageMainHolder) oholder).ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(activity.getResources().getColor(R.color.colorAccent_bold), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

            // Average equals sum divided by count. Example: sum "14", count "4" gives 3.5. A count
            // of 0 or none leaves the rating at 0 instead of dividing.
            float rating = 0;
            if (((BookDetails) item).ratingCount!=null && Float.parseFloat(((BookDetails) item).ratingCount)>0) {
                rating = Float.parseFloat(((BookDetails) item).ratingSum) / Float.parseFloat(((BookDetails) item).ratingCount);
            }
            ((BookPageMainHolder) oholder).ratingBar.setRating(rating);

            // Both calls use the adapter's bookId, not the item's, and the opened flag is written
            // each time the header is bound.
            favorite = helper.isFavorite(bookId);
            helper.setBookOpened(bookId, true);

            ((BookPageMainHolder) oholder).buyButton.setText(R.string.study_book);
            ((BookPageMainHolder) oholder).sampleButton.setVisibility(View.GONE);

            ((BookPageMainHolder) oholder).buyButton.setOnClickListener(new BookOpenClickListener(this));
        } else if (item instanceof HelperClass.BookMoreDetails) {
            // Each label gets ": value" appended only while its text has no colon, so the first
            // bind appends and later binds of the same holder leave it; a null path sets the label
            // to empty text.
            if (((BookPageMoreHolder) oholder).pathView.getText().toString().indexOf(":")<0)
                ((BookPageMoreHolder)oholder).pathView.setText(G.localize((((HelperClass.BookMoreDetails) item).path!=null?((BookPageMoreHolder) oholder).pathView.getText() + ": " + ((HelperClass.BookMoreDetails) item).path:"")));
            if (((BookPageMoreHolder) oholder).idView.getText().toString().indexOf(":")<0)
                ((BookPageMoreHolder)oholder).idView.setText(G.localize((((HelperClass.BookMoreDetails) item).bookId!=null?((BookPageMoreHolder) oholder).idView.getText() + ": " + ((HelperClass.BookMoreDetails) item).bookId:"")));
            if (((BookPageMoreHolder) oholder).sizeView.getText().toString().indexOf(":")<0)
            {
                // The size comes from the item's name field and is shown as kilobytes when it has
                // at most three digits.
                String txt = ((BookMoreDetails) item).name;
                if (txt != null && !txt.equalsIgnoreCase("0"))
                {
                    // Sizes above three digits are shown in megabytes
                    if (txt.length()>3)
                    {
                        // Example: "1500" gives 1.4648438, cut to "1.46"; "2048" gives "2.0",
                        // short enough to keep; "512" skips this branch and shows " 512  KB".
                        Float mbs = Float.valueOf(txt) / 1024;
                        txt = String.valueOf(mbs);
                        if (txt.length()>4)
                        {
                            txt = txt.substring(0,4);
                        }
                        txt = " " + txt + "  " + activity.getResources().getString(R.string.MB);
                    }
                    else
                    {
                        txt = " " + (txt) + "  " + activity.getResources().getString(R.string.KB);
                    }
                }
                else
                {
                    // A null or "0" size is shown as the label followed by " : -".
                    txt = "-";
                }
                ((BookPageMoreHolder)oholder).sizeView.setText(G.localize(((BookPageMoreHolder) oholder).sizeView.getText().toString() + (!txt.equals("-")?": "+ txt:" : -")));
            }
            // A null author falls back to the fixed text "1300" after the label.
            if (((BookPageMoreHolder) oholder).authorView.getText().toString().indexOf(":")<0)
                ((BookPageMoreHolder)oholder).authorView.setText(G.localize((((HelperClass.BookMoreDetails) item).author !=null?((BookPageMoreHolder) oholder).authorView.getText() + ": " + ((HelperClass.BookMoreDetails) item).author :((BookPageMoreHolder) oholder).authorView.getText() + ": " + "1300")));
            ((BookPageMoreHolder) oholder).coverView.setText(G.localize(((HelperClass.BookMoreDetails) item).cover!=null?((BookMoreDetails) item).cover:""));
        } else if (item instanceof HelperClass.BookAbout) {
            ((BookPageAboutHolder) oholder).aboutText.setText(((BookAbout) item).text.replaceAll("< /br>", "\n").replaceAll("<br />", "\n"));

            ((BookPageAboutHolder) oholder).aboutButton.setOnClickListener(new ShowTextListener(this, oholder, item));
            // The index button is active only when the link has text besides "null"; otherwise it
            // is grayed and no listener is set in this bind. Example: a link "null" becomes "", so
            // the button stays gray.
            if (((BookAbout) item).link.replaceAll("null","").length()>0) {
                ((BookPageAboutHolder) oholder).indexButton.setTextColor(Color.parseColor("#333333"));
                ((BookPageAboutHolder) oholder).indexButton.setOnClickListener(new ShowAlternateTextListener(this, oholder, item));
            }
            else {
                ((BookPageAboutHolder) oholder).indexButton.setTextColor(Color.parseColor("#aaaaaa"));//light gray
            }

            ((BookPageAboutHolder) oholder).moreButton.setOnClickListener(new ShowMoreClickListener(this, oholder, item));
        }
    }
    /**
     * Opens a dialog with no title and a transparent window background, and sizes its root to the
     * full screen width and the screen height minus 48 pixels.
     */
    public void showDetailDialog(String text, String title) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.more_detail);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight-48);

        LinearLayout root = (LinearLayout) dialog.findViewById(R.id.root);
        TextView detailText = (TextView) dialog.findViewById(R.id.detail_text);
        TextView titleText = (TextView) dialog.findViewById(R.id.title);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.close_btn);
        root.setLayoutParams(layoutParams);
        detailText.setTypeface(G.typeface);
        titleText.setTypeface(G.typeface);

        titleText.setText(title);
        // The text is localized first, then its "< /br>" and "<br />" markers become line breaks,
        // the same conversion bindHolder applies to the about text.
        detailText.setText(G.localize(text).replaceAll("< /br>", "\n").replaceAll("<br />", "\n"));
        // Adds 1 pixel of extra spacing and multiplies line spacing by 1.5.
        detailText.setLineSpacing(1, 1.5f);
        // The listener holds the dialog so the close button can dismiss it.
        closeButton.setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }
}
