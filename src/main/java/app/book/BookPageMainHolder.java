/*
 * Holder for the top section of a book page in AboutBookAdapter. It looks up the book's text
 * fields, cover and status icons, buy and sample buttons, rating and progress views and the
 * screenshot strip once, so that binding code can set them without repeated lookups. The
 * text-bearing views get the shared typeface, and the comment count and rating bar start hidden.
 */
package app.book;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

public class BookPageMainHolder extends BookPageHolder {
    final AboutBookAdapter owner;
    protected TextView bookName;
    protected Button buyButton;
    protected ImageView cancelIcon;
    protected ImageView coverImage;
    protected LinearLayout authorsLayout;
    protected TextView commentCount;
    protected ProgressBar progressBar;
    protected TextView publisher;
    protected ImageView pdfIcon;
    protected TextView price;
    protected RatingBar ratingBar;
    protected Button sampleButton;
    protected LinearLayout container;
    /**
     * ScrollDownRunnable scrolls this strip to its right end.
     */
    protected HorizontalScrollView screenshotScroll;

    public BookPageMainHolder(AboutBookAdapter adapter, View view) {
        super(adapter, view);
        owner = adapter;
        // Each findViewById result is cast directly, so the layout must contain every id with a
        // matching view type. Otherwise construction fails on a bad cast or a null view.
        bookName = ((TextView) view.findViewById(R.id.book_name));
        authorsLayout = ((LinearLayout) view.findViewById(R.id.book_nevisandes));
        screenshotScroll = ((HorizontalScrollView) view.findViewById(R.id.scrool));
        publisher = ((TextView) view.findViewById(R.id.book_nasher));
        price = ((TextView) view.findViewById(R.id.book_price));
        commentCount = ((TextView) view.findViewById(R.id.comment_number));
        coverImage = ((ImageView) view.findViewById(R.id.book_image));
        pdfIcon = ((ImageView) view.findViewById(R.id.pdf_icon));
        buyButton = ((Button) view.findViewById(R.id.buy));
        sampleButton = ((Button) view.findViewById(R.id.sample));
        ratingBar = ((RatingBar) view.findViewById(R.id.comment_rate));
        // The rating bar starts hidden and stays hidden unless something sets it visible.
        ratingBar.setVisibility(View.GONE);
        progressBar = ((ProgressBar) view.findViewById(R.id.progress));
        cancelIcon = ((ImageView) view.findViewById(R.id.cancel_now));
        container = ((LinearLayout) view.findViewById(R.id.ll));
        bookName.setTypeface(G.typeface);
        price.setTypeface(G.typeface);
        publisher.setTypeface(G.typeface);
        buyButton.setTypeface(G.typeface);
        sampleButton.setTypeface(G.typeface);
        commentCount.setTypeface(G.typeface);
        // The comment count is hidden like the rating bar, so binding code has to make it visible
        // again for a count to show.
        commentCount.setVisibility(View.GONE);
    }
}
