/*
 * Binds the view_table_application_info layout, whose root is a TableLayout with fifteen
 * LinearLayout cells named cell_1 to cell_15. The root is exposed both by getRoot and by the
 * tableView field, which hold the same object. bind looks the cells up in alphabetical id order,
 * so cell_10 to cell_15 come before cell_2, and throws on the first missing one; fields and
 * constructor parameters follow that same order, and the inflate methods feed their inflated root
 * into bind.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewTableApplicationInfoBinding implements ViewBinding {
  /**
   * getRoot narrows its return type to TableLayout, so callers get table methods without a cast.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * The cells are declared in string order of their names, cell1, cell10 to cell15, then cell2 to
   * cell9, not in numeric order.
   */
  @NonNull
  public final LinearLayout cell1;

  @NonNull
  public final LinearLayout cell10;

  @NonNull
  public final LinearLayout cell11;

  @NonNull
  public final LinearLayout cell12;

  @NonNull
  public final LinearLayout cell13;

  @NonNull
  public final LinearLayout cell14;

  @NonNull
  public final LinearLayout cell15;

  @NonNull
  public final LinearLayout cell2;

  @NonNull
  public final LinearLayout cell3;

  @NonNull
  public final LinearLayout cell4;

  @NonNull
  public final LinearLayout cell5;

  @NonNull
  public final LinearLayout cell6;

  @NonNull
  public final LinearLayout cell7;

  @NonNull
  public final LinearLayout cell8;

  @NonNull
  public final LinearLayout cell9;

  /**
   * Same object as rootView; taken from the root by cast rather than looked up.
   */
  @NonNull
  public final TableLayout tableView;

  /**
   * All fifteen cell parameters share one type, so a swapped argument compiles yet wires the wrong
   * cell; the order here must match the call in bind.
   */
  private ViewTableApplicationInfoBinding(@NonNull TableLayout rootView,
      @NonNull LinearLayout cell1, @NonNull LinearLayout cell10, @NonNull LinearLayout cell11,
      @NonNull LinearLayout cell12, @NonNull LinearLayout cell13, @NonNull LinearLayout cell14,
      @NonNull LinearLayout cell15, @NonNull LinearLayout cell2, @NonNull LinearLayout cell3,
      @NonNull LinearLayout cell4, @NonNull LinearLayout cell5, @NonNull LinearLayout cell6,
      @NonNull LinearLayout cell7, @NonNull LinearLayout cell8, @NonNull LinearLayout cell9,
      @NonNull TableLayout tableView) {
    this.rootView = rootView;
    this.cell1 = cell1;
    this.cell10 = cell10;
    this.cell11 = cell11;
    this.cell12 = cell12;
    this.cell13 = cell13;
    this.cell14 = cell14;
    this.cell15 = cell15;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.cell9 = cell9;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableApplicationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableApplicationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only after inflating, so bind receives the TableLayout root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_table_application_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableApplicationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order; for example, with cell_2 and cell_12 both missing,
      // cell_12 is checked fourth and ends up in the error, since cell_2 is only checked eighth.
      id = R.id.cell_1;
      LinearLayout cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }

      id = R.id.cell_10;
      LinearLayout cell10 = ViewBindings.findChildViewById(rootView, id);
      if (cell10 == null) {
        break missingId;
      }

      id = R.id.cell_11;
      LinearLayout cell11 = ViewBindings.findChildViewById(rootView, id);
      if (cell11 == null) {
        break missingId;
      }

      id = R.id.cell_12;
      LinearLayout cell12 = ViewBindings.findChildViewById(rootView, id);
      if (cell12 == null) {
        break missingId;
      }

      id = R.id.cell_13;
      LinearLayout cell13 = ViewBindings.findChildViewById(rootView, id);
      if (cell13 == null) {
        break missingId;
      }

      id = R.id.cell_14;
      LinearLayout cell14 = ViewBindings.findChildViewById(rootView, id);
      if (cell14 == null) {
        break missingId;
      }

      id = R.id.cell_15;
      LinearLayout cell15 = ViewBindings.findChildViewById(rootView, id);
      if (cell15 == null) {
        break missingId;
      }

      id = R.id.cell_2;
      LinearLayout cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = R.id.cell_3;
      LinearLayout cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }

      id = R.id.cell_4;
      LinearLayout cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }

      id = R.id.cell_5;
      LinearLayout cell5 = ViewBindings.findChildViewById(rootView, id);
      if (cell5 == null) {
        break missingId;
      }

      id = R.id.cell_6;
      LinearLayout cell6 = ViewBindings.findChildViewById(rootView, id);
      if (cell6 == null) {
        break missingId;
      }

      id = R.id.cell_7;
      LinearLayout cell7 = ViewBindings.findChildViewById(rootView, id);
      if (cell7 == null) {
        break missingId;
      }

      id = R.id.cell_8;
      LinearLayout cell8 = ViewBindings.findChildViewById(rootView, id);
      if (cell8 == null) {
        break missingId;
      }

      id = R.id.cell_9;
      LinearLayout cell9 = ViewBindings.findChildViewById(rootView, id);
      if (cell9 == null) {
        break missingId;
      }

      // Cast only after all fifteen cells are found, so a missing cell is reported before a
      // non-TableLayout root would throw ClassCastException; findChildViewById searches below the
      // root, so the root itself is not looked up.
      TableLayout tableView = (TableLayout) rootView;

      // rootView and tableView receive the same view; the cell arguments follow the constructor's
      // order exactly.
      return new ViewTableApplicationInfoBinding((TableLayout) rootView, cell1, cell10, cell11,
          cell12, cell13, cell14, cell15, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9,
          tableView);
    }
    // Reached with id holding the first missing cell's id, which is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
