/*
 * Book reader activity. onCreate loads the book's settings, fonts and page ids from BookStore,
 * fills a ViewPager through BookPagerAdapter, and hands this activity to small listener classes
 * for the slider, menu, font, list, search and back controls. Matches for a query passed in the
 * "Search" extra are kept in searchResults. nextPage, previousPage, getCurrentPageId and
 * updateSearchPosition move searchIndex through those matches and show "n from total" in
 * searchNumberView. currentPage holds the id of the page on screen and links the pager to that
 * search cursor, while brightness read at start is written back in onPause.
 */
package com.elviro.rahrahianrameza96.activitys;

import HelperClass.BookInfo;
import HelperClass.BookStore;
import HelperClass.CustomTypefaceSpan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;
import com.rey.material.widget.Slider;

import fragments.SectionFragment;

import java.util.ArrayList;
import java.util.List;

public class Showbook extends AppCompatActivity {

    int bookId;
    int pageIndex;
    /**
     * Parsed from BookStore.getPageCount; for sample books it, not the page list size, sets the
     * slider range.
     */
    int pageCount;

    BookPagerAdapter pageAdapter;

    Slider slider;
    TextView pageNumberView;

    ImageView menuButton;
    ImageView fontButton;

    int screenWidth;
    int screenHeight;

    Typeface defaultTypeface ;
    Typeface typefaceFont;
    Typeface typefaceYekan;
    Typeface typefaceDroid;
    Typeface typefaceVazir;
    Typeface typefaceNasim;
    Typeface currentTypeface;
    Typeface typefaceAdob;

    Bundle extras;
    ImageView favButton;


    TextView searchNumberView;
    TextView searchTextView;
    ImageView perFindButton;
    ImageView nextFindButton;
    ImageView closeSearchButton;
    RelativeLayout searchLayout;

    BookStore bookStore;
    BookInfo bookInfo;

    public TextView snackView;
    ViewPager pager;
    FrameLayout bottomLayout;

    FrameLayout searchBottomLayout;
    FrameLayout backToPageLayout;

    LinearLayout topLayout;

    /**
     * Index of page id "1" in pageList, or -1 when that id is absent.
     */
    int firstIndex;

    /**
     * Page ids as strings in pager order; for a sample book "sample" is inserted at index 0.
     */
    List pageList=new ArrayList();

    PopupWindow popupWindow=null;

    AsyncTask loadTask = null;

    boolean brightEnabled = false;
    boolean shareEnabled = false;
    int orientation = 0;

    /**
     * Brightness value and mode read in onCreate and written back in onPause; both stay 0 if
     * reading them fails.
     */
    int savedBrightness=0;
    int savedBrightnessMode=0;

    public boolean keyFlag = false;
    /**
     * Id of the page on screen, compared case-insensitively with PageItem.pageName by the search
     * methods.
     */
    public String currentPage ="0";

    ArrayList searchResults = new ArrayList();
    /**
     * -1 means the cursor is not yet placed, so the search methods first look up currentPage in
     * searchResults.
     */
    public int searchIndex = -1;
    public boolean isSample = false;

    /**
     * Wraps the whole title, from 0 to its length, in a CustomTypefaceSpan using G.typeface.
     */
    void setMenuItemFont(MenuItem mi) {
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("",
                        G.typeface),
                0,
                mNewTitle.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }


