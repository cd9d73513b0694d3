/*
 * Starts the activity class given to the constructor, from the activity given to it, when the view
 * is tapped.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens another screen.
 */
class OpenScreenListener implements View.OnClickListener {
    final Activity activity;
    final Class screen;

    OpenScreenListener(Activity activity, Class screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The screen opens with an Intent that carries no extras.
        activity.startActivity(new Intent(activity, screen));
    }
}
