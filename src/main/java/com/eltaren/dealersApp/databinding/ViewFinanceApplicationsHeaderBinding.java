/*
 * Binds the view_finance_applications_header layout, a ConstraintLayout root with from and to
 * TextViews, to typed fields. inflate builds the tree and calls bind, which requires both children
 * and throws a NullPointerException naming whichever id is found missing first.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewFinanceApplicationsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView from;

    @NonNull
    public final TextView to;

    private ViewFinanceApplicationsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView from,
            @NonNull TextView to) {
        this.rootView = rootView;
        this.from = from;
        this.to = to;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFinanceApplicationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFinanceApplicationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so bind gets the layout root, not the parent; a requested
        // attach happens afterwards and fails if parent is null.
        View root = inflater.inflate(R.layout.view_finance_applications_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFinanceApplicationsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go from, then to, with id updated first each time; a layout lacking only to
        // exits with id equal to R.id.to, giving a message ending in id/to.
        missingId: {
            id = R.id.from;
            TextView from = ViewBindings.findChildViewById(rootView, id);
            if (from == null) {
                break missingId;
            }

            id = R.id.to;
            TextView to = ViewBindings.findChildViewById(rootView, id);
            if (to == null) {
                break missingId;
            }

            // The root is cast only once both children exist.
            return new ViewFinanceApplicationsHeaderBinding((ConstraintLayout) rootView, from, to);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
