package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for DKPlayer's PrepareView control component (not served here): an empty layer of the
 * controller.
 */
public class PrepareView extends FrameLayout {

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
