/*
 * Shows a full-screen, swipeable gallery of car images passed in as a JSON array. onCreate parses
 * the "images" extra with Gson into the images list and sets the title text. Only when that list
 * is non-empty does it attach a FullScreenImageAdapter and a circle indicator to the pager. The
 * adapter reads the outer images list for its count and pages, and hands each page's views to
 * showImage, which loads the large image through GlideLoadApp. Tapping the title or the toolbar
 * home button closes the screen.
 */
package com.eltaren.dealersApp.modules.car;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.TImages;
import com.eltaren.dealersApp.utils.GlideLoadApp;
import com.eltaren.dealersApp.utils.RtlViewPager;
import com.eltaren.dealersApp.utils.TouchImageView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;

public class GallerySlider extends AppCompatActivity {

    /**
     * Stays null when the "images" extra is missing or empty; the pager is then left without an
     * adapter or indicator.
     */
    private ArrayList<TImages> images;
    private Bundle bundle;


    TextView tv_title;

    private void setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_item_gallery_pager);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GallerySlider.this.finish();
            }
        });
        setupToolbar();
        // Without extras there is nothing to show, so the activity closes at once and skips the
        // rest of setup.
        bundle = this.getIntent().getExtras();
        if (bundle == null) {
            this.finish();
            return;
        }
        if (!TextUtils.isEmpty(bundle.getString("images"))) {
            String images_string = bundle.getString("images");
            Gson gson = new Gson();
            TImages[] mImages = gson.fromJson(images_string, TImages[].class);
            this.images = new ArrayList<>(Arrays.asList(mImages));
        }
        String title = bundle.getString("title");
        tv_title.setText(title);
        if (this.images != null && this.images.size() > 0) {
            RtlViewPager viewPager = findViewById(R.id.view_pager);
            viewPager.setAdapter(new FullScreenImageAdapter(this));
            CirclePageIndicator titleIndicator = findViewById(R.id.indicator);
            titleIndicator.setViewPager(viewPager);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Makes the spinner visible before loading starts; GlideLoadApp receives both the big URL and
     * its alternate, the no_image resource twice, the progress bar and the target view.
     */
    private void showImage(TImages timage, ImageView imageView, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        GlideLoadApp.loadImages(this, timage.getUrlBig(), timage.getUrlBigAlt(), progressBar, R.mipmap.no_image, R.mipmap.no_image, imageView);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages are keyed by their own root view, so isViewFromObject is a plain identity check and
     * destroyItem removes that same view.
     */
    public class FullScreenImageAdapter extends PagerAdapter {

        private Activity _activity;
        private LayoutInflater inflater;

        // constructor
        public FullScreenImageAdapter(Activity activity) {
            this._activity = activity;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh page layout is inflated for each position and added to the container; the
            // returned view doubles as the page key.
            inflater = (LayoutInflater) _activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image,
                    container, false);

            ProgressBar progressBar = viewLayout.findViewById(R.id.loading);
            TouchImageView imageView = viewLayout.findViewById(R.id.imgDisplay);
            showImage(images.get(position), imageView, progressBar);


            container.addView(viewLayout);

            return viewLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires layout_fullscreen_image to have a RelativeLayout root; any other
            // root makes page removal throw ClassCastException.
            container.removeView((RelativeLayout) object);

        }
    }
}
