/*
 * Launches one screen under Robolectric with native graphics, prints every visible non-empty text
 * in its view tree, then draws the whole window into a PNG. The test sets a secure android_id
 * first and picks the screen class from the screen system property. setupActivity takes the
 * activity through create, start, resume and visible before the decor view is read, so the view
 * has its laid-out size by then.
 */
package com.elviro.rahrahianrameza96;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviro.rahrahianrameza96.activitys.FirstPageColected;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone would: the launcher screen under Robolectric, on a device with an
 * android_id. It prints the texts the screen shows and writes target/screen.png.
 * Run with: mvn test -Dtest=StartApp (-Dscreen=com.elviro...activitys.Other for another screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "5e1f0a7c93d2b864");
        // Any activity class name can be passed here; without the property the launcher screen is
        // used.
        Class screen = Class.forName(System.getProperty("screen", FirstPageColected.class.getName()));
        Activity activity = (Activity) Robolectric.setupActivity(screen);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE hides its whole subtree, so texts
     * under hidden or gone parents are never printed.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
