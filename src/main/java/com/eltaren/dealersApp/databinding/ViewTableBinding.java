/*
 * Binds the view_table layout, a TableLayout root holding twenty-one LinearLayout cells, to typed
 * fields so callers reach each cell without their own lookups. Callers either inflate the layout
 * here, which then calls bind on the new root, or hand an already inflated root straight to bind.
 * bind resolves every cell by resource ID and fails fast with the name of the first absent one.
 * Only after that does it cast the root and build the holder, whose fields are public and final,
 * so a binding stays tied to the view tree it was built from.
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

public final class ViewTableBinding implements ViewBinding {
  /**
   * The root the binding was built from; getRoot returns it, and tableView below refers to this
   * same object.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Fields cell1 to cell21 each hold the LinearLayout found under the matching cell_ ID, declared
   * in string order of their names, so cell10 follows cell1 and cell2 follows cell19.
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
  public final LinearLayout cell16;

  @NonNull
  public final LinearLayout cell17;

  @NonNull
  public final LinearLayout cell18;

  @NonNull
  public final LinearLayout cell19;

  @NonNull
  public final LinearLayout cell2;

  @NonNull
  public final LinearLayout cell20;

  @NonNull
  public final LinearLayout cell21;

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
   * Same TableLayout as rootView, because bind passes the one root object for both, so changes
   * made through either field touch one view.
   */
  @NonNull
  public final TableLayout tableView;

  /**
   * Private so instances come only from bind, which has already checked every argument; arguments
   * follow the same name order as the fields.
   */
  private ViewTableBinding(@NonNull TableLayout rootView, @NonNull LinearLayout cell1,
      @NonNull LinearLayout cell10, @NonNull LinearLayout cell11, @NonNull LinearLayout cell12,
      @NonNull LinearLayout cell13, @NonNull LinearLayout cell14, @NonNull LinearLayout cell15,
      @NonNull LinearLayout cell16, @NonNull LinearLayout cell17, @NonNull LinearLayout cell18,
      @NonNull LinearLayout cell19, @NonNull LinearLayout cell2, @NonNull LinearLayout cell20,
      @NonNull LinearLayout cell21, @NonNull LinearLayout cell3, @NonNull LinearLayout cell4,
      @NonNull LinearLayout cell5, @NonNull LinearLayout cell6, @NonNull LinearLayout cell7,
      @NonNull LinearLayout cell8, @NonNull LinearLayout cell9, @NonNull TableLayout tableView) {
    this.rootView = rootView;
    this.cell1 = cell1;
    this.cell10 = cell10;
    this.cell11 = cell11;
    this.cell12 = cell12;
    this.cell13 = cell13;
    this.cell14 = cell14;
    this.cell15 = cell15;
    this.cell16 = cell16;
    this.cell17 = cell17;
    this.cell18 = cell18;
    this.cell19 = cell19;
    this.cell2 = cell2;
    this.cell20 = cell20;
    this.cell21 = cell21;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.cell9 = cell9;
    this.tableView = tableView;
  }

  /**
   * Returns the root typed as TableLayout, so callers get table methods without a cast.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is deferred to
    // the next step so root stays the inflated layout itself rather than the parent, which inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.view_table, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, since
    // parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; leaving the block by break is the only way to reach the throw below.
    missingId: {
      // Lookups run in the string order of the ID names, not numeric order: if cell_2 and cell_10
      // are both absent, cell_10 is checked first and is the one reported.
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

      id = R.id.cell_16;
      LinearLayout cell16 = ViewBindings.findChildViewById(rootView, id);
      if (cell16 == null) {
        break missingId;
      }

      id = R.id.cell_17;
      LinearLayout cell17 = ViewBindings.findChildViewById(rootView, id);
      if (cell17 == null) {
        break missingId;
      }

      id = R.id.cell_18;
      LinearLayout cell18 = ViewBindings.findChildViewById(rootView, id);
      if (cell18 == null) {
        break missingId;
      }

      id = R.id.cell_19;
      LinearLayout cell19 = ViewBindings.findChildViewById(rootView, id);
      if (cell19 == null) {
        break missingId;
      }

      id = R.id.cell_2;
      LinearLayout cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = R.id.cell_20;
      LinearLayout cell20 = ViewBindings.findChildViewById(rootView, id);
      if (cell20 == null) {
        break missingId;
      }

      id = R.id.cell_21;
      LinearLayout cell21 = ViewBindings.findChildViewById(rootView, id);
      if (cell21 == null) {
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

      // The root is cast only after every cell is found, so a root of the wrong type gives a
      // ClassCastException rather than the missing-view error; tableView and the constructor's
      // first argument are this same object.
      TableLayout tableView = (TableLayout) rootView;

      return new ViewTableBinding((TableLayout) rootView, cell1, cell10, cell11, cell12, cell13,
          cell14, cell15, cell16, cell17, cell18, cell19, cell2, cell20, cell21, cell3, cell4,
          cell5, cell6, cell7, cell8, cell9, tableView);
    }
    // Turns the numeric ID into its full resource name for the message; the label and this local
    // share the name missingId but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
