/*
 * Binds one cell_finance_application_view row, a RowFinanceApplication_ root, to five TextViews:
 * application_bank, application_date, application_id, application_title and details. Both inflate
 * overloads pass the inflated root to bind, which resolves the five ids in that order, builds the
 * holder only when all are present, and otherwise throws a NullPointerException naming the first
 * id with no view. The fields are final and set once, so a holder stays tied to the views it was
 * built from.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.row.RowFinanceApplication_;

public final class CellFinanceApplicationViewBinding implements ViewBinding {
  @NonNull
  private final RowFinanceApplication_ rootView;

  @NonNull
  public final TextView applicationBank;

  @NonNull
  public final TextView applicationDate;

  @NonNull
  public final TextView applicationId;

  @NonNull
  public final TextView applicationTitle;

  @NonNull
  public final TextView details;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private CellFinanceApplicationViewBinding(@NonNull RowFinanceApplication_ rootView,
      @NonNull TextView applicationBank, @NonNull TextView applicationDate,
      @NonNull TextView applicationId, @NonNull TextView applicationTitle,
      @NonNull TextView details) {
    this.rootView = rootView;
    this.applicationBank = applicationBank;
    this.applicationDate = applicationDate;
    this.applicationId = applicationId;
    this.applicationTitle = applicationTitle;
    this.details = details;
  }

  @Override
  @NonNull
  public RowFinanceApplication_ getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFinanceApplicationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the detached row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFinanceApplicationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cell_finance_application_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFinanceApplicationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.application_bank;
      TextView applicationBank = ViewBindings.findChildViewById(rootView, id);
      if (applicationBank == null) {
        break missingId;
      }

      id = R.id.application_date;
      TextView applicationDate = ViewBindings.findChildViewById(rootView, id);
      if (applicationDate == null) {
        break missingId;
      }

      id = R.id.application_id;
      TextView applicationId = ViewBindings.findChildViewById(rootView, id);
      if (applicationId == null) {
        break missingId;
      }

      // Example: with application_title absent, the first three lookups succeed, id holds
      // R.id.application_title at the break and the message names it.
      id = R.id.application_title;
      TextView applicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicationTitle == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // The root must be a RowFinanceApplication_, or this cast throws ClassCastException.
      return new CellFinanceApplicationViewBinding((RowFinanceApplication_) rootView,
          applicationBank, applicationDate, applicationId, applicationTitle, details);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
