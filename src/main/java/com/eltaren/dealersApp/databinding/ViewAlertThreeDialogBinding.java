/*
 * Binds the view_alert_three_dialog layout, rooted at a CardView, to a Title, a message, a cancel
 * Button, a customContent container and two further text views, sold and soldbysyarah. inflate
 * builds the tree and passes it to bind, which checks each required child by id in a fixed order
 * and creates the holder only when all are found. The cardView field and getRoot both give the
 * root CardView.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewAlertThreeDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView Title;

    @NonNull
    public final Button cancel;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout customContent;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView sold;

    @NonNull
    public final TextView soldbysyarah;

    /**
     * Private, so the only way to get an instance is through bind, which has already rejected null
     * children.
     */
    private ViewAlertThreeDialogBinding(@NonNull CardView rootView, @NonNull TextView Title, @NonNull Button cancel,
            @NonNull CardView cardView, @NonNull FrameLayout customContent, @NonNull TextView message,
            @NonNull TextView sold, @NonNull TextView soldbysyarah) {
        this.rootView = rootView;
        this.Title = Title;
        this.cancel = cancel;
        this.cardView = cardView;
        this.customContent = customContent;
        this.message = message;
        this.sold = sold;
        this.soldbysyarah = soldbysyarah;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAlertThreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAlertThreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so bind receives this layout's root; attaching is
        // done after inflation and needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_alert_three_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAlertThreeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run Title, cancel, customContent, message, sold, soldbysyarah; id always holds
        // the one being checked, so if both sold and soldbysyarah were absent the error would name
        // only sold.
        missingId: {
            id = R.id.Title;
            TextView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            // The root cast runs only after Title and cancel are found, so either of those being
            // missing is reported before a wrong root type throws ClassCastException.
            CardView cardView = (CardView) rootView;

            id = R.id.customContent;
            FrameLayout customContent = ViewBindings.findChildViewById(rootView, id);
            if (customContent == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.sold;
            TextView sold = ViewBindings.findChildViewById(rootView, id);
            if (sold == null) {
                break missingId;
            }

            id = R.id.soldbysyarah;
            TextView soldbysyarah = ViewBindings.findChildViewById(rootView, id);
            if (soldbysyarah == null) {
                break missingId;
            }

            return new ViewAlertThreeDialogBinding((CardView) rootView, Title, cancel, cardView, customContent, message,
                    sold, soldbysyarah);
        }
        // getResourceName converts the failing int id into a package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
