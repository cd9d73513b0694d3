/*
 * Click handler that leaves the About screen for FirstPageColected. It passes the tab stored in
 * G.selectedTab and uses a fade transition.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.content.Intent;
import android.view.View;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.R;

class AboutBackListener implements View.OnClickListener {

    final About about;

    AboutBackListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {

        Intent goBack = new Intent(about, FirstPageColected.class);
        goBack.putExtra("select_tab",G.selectedTab);
        // With CLEAR_TOP, a FirstPageColected already on the back stack is reused and the
        // activities above it are closed.
        goBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        about.startActivity(goBack);
        about.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        about.finish();

    }
}
