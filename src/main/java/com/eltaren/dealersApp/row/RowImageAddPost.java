/*
 * Shows one image chosen for a post, together with its upload state and whether it is the feature
 * image. The row reads and changes shared state through the ViewImagePicker stored as its parent's
 * tag: path status, feature image, removal and retry. While attached, it listens on the event bus
 * for feature-image changes and upload progress of its own path. checkStatus maps a status of -1,
 * 1 or 0 to the progress circle, the dim overlay and the retry icon.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.eltaren.dealersApp.MyRecycleView.ViewBinder;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.utils.GlideLoadApp;
import com.eltaren.dealersApp.utils.ViewImagePicker;

import org.greenrobot.eventbus.Subscribe;

public class RowImageAddPost extends LinearLayout implements ViewBinder<String>, View.OnClickListener {
    private static final String TAG = "RowImageAddPost";
    /**
     * Local path or http(s) URL of the bound image; event handlers compare incoming paths against
     * it.
     */
    String path;
    int position = -1;
    ImageView mImg;
    Context context;
    ImageView featureImge;
    ImageView retry;
    /**
     * Last status passed to checkStatus, starting at -1; onAttachedToWindow reads it right after
     * setting it.
     */
    int status = -1;
    View dim;
    CircleProgress circle_progress;

    public RowImageAddPost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RowImageAddPost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Needs a parent; the tag is cast to ViewImagePicker, and a null tag makes the click do
        // nothing.
        ViewImagePicker tag = (ViewImagePicker) ((View) getParent()).getTag();
        if (tag != null) {
            tag.setFeatureImageID(path, featureImge);
        }
    }

    @Override
    public void bindViews(String item, int position) {
        String p = "";
        if (item.startsWith("http://") || item.startsWith("https://")) {
            p = (Uri.parse(item)).toString();
        } else {
            p = (Uri.parse("file://" + item)).toString();
        }
        // no_image stands in both while the image loads and when it fails.
        GlideLoadApp.GlideAppImg
                (
                        context,
                        p,
                        null,
                        R.mipmap.no_image,
                        R.mipmap.no_image
                ).into(mImg);
        // Progress kept for a different path would be wrong for this one, so it restarts at 0 when
        // the bound path changes.
        if (!item.equals(path)) {
            currentPercent = 0;
        }
        path = item;
        this.position = position;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment and undone in onDetachedFromWindow, so only attached
        // rows get events.
        EventBusHelper.register(this);
        Log.i(TAG, "onAttachedToWindow: " + path);
        ViewImagePicker tag = (ViewImagePicker) ((View) getParent()).getTag();
        if (tag != null) {
            // Restores the upload state from the picker and the last percent received, since
            // updates may have arrived while the row was not shown.
            checkStatus(tag.getPathStatus(path), currentPercent);
            // The feature icon is hidden first and shown again only for a finished upload that the
            // picker reports as the feature image.
            featureImge.setVisibility(GONE);
            if (status == 1) {
                if (tag.getIsFeatureImage(path)) {
                    featureImge.setVisibility(VISIBLE);
                } else {
                    // The first row claims the feature image when getFeatureImageID returns "-1";
                    // this only happens once its own upload has finished.
                    if (position == 0 && (tag.getFeatureImageID()).equals("-1")) {
                        tag.setFeatureImageID(path, featureImge);
                    }
                }
            }
        }

    }

    private void checkStatus(int i, int updatePercent) {
        try {
            // Stored before the null checks, so the status is kept even when the views are not
            // bound yet.
            status = i;
            if (retry == null) {
                return;
            }
            if (circle_progress == null) {
                return;
            }
            if (dim == null) {
                return;
            }
            retry.setVisibility(GONE);
            // -1 shows the progress circle at the given percent, 1 hides the circle and the dim
            // overlay, and 0 shows the retry icon over the dim overlay; the retry icon is hidden
            // first in every case.
            if (i == -1) {
                circle_progress.setVisibility(VISIBLE);
                circle_progress.setProgress(updatePercent);
            } else if (i == 1) {
                circle_progress.setVisibility(GONE);
                dim.setVisibility(GONE);
                circle_progress.setProgress(100);
            } else if (i == 0) {
                retry.setVisibility(VISIBLE);
                dim.setVisibility(VISIBLE);
                circle_progress.setVisibility(GONE);
            }
        } catch (Exception c) {
            Log.e(TAG, "checkStatus: ", c);

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i(TAG, "onDetachedFromWindow: " + path);
        EventBusHelper.unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBusHelper.SetFeatureImage featureImageEnvet) {
        // An empty path asks the first row to become the feature image; any other path shows the
        // icon only on the row with that path.
        if (featureImageEnvet.path.equals("")) {
            if (position == 0) {
                ViewImagePicker tag = (ViewImagePicker) ((View) getParent()).getTag();
                if (tag != null) {
                    tag.setFeatureImageID(path, featureImge);
                }

            }
        } else {
            if (featureImageEnvet.path.equals(path)) {
                featureImge.setVisibility(VISIBLE);
            }
        }

    }


    @Subscribe
    public void onEventMainThread(EventBusHelper.RemoveFeatureImage featureImageEnvet) {
        // "all" hides the icon on every row; any other value hides it on every row except the one
        // whose path matches.
        if (featureImageEnvet.path.equals("all")) {
            featureImge.setVisibility(GONE);
        } else if (!path.equals(featureImageEnvet.path)) {
            featureImge.setVisibility(GONE);
        }

    }

    /**
     * Last upload percent received for this path; onAttachedToWindow passes it back to
     * checkStatus.
     */
    int currentPercent;

    @Subscribe
    public void onEventMainThread(EventBusHelper.UpdateStatus event) {
        // Paths are matched without regard to case; the percent is saved at once, and the view
        // update is posted to the main looper.
        if (path.equalsIgnoreCase(event.path)) {
            currentPercent = event.percent;
            new Handler(Looper.getMainLooper())
                    .post(() -> checkStatus(event.status, event.percent));

        }
    }

    protected void delete() {
        ViewImagePicker tag = (ViewImagePicker) ((View) getParent()).getTag();
        if (tag != null) {
            // The picker removes this path; the row does not change its own views here.
            tag.removePath(path);
        }
    }

    protected void retry() {
        ViewImagePicker tag = (ViewImagePicker) ((View) getParent()).getTag();
        if (tag != null) {
            tag.reTryupload(path);
            // The circle restarts at 0 until UpdateStatus events report new progress.
            circle_progress.setVisibility(VISIBLE);
            circle_progress.setProgress(0);
        }
    }

    @Override
    public void bindViews(String item, int parentPosition, int position) {

    }
}
