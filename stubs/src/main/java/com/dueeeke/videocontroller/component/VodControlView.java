package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for DKPlayer's VodControlView control component (not served here): keeps whether the
 * bottom progress bar is shown.
 */
public class VodControlView extends FrameLayout {

    private boolean showBottomProgress = true;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBottomProgress(boolean show) {
        showBottomProgress = show;
    }
}
