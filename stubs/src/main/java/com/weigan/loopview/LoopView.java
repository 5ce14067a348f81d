package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LoopView wheel picker (not served here): draws the items as a vertical wheel
 * with the selected one in the middle. Dragging scrolls it and it settles on the nearest item; a
 * tap above or below the middle moves one item up or down. Each time it settles the listener gets
 * the selected index.
 */
public class LoopView extends View {

    private final List<String> items = new ArrayList<>();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final float itemHeight;
    private OnItemSelectedListener listener;
    private int selectedIndex;
    /** Scroll position in pixels; item i is in the middle at i * itemHeight. */
    private float offset;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.2f;
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.rgb(0x31, 0x31, 0x31));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize * 0.85f);
        outerPaint.setColor(Color.rgb(0x8a, 0x8a, 0x8a));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        if (selectedIndex >= this.items.size()) selectedIndex = 0;
        offset = selectedIndex * itemHeight;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the item at position in the middle, without calling the listener. */
    public void setInitPosition(int position) {
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        offset = position * itemHeight;
        invalidate();
    }

    /** Stand-in hook (also what a finished scroll does): settles on index and tells the listener. */
    public void selectItem(int index) {
        if (items.isEmpty()) return;
        selectedIndex = Math.max(0, Math.min(items.size() - 1, index));
        offset = selectedIndex * itemHeight;
        invalidate();
        if (listener != null) listener.onItemSelected(selectedIndex);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = offset;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    float max = (items.size() - 1) * itemHeight;
                    offset = Math.max(0, Math.min(max, downOffset + downY - event.getY()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    selectItem(Math.round(offset / itemHeight));
                } else {
                    float center = getHeight() / 2f;
                    if (event.getY() < center - itemHeight / 2) selectItem(selectedIndex - 1);
                    else if (event.getY() > center + itemHeight / 2) selectItem(selectedIndex + 1);
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                selectItem(Math.round(offset / itemHeight));
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int first = Math.max(0, (int) Math.floor((offset - centerY) / itemHeight));
        int last = Math.min(items.size() - 1, (int) Math.ceil((offset + centerY) / itemHeight));
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            boolean middle = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = middle ? centerPaint : outerPaint;
            canvas.drawText(items.get(i), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // lines above and below the middle item
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, outerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, outerPaint);
    }
}
