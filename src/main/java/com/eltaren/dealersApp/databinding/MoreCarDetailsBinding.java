/*
 * Wraps the more_car_details layout, a LinearLayout root holding one TextView, txtMoreDetails.
 * inflate builds the tree and hands it to bind, which returns a binding only when that child is
 * found and otherwise throws naming its id.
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

public final class MoreCarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMoreDetails;

  private MoreCarDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMoreDetails) {
    this.rootView = rootView;
    this.txtMoreDetails = txtMoreDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root. With attachToParent true,
    // addView attaches it to the parent, which must then not be null.
    View root = inflater.inflate(R.layout.more_car_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreCarDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txt_more_details;
      TextView txtMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreDetails == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; getRoot returns it under that type so callers need
      // no cast of their own.
      return new MoreCarDetailsBinding((LinearLayout) rootView, txtMoreDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