    /**
     * Stacks c above s in a new ARGB_8888 bitmap as wide as the wider input and as tall as both
     * together. A narrower c is centred, while s is always drawn at the left edge. Example: c
     * 100x20 and s 140x30 give 140x50, with c at x 20.
     */
    public Bitmap combineBitmaps(Bitmap c, Bitmap s) {
        Bitmap cs;

        int width;

        if(c.getWidth() > s.getWidth()) {
            width = c.getWidth();
        } else {
            width = s.getWidth();
        }

        cs = Bitmap.createBitmap(width, c.getHeight() + s.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(cs);

        comboImage.drawBitmap(c, (width>c.getWidth()) ? (width-c.getWidth())/2 : 0f, 0f, null);
        comboImage.drawBitmap(s, 0f, c.getHeight(), null);

        return cs;
    }

    /**
     * Fills pageNames and per-page match counts in pageNumbers from DetailDatabaseHelper. It then
     * builds one PageItem per matching page, whose pageNumber is the running position of that
     * page's first match.
     */
    public ArrayList searchPages(String bookId,String query)
    {
        PageItem pi;
        ArrayList searchResults = new ArrayList();

        ArrayList pageNames = new ArrayList();
        ArrayList pageNumbers = new ArrayList();

        HelperClass.DetailDatabaseHelper.openDatabase(G.context);

        HelperClass.DetailDatabaseHelper.countMatches(bookId,query,pageNames,pageNumbers);

        for (int i=0;i<pageNames.size();i++)
        {
            pi = new PageItem(this);

            pi.pageName = (String)pageNames.get(i);

            if(i > 0)
            {
                // Each start is the previous start plus the previous page's count, so counts
                // [3,2,4] give numbers 1, 4, 6.
                pi.pageNumber = (Integer)pageNumbers.get(i-1) + ((PageItem)(searchResults.get(i-1))).pageNumber;
            }
            else
            {
                pi.pageNumber = 1 ;
            }
            searchResults.add(pi);
        }

        return searchResults;
    }

    /**
     * Sets the text, makes snackView visible and slides it up; hideSnack plays the reverse
     * animation.
     */
    public void showSnack(String snackText)
    {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_snak);
        snackView.setText(snackText);
        snackView.setVisibility(View.VISIBLE);
        snackView.startAnimation(slideUpAnimation);
    }

