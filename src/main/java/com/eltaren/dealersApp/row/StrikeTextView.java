/*
 * A TextView that shows its text over the strike drawable, which every constructor sets as its
 * background.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltaren.dealersApp.R;

public class StrikeTextView extends TextView {
    public StrikeTextView(Context context) {
        super(context);
        initStrike(context);
    }

    public StrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStrike(context);
    }

    public StrikeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStrike(context);
    }

    public StrikeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStrike(context);
    }

    public Paint paint;

    private void initStrike(Context context) {
        // This runs after the superclass constructor has applied the XML attributes, so it
        // replaces any background set in layout XML.
        setBackgroundResource(R.drawable.strike);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Adds nothing to TextView's drawing, so the strike comes only from the background.
        super.onDraw(canvas);
    }
}
