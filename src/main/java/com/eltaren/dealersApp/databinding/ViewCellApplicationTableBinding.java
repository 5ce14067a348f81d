/*
 * Binds the view_cell_application_table layout, a ConstraintLayout root with a key and a value
 * TextView, to typed fields. inflate builds the tree and passes it to bind, which finds key and
 * then value, and throws a NullPointerException naming the first one missing.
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

public final class ViewCellApplicationTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView key;

    @NonNull
    public final TextView value;

    private ViewCellApplicationTableBinding(@NonNull ConstraintLayout rootView, @NonNull TextView key,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.key = key;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCellApplicationTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCellApplicationTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so bind gets the ConstraintLayout root; an
        // attachToParent of true adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_cell_application_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCellApplicationTableBinding bind(@NonNull View rootView) {
        int id;
        // If key is absent the block exits with id still equal to R.id.key, so value is never
        // looked up and the message names key.
        missingId: {
            id = R.id.key;
            TextView key = ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Casting only after both lookups means missing children are reported before a wrong
            // root type raises ClassCastException.
            return new ViewCellApplicationTableBinding((ConstraintLayout) rootView, key, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
