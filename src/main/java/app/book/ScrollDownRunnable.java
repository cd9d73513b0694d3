/*
 * Scrolls the main holder's screenshot strip to its right end, so the holder passed in must be a
 * BookPageMainHolder.
 */
package app.book;

import android.view.View;

class ScrollDownRunnable implements Runnable {
    final AboutBookAdapter owner;
    final BookPageHolder holder;

    ScrollDownRunnable(AboutBookAdapter owner, BookPageHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    public void run() {
        ((BookPageMainHolder) holder).screenshotScroll.fullScroll(View.FOCUS_RIGHT);
    }
}
