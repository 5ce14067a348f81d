/*
 * Binds the view_user_register layout, a LinearLayout root with TextViews under the contactUs and
 * registerBack IDs, to typed fields. inflate builds the tree and passes its root to bind. bind
 * checks contactUs first, then registerBack, and throws with the resource name of the first that
 * is absent.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewUserRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView registerBack;

  private ViewUserRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView contactUs,
      @NonNull TextView registerBack) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.registerBack = registerBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but attached only in the next
    // step, so bind receives the inflated LinearLayout rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.contactUs;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.registerBack;
      TextView registerBack = ViewBindings.findChildViewById(rootView, id);
      if (registerBack == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a LinearLayout then fails the cast
      // with ClassCastException.
      return new ViewUserRegisterBinding((LinearLayout) rootView, contactUs, registerBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
