/*
 * Binds the view_image_item layout, whose root must be a RowImageAddPost_, to its image, delete,
 * retry and featureImge ImageViews, a dim view and a CircleProgress. inflate builds the tree and
 * passes it to bind, which looks up each child by id and creates the holder only when all exist,
 * otherwise throwing a NullPointerException naming the first missing id. The fromGallery field is
 * the root itself, so it and getRoot return the same object.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.row.RowImageAddPost_;

public final class ViewImageItemBinding implements ViewBinding {
    @NonNull
    private final RowImageAddPost_ rootView;

    @NonNull
    public final CircleProgress circleProgress;

    @NonNull
    public final ImageView delete;

    /**
     * Typed as plain View, so any view class carrying the dim id satisfies the binding.
     */
    @NonNull
    public final View dim;

    @NonNull
    public final ImageView featureImge;

    @NonNull
    public final RowImageAddPost_ fromGallery;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView retry;

    private ViewImageItemBinding(@NonNull RowImageAddPost_ rootView, @NonNull CircleProgress circleProgress,
            @NonNull ImageView delete, @NonNull View dim, @NonNull ImageView featureImge,
            @NonNull RowImageAddPost_ fromGallery, @NonNull ImageView image, @NonNull ImageView retry) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.delete = delete;
        this.dim = dim;
        this.featureImge = featureImge;
        this.fromGallery = fromGallery;
        this.image = image;
        this.retry = retry;
    }

    @Override
    @NonNull
    public RowImageAddPost_ getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the RowImageAddPost_ root, not parent, reaches bind;
        // attaching afterwards needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewImageItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run circle_progress, delete, dim, featureImge, image, retry, and id is set just
        // before each one so the error path can name the exact child that broke the chain.
        missingId: {
            id = R.id.circle_progress;
            CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.dim;
            View dim = ViewBindings.findChildViewById(rootView, id);
            if (dim == null) {
                break missingId;
            }

            id = R.id.featureImge;
            ImageView featureImge = ViewBindings.findChildViewById(rootView, id);
            if (featureImge == null) {
                break missingId;
            }

            // fromGallery needs no lookup; placing the cast after the first four checks means a
            // missing circle_progress, delete, dim or featureImge is reported before a wrong root
            // type throws ClassCastException.
            RowImageAddPost_ fromGallery = (RowImageAddPost_) rootView;

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.retry;
            ImageView retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            return new ViewImageItemBinding((RowImageAddPost_) rootView, circleProgress, delete, dim, featureImge,
                    fromGallery, image, retry);
        }
        // getResourceName maps the failing int id to a package:id/name string, for example one
        // ending in id/retry when only retry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
