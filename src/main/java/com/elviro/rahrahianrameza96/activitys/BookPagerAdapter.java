package com.elviro.rahrahianrameza96.activitys;

import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.R;

import java.util.List;

import app.book.NoteAdapter;

/**
 * The reader's pages: each is the page's text in the reader's font. The "sample" entry of a
 * sample book says that the sample ends there.
 */
class BookPagerAdapter extends PagerAdapter {
    final Showbook showbook;
    final List pageList;

    BookPagerAdapter(Showbook showbook, List pageList) {
        this.showbook = showbook;
        this.pageList = pageList;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String page = (String) pageList.get(position);
        TextView text = new TextView(showbook);
        text.setPadding(24, 24, 24, 24);
        text.setTextSize(18);
        text.setLineSpacing(1, 1.5f);
        text.setTypeface(showbook.currentTypeface);
        if (page.equals("sample"))
            text.setText(R.string.sample_end);
        else
            text.setText(Html.fromHtml(NoteAdapter.convertPageText(HelperClass.DetailDatabaseHelper.getContentText("" + showbook.bookId, page))));
        text.setOnClickListener(new PageTapListener(showbook));
        ScrollView scroll = new ScrollView(showbook);
        scroll.addView(text);
        container.addView(scroll);
        return scroll;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Every page is made again after notifyDataSetChanged, so a new font shows at once.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
