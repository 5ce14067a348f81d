/*
 * Replaces the platform's default and named system typefaces with fonts loaded from the app's
 * assets, using reflection on private Typeface members. loadFonts builds a map from family names
 * to regular or bold typefaces and hands it to overrideFonts. On Lollipop and later, overrideFonts
 * patches the system font map; on older versions it patches the static Typeface fields; on every
 * version it then resets the default typefaces. Failures inside the reflection steps are logged
 * and skipped, not thrown.
 */
package com.eltaren.dealersApp.modules.app.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"StatementWithEmptyBody", "unchecked"})
public class FontsOverride {
    // Used only to reach the asset manager when each typeface is created.
    private Context context;

    // The values 1, 2 and 3 match Typeface.BOLD, ITALIC and BOLD_ITALIC, the styles that
    // Typeface.create accepts.
    private static final int BOLD = 1;
    private static final int BOLD_ITALIC = 3;
    private static final int ITALIC = 2;
    private static final int LIGHT = 4;
    private static final int CONDENSED = 5;
    private static final int THIN = 6;
    private static final int MEDIUM = 7;
    private static final int REGULAR = 8;

    public FontsOverride(Context context) {
        this.context = context;
    }

    public void loadFonts() {
        Map<String, Typeface> newMap = new HashMap<>();

        // These calls run outside any try block, so a missing asset makes createFromAsset throw
        // from loadFonts before any system font is changed.
        final Typeface regular = getTypeface("DroidKufi-Regular.ttf", REGULAR), serif = getTypeface("DroidKufi-Regular.ttf", REGULAR);
        final Typeface bold = getTypeface("DroidKufi-Bold.ttf", BOLD), italic = getTypeface("DroidKufi-Regular.ttf", ITALIC);
        final Typeface light = getTypeface("DroidKufi-Regular.ttf", LIGHT);
        final Typeface condensed = getTypeface("DroidKufi-Regular.ttf", CONDENSED);
        final Typeface thin = getTypeface("DroidKufi-Regular.ttf", THIN), medium = getTypeface("DroidKufi-Regular.ttf", MEDIUM);

        newMap.put("sans", regular);
        newMap.put("serif", serif);
        newMap.put("sans-serif", regular);
        newMap.put("sans-serif-bold", bold);

        newMap.put("sans-serif-italic", italic);
        newMap.put("sans-serif-light", light);
        newMap.put("sans-serif-condensed", condensed);
        newMap.put("sans-serif-thin", thin);
        newMap.put("sans-serif-medium", medium);
        // sans-serif-black reuses the medium typeface; every entry except the bold one comes from
        // the regular asset file.
        newMap.put("sans-serif-black", medium);

        overrideFonts(newMap);
    }

    private void overrideFonts(Map<String, Typeface> newMap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
                staticField.setAccessible(true);

                // Entries in newMap overwrite system fonts of the same name while other families
                // stay; if the existing map is null, newMap alone is installed.
                final Map<String, Typeface> existingFonts = (Map<String, Typeface>) staticField.get(null);
                if(existingFonts != null) {
                    existingFonts.putAll(newMap);
                    newMap = existingFonts;
                }
                staticField.set(null, newMap);
                staticField.setAccessible(false);
            } catch (Exception e) {
                Log.e("TypefaceUtil", "Cannot set custom fonts");
            }
        }
        else {
            // Older versions have no font map, so each key is treated as the name of a static
            // Typeface field; keys such as "sans" have no such field and are skipped after the
            // NoSuchFieldException is printed.
            final Map<String, Typeface> fontsMap = new HashMap<>();
            final Typeface fallback = getTypeface("DroidKufi-Regular.ttf", REGULAR);
            fontsMap.put("DEFAULT", fallback);
            fontsMap.put("MONOSPACE", fallback);
            fontsMap.put("SERIF", fallback);
            fontsMap.put("SANS_SERIF", fallback);
            fontsMap.put("DEFAULT_BOLD", getTypeface("DroidKufi-Bold.ttf", BOLD));
            newMap.putAll(fontsMap);
            for (Map.Entry<String, Typeface> entry : newMap.entrySet()) {
                try {
                    final Field staticField = Typeface.class.getDeclaredField(entry.getKey());
                    staticField.setAccessible(true);
                    staticField.set(null, entry.getValue());
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // One try wraps all these steps, so the first lookup that fails skips the rest, including
        // setDefault.
        try {
            Field mDefault = Typeface.class.getDeclaredField("DEFAULT");
            mDefault.setAccessible(true);
            mDefault.set(null, getTypeface("DroidKufi-Regular.ttf", REGULAR));

            Field mDefaultBold = Typeface.class.getDeclaredField("DEFAULT_BOLD");
            mDefaultBold.setAccessible(true);
            mDefaultBold.set(null, getTypeface("DroidKufi-Bold.ttf", BOLD));

            Field mSansSerif = Typeface.class.getDeclaredField("SANS_SERIF");
            mSansSerif.setAccessible(true);
            mSansSerif.set(null, getTypeface("DroidKufi-Regular.ttf", REGULAR));

            Field mSerif = Typeface.class.getDeclaredField("SERIF");
            mSerif.setAccessible(true);
            mSerif.set(null, getTypeface("DroidKufi-Regular.ttf", REGULAR));

            Field mMonospace = Typeface.class.getDeclaredField("MONOSPACE");
            mMonospace.setAccessible(true);
            mMonospace.set(null, getTypeface("DroidKufi-Regular.ttf", REGULAR));

            // setDefault
            Method mSetDefault = Typeface.class.getDeclaredMethod("setDefault", Typeface.class);
            mSetDefault.setAccessible(true);
            mSetDefault.invoke(null, getTypeface("DroidKufi-Regular.ttf", REGULAR));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Typeface getTypeface(String font, int style) {
        // Each call loads the asset again, so a family used in several places gets a separate
        // Typeface object each time.
        return Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/" + font), style);
    }
}
