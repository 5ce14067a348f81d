package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for DKPlayer's CompleteView control component (not served here): an empty layer of the
 * controller.
 */
public class CompleteView extends FrameLayout {

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
