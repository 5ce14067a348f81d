/*
 * Binds the view_alert_dialog layout, rooted at a CardView, to its Title, message, ok, cancel and
 * customContent children. inflate builds the tree and hands it to bind, which resolves each child
 * by id and builds the holder only when every one is present; the first absent id ends binding
 * with a NullPointerException. The cardView field is the root itself, so it and getRoot return the
 * same object.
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

public final class ViewAlertDialogBinding implements ViewBinding {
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
    public final TextView ok;

    private ViewAlertDialogBinding(@NonNull CardView rootView, @NonNull TextView Title, @NonNull Button cancel,
            @NonNull CardView cardView, @NonNull FrameLayout customContent, @NonNull TextView message,
            @NonNull TextView ok) {
        this.rootView = rootView;
        this.Title = Title;
        this.cancel = cancel;
        this.cardView = cardView;
        this.customContent = customContent;
        this.message = message;
        this.ok = ok;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind gets the CardView root; an attachToParent of true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a break, getResourceName below can
        // turn it into a readable package:id/name string for the message, for example one ending
        // in id/cancel when the cancel Button is absent.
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

            // No lookup is needed for cardView; the cast sits after the Title and cancel checks,
            // so a missing Title or cancel is reported before a non-CardView root would throw
            // ClassCastException.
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

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            return new ViewAlertDialogBinding((CardView) rootView, Title, cancel, cardView, customContent, message, ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