    /**
     * Draws txt centred in a bitmap 60% of screen width and 32 px high, grey at size 18 in
     * fonts/font.ttf, with the baseline at y 16. The font is loaded from assets on every call.
     * screenWidth must already be set by onCreate, since a zero width makes createBitmap throw.
     * Example: screenWidth 1080 gives a 648x32 bitmap with text centred at x 324.
     */
    public Bitmap createTextBitmap(String txt)
    {
        Paint paint = new Paint();
        int textSize= 18;
        int bitMapWidthSize = (int)(screenWidth * 0.6);
        int bitMapHeightSize = 32 ;
        Bitmap bitmap = Bitmap.createBitmap(bitMapWidthSize ,bitMapHeightSize , Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(bitmap);

        Typeface type = Typeface.createFromAsset(G.context.getAssets(),"fonts/font.ttf");
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(type);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(txt, (int) (screenWidth * 0.6)/2 , 16, paint);

        return bitmap;
    }

    /**
     * Checked in order: a book opened from the list goes back to Lists for the same book id. A
     * "from" extra sets G.returnToCaller and just finishes. With no "page" extra it returns to
     * FirstPageColected with the stored tab, and otherwise it simply finishes.
     */
    @Override
    public void onBackPressed() {

        if(G.openedFromList)
        {
            Intent goBack = new Intent (Showbook.this, Lists.class);
            goBack.putExtra("book_id", extras.getString("book_id"));
            goBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(goBack);
            finish();
        }
        else if(extras.getString("from") != null)
        {
            G.returnToCaller = true;
            finish();
        }
        else if(extras.getString("page") == null){
            Intent goBack = new Intent (Showbook.this, FirstPageColected.class);
            goBack.putExtra("select_tab",G.selectedTab);
            goBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(goBack);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_showbook);

        G.init(this);

        G.initContext(this);

        // Current brightness and mode are saved so onPause can write them back; any failure is
        // ignored and leaves both at 0.
        try {
            savedBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            savedBrightnessMode = Settings.System.getInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS_MODE);

        } catch (Exception e) {

        }

        extras = getIntent().getExtras();
        // book_id must be present and numeric, because Integer.valueOf throws on anything else.
        bookId = Integer.valueOf(extras.getString("book_id"));

        keyFlag = extras.getBoolean("key",false);

        bookStore = new BookStore(this);
        bookInfo = bookStore.getBookInfo("" + bookId);
        isSample = bookStore.isSampleBook("" + bookId);

        // The static SectionFragment.pageListener is pointed at a listener bound to this activity,
        // replacing any earlier one.
        SectionFragment.pageListener = new ShowbookPageListener(this);

        G.init(this);
        HelperClass.DetailDatabaseHelper.openDatabase(this);
        long current = System.currentTimeMillis();
        bookStore.setBookOpened(""+bookId,false);
        // Stores the current time in milliseconds as this book's last-opened value.
        bookStore.saveLastOpened(String.valueOf(current), "" + bookId);

        String fontName = bookStore.getSetting("font_name");
        // "zar" loads vazir.ttf, and a name not listed here leaves currentTypeface null.
        switch (fontName)
        {
            case "def":
                currentTypeface = Typeface.DEFAULT;
                break;
            case "mitra":
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
                break;
            case "yekan":
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");
                break;
            case "droid":
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/droid.ttf");
                break;
            case "zar":
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/vazir.ttf");
                break;
            case "nasim":
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/nasim.ttf");
                break;
            case "adob":
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/adob.ttf");
                break;
        }

        if(bookStore.getSetting("bright").equals("1")) {
            brightEnabled = true;
        }
        if(bookStore.getSetting("share").equals("1")) {
            shareEnabled = true;
        }

        // orrient 1 locks portrait and 2 locks landscape; any other number leaves orientation
        // free, but the setting must parse as an integer.
        orientation = Integer.valueOf(bookStore.getSetting("orrient"));
        if(orientation == 1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else if(orientation == 2)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Display size in pixels; createTextBitmap uses the width.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();


        defaultTypeface = Typeface.DEFAULT;
        typefaceFont = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
        typefaceYekan = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");
        typefaceDroid = Typeface.createFromAsset(getAssets(), "fonts/droid.ttf");
        typefaceVazir = Typeface.createFromAsset(getAssets(), "fonts/vazir.ttf");
        typefaceNasim = Typeface.createFromAsset(getAssets(), "fonts/nasim.ttf");
        typefaceAdob = Typeface.createFromAsset(getAssets(), "fonts/adob.ttf");

        pageNumberView = (TextView) findViewById(R.id.page_as_page);
        pageNumberView.setTypeface(G.typeface);

        snackView = (TextView) findViewById(R.id.snack);
        snackView.setTypeface(G.typeface);

        favButton = (ImageView) findViewById(R.id.fav);

        pager = (ViewPager) findViewById(R.id.center);

        searchLayout = (RelativeLayout) findViewById(R.id.r_layout);

        topLayout = (LinearLayout) findViewById(R.id.top);
        topLayout.setVisibility(View.GONE);

        searchLayout.setVisibility(View.GONE);

        bottomLayout = (FrameLayout) findViewById(R.id.bottom);
        bottomLayout.setVisibility(View.GONE);

        searchBottomLayout = (FrameLayout) findViewById(R.id.search_bottom);

        backToPageLayout = (FrameLayout) findViewById(R.id.layout_back_to_page);
        backToPageLayout.setVisibility(View.GONE);

        TextView backToPage = (TextView) findViewById(R.id.text_back_to_page);
        backToPage.setTypeface(G.typeface);


        searchNumberView = (TextView) findViewById(R.id.search_number);
        searchTextView = (TextView) findViewById(R.id.search_text);

        closeSearchButton = (ImageView) findViewById(R.id.close_search);
        perFindButton = (ImageView) findViewById(R.id.per_find);
        nextFindButton = (ImageView) findViewById(R.id.next_find);

        slider = (Slider) findViewById(R.id.seek1);

        searchTextView.setTypeface(G.typeface);
        searchNumberView.setTypeface(G.typeface);
        // A "Search" query shows the search bar, loads matches and wires the find buttons; without
        // it searchResults stays empty and searchIndex stays -1.
        if(extras.getString("Search") != null)
        {
            searchLayout.setVisibility(View.VISIBLE);
            searchResults = searchPages(""+bookId,extras.getString("Search"));
            closeSearchButton.setOnClickListener(new ShowbookSearchCloseListener(this));
            nextFindButton.setOnClickListener(new ShowbookNextFindListener(this));
            perFindButton.setOnClickListener(new ShowbookPerFindListener(this));
        }


        pageList=bookStore.getPageList(""+bookId);

        String lastPage =bookStore.getLastPage(""+bookId);

        // With no saved last page, the last id in pageList becomes the start page.
        if((lastPage==null || lastPage.length()==0) && pageList.size()>0){
            lastPage=((String)pageList.get(pageList.size()-1));
        }

        String pageCountText = bookStore.getPageCount(""+bookId);

        // A missing or non-numeric page count stops setup here. The pager then gets no adapter,
        // and none of the listeners below are attached.
        if(pageCountText == null || pageCountText.length() < 1)
        {
            return;
        }

        if(!pageCountText.matches("[0-9]+"))
        {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.remove_book_and_get), Toast.LENGTH_SHORT).show();
            return;
        }

        pageCount = Integer.valueOf(pageCountText);

        // Sample books get a leading "sample" page and a slider range of 0 to pageCount. Other
        // books use 0 to pageList.size().
        if(bookStore.isSampleBook(""+bookId)) {
            pageList.add(0,"sample");
            slider.setValueRange(0, pageCount, false);
        }else

