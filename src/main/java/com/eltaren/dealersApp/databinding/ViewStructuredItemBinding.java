/*
 * Binds the view_structured_item layout: a LinearLayout root holding a check box, a
 * ConstraintLayout named clSubCategory, a description edit field and a subCategoryName label. bind
 * resolves the four children in that order and returns a binding only when every one is found,
 * otherwise it throws with the first missing id; the inflate overloads inflate the layout and pass
 * its root to bind.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewStructuredItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout clSubCategory;

  /**
   * An EditText; the binding only holds it, and reading or storing its text is left to callers.
   */
  @NonNull
  public final EditText description;

  @NonNull
  public final TextView subCategoryName;

  private ViewStructuredItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull ConstraintLayout clSubCategory, @NonNull EditText description,
      @NonNull TextView subCategoryName) {
    this.rootView = rootView;
    this.check = check;
    this.clSubCategory = clSubCategory;
    this.description = description;
    this.subCategoryName = subCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStructuredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStructuredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_structured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStructuredItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // If the view with this id is not a ConstraintLayout, the assignment throws
      // ClassCastException instead of breaking out to the missing-view error.
      id = R.id.cl_sub_category;
      ConstraintLayout clSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (clSubCategory == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.sub_category_name;
      TextView subCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryName == null) {
        break missingId;
      }

      // All four children were found; only a root that is not a LinearLayout can still fail here.
      return new ViewStructuredItemBinding((LinearLayout) rootView, check, clSubCategory,
          description, subCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
