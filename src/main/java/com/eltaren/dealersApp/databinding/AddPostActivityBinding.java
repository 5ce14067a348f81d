/*
 * Binds the add_post_activity layout, a LinearLayout root with one FrameLayout found by the ID
 * ContentFr. inflate builds the view tree and passes it to bind, which returns an instance only
 * when that child exists. The root itself is exposed both through getRoot and as the public field
 * parent.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class AddPostActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ContentFr;

  @NonNull
  public final LinearLayout parent;

  private AddPostActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ContentFr,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.ContentFr = ContentFr;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.add_post_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPostActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ContentFr;
      FrameLayout ContentFr = ViewBindings.findChildViewById(rootView, id);
      if (ContentFr == null) {
        break missingId;
      }

      // No lookup is done here: the root view is reused for this field, so parent and getRoot()
      // are the same object. A root that is not a LinearLayout fails this cast with
      // ClassCastException before the constructor runs.
      LinearLayout parent = (LinearLayout) rootView;

      return new AddPostActivityBinding((LinearLayout) rootView, ContentFr, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
