/*
 * Binds the view_add_post_success layout, whose root must be a LinearLayout, to four typed
 * children. inflate creates the tree and calls bind; bind finds addAnother, finish, showThisAd and
 * succesMsg by id in that order. It creates the holder only when all four exist, and otherwise
 * throws a NullPointerException that names the first missing id.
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

import com.eltaren.dealersApp.R;

public final class ViewAddPostSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout addAnother;

    @NonNull
    public final TextView finish;

    @NonNull
    public final FrameLayout showThisAd;

    @NonNull
    public final TextView succesMsg;

    private ViewAddPostSuccessBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout addAnother,
            @NonNull TextView finish, @NonNull FrameLayout showThisAd, @NonNull TextView succesMsg) {
        this.rootView = rootView;
        this.addAnother = addAnother;
        this.finish = finish;
        this.showThisAd = showThisAd;
        this.succesMsg = succesMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddPostSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddPostSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is passed as false so the inflater returns the layout root itself; when
        // attachToParent is true the root is added to parent separately, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_add_post_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddPostSuccessBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // set to the child that was not found.
        missingId: {
            id = R.id.addAnother;
            FrameLayout addAnother = ViewBindings.findChildViewById(rootView, id);
            if (addAnother == null) {
                break missingId;
            }

            id = R.id.finish;
            TextView finish = ViewBindings.findChildViewById(rootView, id);
            if (finish == null) {
                break missingId;
            }

            id = R.id.showThisAd;
            FrameLayout showThisAd = ViewBindings.findChildViewById(rootView, id);
            if (showThisAd == null) {
                break missingId;
            }

            id = R.id.succesMsg;
            TextView succesMsg = ViewBindings.findChildViewById(rootView, id);
            if (succesMsg == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all lookups succeed, so a missing child is
            // reported before a wrong root type would raise ClassCastException.
            return new ViewAddPostSuccessBinding((LinearLayout) rootView, addAnother, finish, showThisAd, succesMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
