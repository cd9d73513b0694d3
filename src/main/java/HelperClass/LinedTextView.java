/*
 * Draws a light grey rule under each text line before the normal text drawing, so the text sits on
 * top of the rules.
 */
package HelperClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that rules a line under each line of its text.
 */
public class LinedTextView extends TextView {
    private final Paint paint = new Paint();

    public LinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#dddddd"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < getLineCount(); i++) {
            // getLineBounds returns line i's baseline, and 4 px lower puts the rule just under the
            // letters.
            int y = getLineBounds(i, null) + 4;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
        // Called after the rules so the text is painted over them.
        super.onDraw(canvas);
    }
}
