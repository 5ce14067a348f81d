/*
 * Binds layout_fullscreen_image, pairing a TouchImageView with a loading ProgressBar under a
 * RelativeLayout root. Both inflate overloads lead into bind, the only caller of the private
 * constructor. bind checks the two ids in order and throws naming the first missing one.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.utils.TouchImageView;

public final class LayoutFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView imgDisplay;

  @NonNull
  public final ProgressBar loading;

  private LayoutFullscreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView imgDisplay, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.imgDisplay = imgDisplay;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value as this layout's root. The
    // separate addView handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgDisplay;
      // The lookup result is assigned to TouchImageView, so a view with this id of another class
      // fails with a ClassCastException rather than returning null.
      TouchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; getRoot later returns it under that type without
      // further checks.
      return new LayoutFullscreenImageBinding((RelativeLayout) rootView, imgDisplay, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
