/*
 * Binds the view_add_post_images layout to typed child fields: inflate builds the view tree and
 * passes it to bind, which looks up every required child by id and only then creates the holder.
 * The root must be a ViewImagePicker_, and both getRoot and the public ImagePicker field return
 * that same root object. If any listed child is absent, binding stops with a NullPointerException
 * naming that id, so a caller gets either a fully filled instance or none.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.utils.ViewImagePicker_;

public final class ViewAddPostImagesBinding implements ViewBinding {
    @NonNull
    private final ViewImagePicker_ rootView;

    @NonNull
    public final ViewImagePicker_ ImagePicker;

    @NonNull
    public final TextView btnCall;

    @NonNull
    public final TextView error;

    @NonNull
    public final LinearLayout fromCamera;

    @NonNull
    public final LinearLayout fromGallery;

    @NonNull
    public final FrameLayout postidview;

    @NonNull
    public final BaseRecyclerView recycleView;

    @NonNull
    public final FrameLayout sendImages;

    /**
     * Private, so instances exist only through bind, after each child has been found non-null.
     */
    private ViewAddPostImagesBinding(@NonNull ViewImagePicker_ rootView, @NonNull ViewImagePicker_ ImagePicker,
            @NonNull TextView btnCall, @NonNull TextView error, @NonNull LinearLayout fromCamera,
            @NonNull LinearLayout fromGallery, @NonNull FrameLayout postidview,
            @NonNull BaseRecyclerView recycleView, @NonNull FrameLayout sendImages) {
        this.rootView = rootView;
        this.ImagePicker = ImagePicker;
        this.btnCall = btnCall;
        this.error = error;
        this.fromCamera = fromCamera;
        this.fromGallery = fromGallery;
        this.postidview = postidview;
        this.recycleView = recycleView;
        this.sendImages = sendImages;
    }

    @Override
    @NonNull
    public ViewImagePicker_ getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddPostImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddPostImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true and adds the view
        // afterwards, so bind always receives the layout root rather than the parent; parent must
        // then be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_add_post_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddPostImagesBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before missing children are checked.
        ViewImagePicker_ ImagePicker = (ViewImagePicker_) rootView;

        int id;
        // Each step writes its id into id before the lookup, so a break leaves id holding the
        // first missing child in this order; if error were absent, the thrown message would end
        // with a name like package:id/error.
        missingId: {
            id = R.id.btn_call;
            TextView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.fromCamera;
            LinearLayout fromCamera = ViewBindings.findChildViewById(rootView, id);
            if (fromCamera == null) {
                break missingId;
            }

            id = R.id.fromGallery;
            LinearLayout fromGallery = ViewBindings.findChildViewById(rootView, id);
            if (fromGallery == null) {
                break missingId;
            }

            id = R.id.postidview;
            FrameLayout postidview = ViewBindings.findChildViewById(rootView, id);
            if (postidview == null) {
                break missingId;
            }

            id = R.id.recycleView;
            BaseRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.sendImages;
            FrameLayout sendImages = ViewBindings.findChildViewById(rootView, id);
            if (sendImages == null) {
                break missingId;
            }

            return new ViewAddPostImagesBinding((ViewImagePicker_) rootView, ImagePicker, btnCall, error, fromCamera,
                    fromGallery, postidview, recycleView, sendImages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
