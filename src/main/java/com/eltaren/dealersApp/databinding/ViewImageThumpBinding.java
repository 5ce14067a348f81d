/*
 * Binds the view_image_thump layout, a RowThump_ root with one ImageView, to typed fields; the
 * fromGallery field and getRoot both return that root. inflate builds the tree and calls bind,
 * which fails with a NullPointerException naming image if that child is missing.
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

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.row.RowThump_;

public final class ViewImageThumpBinding implements ViewBinding {
    @NonNull
    private final RowThump_ rootView;

    @NonNull
    public final RowThump_ fromGallery;

    @NonNull
    public final ImageView image;

    private ViewImageThumpBinding(@NonNull RowThump_ rootView, @NonNull RowThump_ fromGallery,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.fromGallery = fromGallery;
        this.image = image;
    }

    @Override
    @NonNull
    public RowThump_ getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageThumpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImageThumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so bind gets the RowThump_ root; when attachToParent is true it is then
        // added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.view_image_thump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewImageThumpBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root of another type fails with
        // ClassCastException even if image is present.
        RowThump_ fromGallery = (RowThump_) rootView;

        int id;
        // With one child the block can only exit through image, so id always equals R.id.image on
        // the error path.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ViewImageThumpBinding((RowThump_) rootView, fromGallery, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
