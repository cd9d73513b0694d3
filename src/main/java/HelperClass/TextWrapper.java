/*
 * Breaks text into lines no wider than a pixel width, as measured by a TextPaint. It then widens
 * short lines by doubling spaces and returns the result as a SpannableString at the paint's text
 * size. layout must be called first, since it sets maxWidth and paint before wrapText reads them.
 * wrapText fills the wrappedText field and hands it to padLines. wrappedText is only ever appended
 * to, so it keeps the lines of every earlier layout call on the same instance.
 */
package HelperClass;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;

import com.elviro.rahrahianrameza96.G;

public class TextWrapper {
    /**
     * The target line width in pixels, set by layout.
     */
    private int maxWidth;
    private TextPaint paint;
    /**
     * Collects the wrapped lines, each ending in "\n".
     */
    String wrappedText = "";

    private int getMaxWidth() {
        return this.maxWidth;
    }

    // Widens short lines by doubling spaces until they reach the target width
    private SpannableString padLines(TextPaint textPaint, String wrappedText, int maxWidth) {
        // The width check runs before each widening, so a line can overshoot maxWidth by one
        // space. Empty lines have width 0 and are left alone.
        float fSize = textPaint.getTextSize();
        // Example: in "a b c" the search starts at index 2, so the first widening picks the space
        // at 3 and gives "a b  c". The next search, from 5, finds no space and wraps round to the
        // space at 1, giving "a  b  c". A line with no space after position 0 is left as it is.
        String[] wordWrap = wrappedText.split("\n");
        for (int jj = 0; jj < wordWrap.length; jj++) {
            int index = 0;
            float width = textPaint.measureText(wordWrap[jj]);
            String str = wordWrap[jj];
            while (width < maxWidth && width > 0) {
                index += 2;
                index = str.indexOf(" ", index);
                if (index == -1) {
                    index = str.indexOf(" ", 1);
                    if (index == -1) {
                        break;
                    }
                }
                str = str.substring(0, index) + "  " + str.substring(index + 1, str.length());
                width = textPaint.measureText(str);
            }
            wordWrap[jj] = str;
        }
        String txt = "";

        for (String str : wordWrap) {
            txt = txt + str + "\n";
        }
        // The size span uses the paint size cut to an int, so 17.9 becomes 17.
        SpannableString ss = new SpannableString(txt);
        // Every line, including the last, ends with "\n".
        ss.setSpan(new AbsoluteSizeSpan((int) fSize), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Splits txt into paragraphs, then into words on single spaces. Words are added one at a time,
     * each with a trailing space, until the measured width reaches or passes maxWidth. Example
     * with maxWidth 50, where each "xx " is 30 wide: "aa bb cc" wraps to "aa", "bb" and "cc",
     * since any two words measure 60.
     */
    private SpannableString wrapText(String txt) {
        String strWord = "";
        String[] lineBreakStrings = txt.split("\n");
        for (int i = 0; i < lineBreakStrings.length; i++) {
            String[] words = lineBreakStrings[i].split(" ");
            for (int j = 0; j < words.length; j++) {
                strWord = strWord + words[j] + " ";
                float txtLen = this.paint.measureText(strWord);
                // An exact fit ends the line with the current word included.
                if (((float) getMaxWidth()) == txtLen) {
                    this.wrappedText += strWord.trim() + "\n";
                    strWord = "";
                } else if (((float) getMaxWidth()) < txtLen) {
                    int lastWordLen = words[j].length();
                    // This drops the last word and its trailing space. j-- then retries that word
                    // at the start of the next line. A word wider than a whole line gets its own.
                    strWord = strWord.substring(0, (strWord.length() - lastWordLen) - 1);
                    if (strWord.trim().length() != 0) {
                        this.wrappedText += strWord.trim() + "\n";
                        strWord = "";
                        j--;
                    } else {
                        this.wrappedText += words[j] + "\n";
                        strWord = "";
                    }
                } else if (j == words.length - 1) {
                    // The last word of a paragraph always closes its line, so the line breaks in
                    // txt are kept.
                    this.wrappedText += strWord.trim() + "\n";
                    strWord = "";
                }
            }
        }
        return padLines(this.paint, this.wrappedText, getMaxWidth());
    }

    /**
     * Grows a text size in steps of 0.3, starting from the paint's size. It stops once spaceCount
     * spaces, rounded up to an even count, are wider than txtWidth, or once the size reaches 50,
     * and returns the last size set. Example: a spaceCount of 3 measures four spaces. A starting
     * size of 50 or more is returned unchanged. layout must have set paint first.
     */
    public float fitTextSize(float txtWidth, int spaceCount) {
        String s;
        TextPaint tp = new TextPaint( 
                                     Paint.ANTI_ALIAS_FLAG);
        tp.setTextAlign(Paint.Align.RIGHT);
        tp.setTextSize(this.paint.getTextSize());
        tp.setTypeface(G.typeface);
        String sp = "";
        for (int i = 0; i < spaceCount; i++) {
            sp = sp + " ";
        }
        if (sp.length() % 2 == 0) {
            s = sp;
        } else {
            s = sp + " ";
        }
        float size = tp.getTextSize();
        while (((double) size) < 50.0d) {
            tp.setTextSize(size);
            if (txtWidth < tp.measureText(s)) {
                break;
            }
            size = (float) (((double) size) + 0.3d);
        }
        Log.d("tag", "size : " + tp.getTextSize());
        return tp.getTextSize();
    }

    /**
     * Counts only the ' ' character; tabs and other whitespace are not counted.
     */
    public int countSpaces(String txt) {
        int count = 0;
        for (char c : txt.toCharArray()) {
            if (c == ' ') {
                count++;
            }
        }
        return count;
    }

    /**
     * Stores the width and paint that wrapText and padLines use, then wraps label.
     */
    public SpannableString layout(String label, TextPaint paint, int width) {
        this.maxWidth = width;
        this.paint = paint;
        return wrapText(label);
    }
}