        slider.setValueRange(0,pageList.size(), false);

        pageAdapter = new BookPagerAdapter(this,pageList);

        pager.setAdapter(pageAdapter);
        pager.setOnPageChangeListener(new ShowbookPageChangeListener(this));

        firstIndex = pageList.indexOf("1");

        // Without a "page" extra, the pager opens at the saved last page, or index 0 if that id is
        // not in pageList. If that throws, as on an empty list, the catch picks the last adapter
        // item for a sample book or index pageCount - 1 otherwise.
        if(extras.getString("page") == null)
        {
            try {
                int lastPage_index = pageList.indexOf(lastPage);

                if (lastPage_index < 0)
                    lastPage_index = 0;

                currentPage = (String) pageList.get(lastPage_index);
                pager.setCurrentItem(lastPage_index);
            }catch (Exception e)
            {
                if(bookStore.isSampleBook(""+bookId) && lastPage.length() > 0 && lastPage!= null){
                    pager.setCurrentItem(pageAdapter.getCount() - 1);
                    currentPage = (String)pageList.get(pageAdapter.getCount() - 1);
                }else{
                    pager.setCurrentItem(pageCount - 1);
                    currentPage = (String) pageList.get((pageCount - 1) < (pageList.size()) ? (pageCount - 1) : (pageList.size() - 1));
                }
            }
        }
        else
        {
            // With a "page" extra, the pager jumps to that id, which must exist in pageList for
            // get to succeed.
            pager.setCurrentItem(pageList.indexOf(extras.getString("page")));
            currentPage = (String) pageList.get(pageList.indexOf(extras.getString("page")));
        }

        pager.setOffscreenPageLimit(0);

        slider.setOnPositionChangeListener(new ShowbookPositionListener(this));

        slider.setOnTouchListener(new ShowbookSliderTouchListener(this));

        menuButton = (ImageView) findViewById(R.id.show_menu);
        menuButton.setOnClickListener(new ShowbookMenuListener(this));

        fontButton = (ImageView) findViewById(R.id.aa);
        fontButton.setOnClickListener(new ShowbookFontListener(this));

        ImageView listButton = (ImageView) findViewById(R.id.list);
        listButton.setOnClickListener(new ShowbookListListener(this));

        ImageView searchButton = (ImageView) findViewById(R.id.search);
        ImageView searchCloseButton = (ImageView) findViewById(R.id.search_exit);
        final EditText searchEditText = (EditText) findViewById(R.id.search_et);
        searchEditText.setTypeface(G.typeface);

        // The search open and exit listeners are given the same edit text, list button and search
        // close button.
        searchButton.setOnClickListener(new ShowbookSearchOpenListener(this, searchEditText, listButton, searchCloseButton));

        searchCloseButton.setOnClickListener(new ShowbookSearchExitListener(this, searchButton, listButton, searchEditText, searchCloseButton));

        searchEditText.setOnEditorActionListener(new ShowbookSearchEditorListener(this, searchEditText));

