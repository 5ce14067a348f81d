/*
 * Stacks each control component at full size; the four setters only store flags, which here,
 * unlike DKPlayer, change nothing.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for DKPlayer's StandardVideoController (not served here): a FrameLayout holding the
 * control components and the controller's settings. It controls no real player.
 */
public class StandardVideoController extends FrameLayout {

    private boolean enableOrientation;
    private boolean canChangePosition;
    private boolean enableInNormal;
    private boolean gestureEnabled;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addControlComponent(View... components) {
        for (View component : components)
            addView(component, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public void setEnableInNormal(boolean enableInNormal) {
        this.enableInNormal = enableInNormal;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }
}
