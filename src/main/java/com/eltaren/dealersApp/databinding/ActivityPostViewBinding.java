/*
 * Binds the activity_post_view layout, exposing a FrameLayout named overView, a ScrollView and a
 * status ImageView under a RelativeLayout root. Both inflate overloads funnel into bind. bind
 * finds the three views by id in order and builds the holder, or throws naming the first id it
 * could not find.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ActivityPostViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout overView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView status;

  private ActivityPostViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout overView,
      @NonNull ScrollView scrollView, @NonNull ImageView status) {
    this.rootView = rootView;
    this.overView = overView;
    this.scrollView = scrollView;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_view, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException at addView;
    // the one-argument overload avoids that case by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // none of these ids can be matched on the root element.
      id = R.id.overView;
      FrameLayout overView = ViewBindings.findChildViewById(rootView, id);
      if (overView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches getRoot's return type; a different root class throws
      // ClassCastException.
      return new ActivityPostViewBinding((RelativeLayout) rootView, overView, scrollView, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
