package com.elviro.rahrahianrameza96.activitys;

import com.rey.material.widget.Slider;

/**
 * Moving the slider moves the pager to the page at its value.
 */
class ShowbookPositionListener implements Slider.OnPositionChangeListener {
    final Showbook showbook;

    ShowbookPositionListener(Showbook showbook) {
        this.showbook = showbook;
    }

    @Override
    public void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
        if (fromUser)
            showbook.pager.setCurrentItem(newValue);
    }
}
