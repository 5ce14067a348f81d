/*
 * Wraps the activity_map layout so callers get its sendBtn and uploadBtn views as typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which resolves each required id
 * in a fixed order and throws naming the first one absent. getRoot returns the top FrameLayout so
 * the caller can hand it to whatever hosts the layout.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sendBtn;

  @NonNull
  public final TextView uploadBtn;

  private ActivityMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout sendBtn,
      @NonNull TextView uploadBtn) {
    this.rootView = rootView;
    this.sendBtn = sendBtn;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it by hand afterwards, so
    // the one-argument overload can pass null.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sendBtn;
      FrameLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // This check runs only after sendBtn is found, so when both views are missing the exception
      // names sendBtn.
      id = R.id.uploadBtn;
      TextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      return new ActivityMapBinding((FrameLayout) rootView, sendBtn, uploadBtn);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
