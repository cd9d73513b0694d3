/*
 * Hides the snack view when its slide-out animation ends, so the hidden snack takes no space; the
 * start and repeat events need no work.
 */
package com.elviro.rahrahianrameza96.activitys;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the snack once it has slid down.
 */
class ShowbookSnackAnimationListener implements Animation.AnimationListener {
    final Showbook showbook;

    ShowbookSnackAnimationListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        showbook.snackView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
