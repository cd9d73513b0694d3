/*
 * History screen: shows BookStore.getHistoryList as a vertical grid through HistoryAdapter, fixed
 * to portrait. The system back key returns to FirstPageColected with the tab in G.selectedTab.
 */
package com.elviro.rahrahianrameza96.activitys;

import HelperClass.BookStore;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

import app.book.HistoryAdapter;

import java.util.ArrayList;

public class Study_History extends AppCompatActivity {

    RecyclerView recyclerView;
    GridLayoutManager layoutManager;

    public HistoryAdapter historyAdapter;
    BookStore bookStore;

    /**
     * Same return path as the reader and About screens: CLEAR_TOP brings back an existing
     * FirstPageColected, and this screen closes with a fade.
     */
    @Override
    public void onBackPressed() {
        Intent goBack = new Intent (this, FirstPageColected.class);
        goBack.putExtra("select_tab",G.selectedTab);
        goBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goBack);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_study__history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getString(R.string.history));
        title.setTypeface(G.typeface);

        View backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new HistoryBackListener(this));

        bookStore = new BookStore(this);

        recyclerView = (RecyclerView) findViewById(R.id.shop_list);
        recyclerView.setBackgroundColor(Color.parseColor("#f9f9f9"));
        // The column count comes from the grid_item integer resource, so it can differ between
        // resource configurations such as screen sizes.
        layoutManager = new GridLayoutManager(this,getResources().getInteger(R.integer.grid_item));
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // false lets the RecyclerView re-measure itself when the adapter's item count changes.
        recyclerView.setHasFixedSize(false);


        // The history is read only once, in onCreate; entries added later appear only if
        // historyAdapter is given them.
        ArrayList history = bookStore.getHistoryList();

        historyAdapter = new HistoryAdapter(this,history);

        recyclerView.setAdapter(historyAdapter);
    }
}
