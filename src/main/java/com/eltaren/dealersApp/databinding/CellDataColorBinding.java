/*
 * Binds one cell_data_color row, a RowDataColor_ root, to its circle_color ImageView and value
 * TextView. bind, reached from both inflate overloads, looks up circle_color first and then value,
 * returning the holder only when both exist and otherwise throwing a NullPointerException naming
 * the missing one.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.row.RowDataColor_;

public final class CellDataColorBinding implements ViewBinding {
  @NonNull
  private final RowDataColor_ rootView;

  @NonNull
  public final ImageView circleColor;

  @NonNull
  public final TextView value;

  private CellDataColorBinding(@NonNull RowDataColor_ rootView, @NonNull ImageView circleColor,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.circleColor = circleColor;
    this.value = value;
  }

  @Override
  @NonNull
  public RowDataColor_ getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDataColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDataColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachToParent true with a null parent throws at
    // the addView below.
    View root = inflater.inflate(R.layout.cell_data_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDataColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.circle_color;
      ImageView circleColor = ViewBindings.findChildViewById(rootView, id);
      if (circleColor == null) {
        break missingId;
      }

      // If circle_color is found but value is not, id now holds R.id.value and the error names it.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a RowDataColor_.
      return new CellDataColorBinding((RowDataColor_) rootView, circleColor, value);
    }
    // The message uses the full resource name in package:type/entry form, not the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
