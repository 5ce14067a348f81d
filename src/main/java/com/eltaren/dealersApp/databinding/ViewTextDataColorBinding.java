/*
 * Binds the view_text_data_color layout, a RelativeLayout holding an ImageView under circle_color
 * plus key and value TextViews, to typed fields. It uses the same key and value IDs as the plain
 * text-data binding but adds the image, and bind demands all three. circle_color is checked first,
 * so a root lacking it is reported by that ID even when the text views are absent too. inflate
 * creates the tree and passes it to bind.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewTextDataColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleColor;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private ViewTextDataColorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circleColor, @NonNull TextView key, @NonNull TextView value) {
    this.rootView = rootView;
    this.circleColor = circleColor;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextDataColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextDataColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the returned binding wraps the inflated root, not the
    // parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_text_data_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextDataColorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.circle_color;
      ImageView circleColor = ViewBindings.findChildViewById(rootView, id);
      if (circleColor == null) {
        break missingId;
      }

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

      // The cast to RelativeLayout runs only after all three lookups, so a wrong root type raises
      // ClassCastException, not the missing-view error.
      return new ViewTextDataColorBinding((RelativeLayout) rootView, circleColor, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
