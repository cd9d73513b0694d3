/*
 * While the slider is touched, shows a snack with the localized page at the slider's value: it
 * appears on press, its text changes on move, and it hides on release.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.view.MotionEvent;
import android.view.View;

import com.elviro.rahrahianrameza96.G;

/**
 * While the slider is held, the snack shows the page under it; it hides on release.
 */
class ShowbookSliderTouchListener implements View.OnTouchListener {
    final Showbook showbook;

    ShowbookSliderTouchListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Clamped to the last index, so a slider value of 10 with ten pages still reads index 9.
        int index = Math.min(showbook.slider.getValue(), showbook.pageList.size() - 1);
        String page = G.localize((String) showbook.pageList.get(index));
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            showbook.showSnack(page);
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
            showbook.snackView.setText(page);
        else if (event.getAction() == MotionEvent.ACTION_UP)
            showbook.hideSnack();
        // Returning false passes the touch on to the slider, so the slider still moves.
        return false;
    }
}
