/*
 * Binds the view_back_toolbar layout, a LinearLayout root holding the IMG_back and imgOk images,
 * the TXT_title text and a content FrameLayout, to typed fields. inflate creates the tree and
 * calls bind, which resolves IMG_back, TXT_title, content and imgOk in that order. bind then
 * either returns the filled holder or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewBackToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView IMGBack;

    @NonNull
    public final TextView TXTTitle;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final ImageView imgOk;

    private ViewBackToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView IMGBack,
            @NonNull TextView TXTTitle, @NonNull FrameLayout content, @NonNull ImageView imgOk) {
        this.rootView = rootView;
        this.IMGBack = IMGBack;
        this.TXTTitle = TXTTitle;
        this.content = content;
        this.imgOk = imgOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBackToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBackToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false here so the returned view is the toolbar root; a true attachToParent
        // then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.view_back_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBackToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the error path after the block reports the exact
            // child that was missing; for example, a layout without imgOk yields a message ending
            // in id/imgOk.
            id = R.id.IMG_back;
            ImageView IMGBack = ViewBindings.findChildViewById(rootView, id);
            if (IMGBack == null) {
                break missingId;
            }

            id = R.id.TXT_title;
            TextView TXTTitle = ViewBindings.findChildViewById(rootView, id);
            if (TXTTitle == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imgOk;
            ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
            if (imgOk == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a root of another type only fails once all four
            // children are found.
            return new ViewBackToolbarBinding((LinearLayout) rootView, IMGBack, TXTTitle, content, imgOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
