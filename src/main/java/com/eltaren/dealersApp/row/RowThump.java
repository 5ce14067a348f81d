package com.eltaren.dealersApp.row;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eltaren.dealersApp.MyRecycleView.ViewBinder;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.utils.GlideLoadApp;

public class RowThump extends LinearLayout implements ViewBinder<String> {
    /**
     * Kept for the Glide call in bindViews.
     */
    Context context;
    ImageView image;

    public RowThump(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public RowThump(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Only logs the instance, under the tag RowDealer.
        Log.i("RowDealer", "init:" + toString());
    }

    @Override
    public void bindViews(String model, int position, int allSize) {

    }

    @Override
    public void bindViews(String model, int position) {
        String url = model;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = Uri.parse("file://" + model).toString();
        } else {
            url = Uri.parse(url).toString();
        }

        // With a null progress bar this uses the overload that has no alternate URL, so a failed
        // load just shows no_image.
        GlideLoadApp.GlideAppImg(context, url, null, R.mipmap.no_image, R.mipmap.no_image).into(image);
    }

}
