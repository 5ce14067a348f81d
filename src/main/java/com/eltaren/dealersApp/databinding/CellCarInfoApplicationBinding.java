/*
 * Binds one cell_car_info_application row, a RowCarInfo_ root, to its border View, icon ImageView
 * and key and value TextViews. inflate creates the views and delegates to bind, which resolves the
 * four children in that order and builds the holder only when all are present; otherwise it throws
 * a NullPointerException naming the first missing id.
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
import com.eltaren.dealersApp.row.RowCarInfo_;

public final class CellCarInfoApplicationBinding implements ViewBinding {
  @NonNull
  private final RowCarInfo_ rootView;

  /**
   * Typed as a plain View, so any widget with id border passes the lookup.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private CellCarInfoApplicationBinding(@NonNull RowCarInfo_ rootView, @NonNull View border,
      @NonNull ImageView icon, @NonNull TextView key, @NonNull TextView value) {
    this.rootView = rootView;
    this.border = border;
    this.icon = icon;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public RowCarInfo_ getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarInfoApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarInfoApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching happens on the next line, and
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.cell_car_info_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarInfoApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If key were absent, border and icon would already be found and the error would name the
      // key id.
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

      // Fails with ClassCastException if the root is not a RowCarInfo_.
      return new CellCarInfoApplicationBinding((RowCarInfo_) rootView, border, icon, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
