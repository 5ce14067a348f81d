/*
 * Row that displays one CarDetailsObj as a key text, a value text and an icon. The three view
 * fields are assigned by RowCarDetails_ after inflation, so bindViews depends on that lookup
 * having run first.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltaren.dealersApp.MyRecycleView.ViewBinder;
import com.eltaren.dealersApp.models.CarDetailsObj;

public class RowCarDetails extends RelativeLayout implements ViewBinder<CarDetailsObj> {

    TextView key, value;
    ImageView icon;

    public RowCarDetails(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RowCarDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Key and value go through String.valueOf, so non-string values are shown in their string
     * form. The icon is always set from getResIcon.
     */
    @Override
    public void bindViews(final CarDetailsObj obj, int position) {
        key.setText(String.valueOf(obj.getKey()));
        value.setText(String.valueOf(obj.getValue()));
        icon.setImageResource(obj.getResIcon());
    }

    @Override
    public void bindViews(CarDetailsObj obj, int position, int row) {
    }


}
