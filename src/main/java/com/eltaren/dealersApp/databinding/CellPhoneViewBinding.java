/*
 * Binds one cell_phone_view row, a RowPhone_ root, to the btn_delete and btn_edit ImageViews and
 * the txt_phone and txt_phone_type TextViews. inflate builds the views and defers to bind, which
 * looks up the four ids in that order and builds the holder only when each one exists, throwing a
 * NullPointerException with the first missing id's resource name otherwise.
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
import com.eltaren.dealersApp.row.RowPhone_;

public final class CellPhoneViewBinding implements ViewBinding {
  @NonNull
  private final RowPhone_ rootView;

  /**
   * Held as an ImageView, so whatever sits at btn_delete must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPhoneType;

  private CellPhoneViewBinding(@NonNull RowPhone_ rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnEdit, @NonNull TextView txtPhone, @NonNull TextView txtPhoneType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.txtPhone = txtPhone;
    this.txtPhoneType = txtPhoneType;
  }

  @Override
  @NonNull
  public RowPhone_ getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when given; attaching is left to the addView call
    // below, which throws a NullPointerException for a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.cell_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPhoneViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // If only txt_phone_type were missing, the three earlier lookups pass and the error names
      // txt_phone_type.
      id = R.id.txt_phone_type;
      TextView txtPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RowPhone_.
      return new CellPhoneViewBinding((RowPhone_) rootView, btnDelete, btnEdit, txtPhone,
          txtPhoneType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
