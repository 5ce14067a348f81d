/*
 * Shows one color choice in a list: a tinted circle or a block icon, the color name, and a
 * background that marks the selected entry. bindViews stores the item and its position, and
 * onClick hands that position to the registered OnItemRowClickListener. circle_color and val must
 * already be set, as RowDataColor_ does in onViewChanged, before bindViews is first called.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltaren.dealersApp.MyRecycleView.ViewBinder;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.DataColor;
import com.eltaren.dealersApp.utils.OnItemRowClickListener;

public class RowDataColor extends RelativeLayout implements ViewBinder<DataColor>, View.OnClickListener {
    Context context;
    ImageView circle_color;
    TextView val;
    /**
     * Position from the last bindViews; it is what onClick reports.
     */
    int pos;
    DataColor dataColor;
    private OnItemRowClickListener listener;
    /**
     * The circle image taken from circle_color on the first bind, kept so it can be put back after
     * a bind that swapped in ic_block.
     */
    private Drawable circleDrawable;

    public RowDataColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RowDataColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setOnClickListener(this);
    }


    @Override
    public void bindViews(DataColor dataColor, int position) {
        this.dataColor = dataColor;
        this.pos = position;
        // Captured before any swap; if the first item had id 9, the ic_block image replacing it
        // would otherwise leave nothing to restore on later binds.
        if (circleDrawable == null) circleDrawable = circle_color.getDrawable();
        if (dataColor.getId() == 9) {
            // The filter is cleared so the block icon keeps its own colors instead of the previous
            // item's tint.
            circle_color.clearColorFilter();
            circle_color.setImageResource(R.drawable.ic_block);
        } else {
            circle_color.setImageDrawable(circleDrawable);
            // SRC_IN paints the item's color over the circle's opaque pixels and keeps its
            // transparent edges.
            circle_color.setColorFilter(dataColor.getColor(), PorterDuff.Mode.SRC_IN);
        }

        val.setText(dataColor.getColorName());
        // Every bind sets the background in both cases, so a selected highlight from earlier does
        // not carry over.
        if (dataColor.isSelect()) {
            setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    public void setListener(OnItemRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored.
        if (listener != null) {
            listener.onItemClick(v, pos);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void bindViews(DataColor item, int parentPosition, int position) {

    }
}