        ImageView backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new ShowbookBackListener(this));


    }


    /**
     * Writes back the brightness and mode saved in onCreate each time the activity pauses; any
     * exception is ignored.
     */
    @Override
    protected void onPause() {
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, savedBrightness);

            // In the manual branch, brightness is written again after the mode is set.
            if(savedBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
                Settings.System.putInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS_MODE,Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            else
            {
                Settings.System.putInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS_MODE,Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS,savedBrightness);
            }
        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }


    /**
     * Moves the search cursor forward and returns the page id to show. With searchIndex -1 it
     * first finds currentPage, then steps one on, staying on the last result at the end. If
     * nothing matches it returns "0" and leaves searchIndex at -1. Example: 3 results and
     * searchIndex 1 return result 2's pageName and set searchIndex 2, and another call returns the
     * same page.
     */
    public String nextPage() {
        int i;

        String page_id = "0";

        if(searchIndex == -1)
        {
            for (i = 0; i < searchResults.size(); i++) {

                if (((PageItem)searchResults.get(i)).pageName.equalsIgnoreCase(currentPage)) {
                    searchIndex = i;
                    if (searchIndex < searchResults.size() - 1) {
                        page_id = ((PageItem)searchResults.get(searchIndex+1)).pageName;
                        searchIndex = searchIndex+1;
                    } else {
                        page_id = ((PageItem)searchResults.get(searchIndex)).pageName;
                    }
                    break;
                }
            }
        }
        else {
            if (searchIndex < searchResults.size() - 1) {
                page_id = ((PageItem)searchResults.get(searchIndex+1)).pageName;
                searchIndex = searchIndex+1;
            } else {
                page_id = ((PageItem)searchResults.get(searchIndex)).pageName;
            }
        }

        if (searchIndex < searchResults.size() && searchIndex > -1) {
            // The label pairs the current result's pageNumber with the last result's pageNumber,
            // formatted by G.formatDigits.
            searchNumberView.setText(G.formatDigits(((PageItem)searchResults.get(searchIndex)).pageNumber + " " + G.context.getString(R.string.from) + " " + ((PageItem)searchResults.get(searchResults.size() - 1)).pageNumber));
        }

        return page_id;
    }

    /**
     * Mirror of nextPage moving backward. It stops at index 0, so from 0 it keeps returning the
     * first result's page.
     */
    public String previousPage() {
        int i;

        String page_id = "0";

        if(searchIndex == -1)
        {
            for (i = 0; i < searchResults.size(); i++) {

                if (((PageItem) searchResults.get(i)).pageName.equalsIgnoreCase(currentPage)) {
                    searchIndex = i;
                    if (searchIndex >= 1) {
                        page_id = ((PageItem) searchResults.get(searchIndex - 1)).pageName;
                        searchIndex = searchIndex - 1;
                    } else {
                        page_id = ((PageItem) searchResults.get(0)).pageName;
                        searchIndex = 0;
                    }
                    break;
                }
            }
        }
        else {
            if (searchIndex >= 1) {
                page_id = ((PageItem) searchResults.get(searchIndex - 1)).pageName;
                searchIndex = searchIndex - 1;
            } else {
                page_id = ((PageItem) searchResults.get(0)).pageName;
                searchIndex = 0;
            }
        }

        if (searchIndex < searchResults.size() && searchIndex > -1) {
            searchNumberView.setText(G.formatDigits(((PageItem) searchResults.get(searchIndex)).pageNumber + " " + G.context.getString(R.string.from) + " " + ((PageItem) searchResults.get(searchResults.size() - 1)).pageNumber));
        }
        return page_id;
    }

    /**
     * Places the cursor on currentPage without moving it and returns that result's id, or "0" if
     * searchIndex is -1 and nothing matches. The label typeface is reset on each call.
     */
    public String getCurrentPageId() {

        int i;

        String page_id = "0";

        if(searchIndex == -1)
        {
            for (i = 0; i < searchResults.size(); i++) {

                if (((PageItem) searchResults.get(i)).pageName.equalsIgnoreCase(currentPage)) {
                    searchIndex = i;
                    page_id = ((PageItem) searchResults.get(searchIndex)).pageName;
                    break;
                }
            }
        }
        else
        {
            // Once placed, the stored index is used even if currentPage has changed since.
            page_id = ((PageItem) searchResults.get(searchIndex)).pageName;
        }

        if (searchIndex < searchResults.size() && searchIndex > -1) {
            searchNumberView.setText(G.formatDigits(((PageItem) searchResults.get(searchIndex)).pageNumber + " " + G.context.getString(R.string.from) + " " + ((PageItem) searchResults.get(searchResults.size() - 1)).pageNumber));
        }
        searchNumberView.setTypeface(G.typeface);

        return page_id;
    }

    /**
     * Re-syncs searchIndex to the result matching currentPage. If none matches, searchIndex keeps
     * its old value and the label is refreshed from it.
     */
    public void updateSearchPosition()
    {
        int i;
        for(i=0;i<searchResults.size();i++)
        {
            if(((PageItem)searchResults.get(i)).pageName.equalsIgnoreCase(currentPage))
            {
                searchIndex = i;
                break;
            }
        }
        if(searchIndex < searchResults.size() && searchIndex > -1)
        {
            searchNumberView.setText(G.formatDigits(((PageItem)searchResults.get(searchIndex)).pageNumber+" "+G.context.getString(R.string.from)+" "+((PageItem)searchResults.get(searchResults.size()-1)).pageNumber));
        }

    }

    /**
     * Slides snackView down, with ShowbookSnackAnimationListener bound to this activity receiving
     * the animation callbacks.
     */
    public void hideSnack()
    {
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_snak);

        slideDownAnimation.setAnimationListener(new ShowbookSnackAnimationListener(this));

        snackView.startAnimation(slideDownAnimation);

    }

}
