package com.elviro.rahrahianrameza96;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;

/**
 * The application. Its statics are shared by every screen: the context, the app font and
 * the flags that one screen sets for the next.
 */
public class G extends Application {

    public static Context context;
    public static Context appContext;
    public static Typeface typeface;
    public static LayoutInflater inflater;

    // Part of the detail database password, beside the device's android_id.
    public static final String dbKey = "rahrahian96";

    public static boolean openAtLastPage = false;
    public static int scrollPosition = 0;
    public static boolean fromSearch = false;
    public static int selectedTab = 0;
    public static boolean openedFromList = false;
    public static boolean returnToCaller = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        initContext(appContext);
        inflater = LayoutInflater.from(appContext);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
    }

    /**
     * Points the shared context and inflater at the screen being shown.
     */
    public static void init(Activity activity) {
        initContext(activity);
        inflater = LayoutInflater.from(activity);
    }

    public static void initContext(Context c) {
        context = c;
    }

    /**
     * ASCII digits become Persian ones: "12" gives "۱۲".
     */
    public static String localize(String s) {
        StringBuilder builder = new StringBuilder(s);
        for (int i = 0; i < builder.length(); i++) {
            char c = builder.charAt(i);
            if (c >= '0' && c <= '9')
                builder.setCharAt(i, (char) ('۰' + c - '0'));
        }
        return builder.toString();
    }

    public static String fixText(String s) {
        return localize(s);
    }

    public static String formatDigits(String s) {
        return localize(s);
    }

    /**
     * A page's plain text: each markup tag becomes a space, so the words on either side stay
     * apart and every word is kept.
     */
    public static String decodeText(String s) {
        return s.replaceAll("<[^>]*>", " ");
    }
}
