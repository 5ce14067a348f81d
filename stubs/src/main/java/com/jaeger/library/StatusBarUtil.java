package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for StatusBarUtil (not served here): the plain window work of drawing the layout
 * under a transparent or translucent status bar.
 */
public class StatusBarUtil {

    /** Transparent status bar; the activity's content keeps clear of it (fitsSystemWindows). */
    public static void setTransparent(Activity activity) {
        layoutUnderStatusBar(activity, Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(true);
            if (root instanceof ViewGroup) ((ViewGroup) root).setClipToPadding(true);
        }
    }

    /**
     * Status bar tinted black with statusBarAlpha (0..255) over a DrawerLayout: the drawer is drawn
     * under the status bar, the drawer's content keeps clear of it.
     */
    public static void setTranslucentForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int statusBarAlpha) {
        layoutUnderStatusBar(activity, Color.argb(statusBarAlpha, 0, 0, 0));
        drawerLayout.setFitsSystemWindows(false);
        View content = drawerLayout.getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(true);
            if (content instanceof ViewGroup) ((ViewGroup) content).setClipToPadding(true);
        }
        for (int i = 1; i < drawerLayout.getChildCount(); i++) drawerLayout.getChildAt(i).setFitsSystemWindows(false);
    }

    private static void layoutUnderStatusBar(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(statusBarColor);
    }
}
