/*
 * Binds one cell_bids_report_view row: a RowBidsReport_ root plus one ImageView and four TextViews
 * found by id under it. The inflate overloads turn the layout into views and pass the root to
 * bind, the only caller of the private constructor, so every instance holds all five views
 * non-null. bind checks them in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that carries that view's resource name.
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
import com.eltaren.dealersApp.row.RowBidsReport_;

public final class CellBidsReportViewBinding implements ViewBinding {
  @NonNull
  private final RowBidsReport_ rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView bidId;

  @NonNull
  public final TextView bidTitle;

  @NonNull
  public final TextView bidTypePayment;

  @NonNull
  public final TextView bidsBestPrice;

  private CellBidsReportViewBinding(@NonNull RowBidsReport_ rootView, @NonNull ImageView arrow,
      @NonNull TextView bidId, @NonNull TextView bidTitle, @NonNull TextView bidTypePayment,
      @NonNull TextView bidsBestPrice) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bidId = bidId;
    this.bidTitle = bidTitle;
    this.bidTypePayment = bidTypePayment;
    this.bidsBestPrice = bidsBestPrice;
  }

  @Override
  @NonNull
  public RowBidsReport_ getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBidsReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the layout's root layout parameters, so the caller must
    // supply them before adding the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBidsReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_bids_report_view, parent, false);
    // Attaching is done here rather than by the inflater; attachToParent true with a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBidsReportViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Example: if only bid_title were absent, arrow and bid_id would be found, id would hold
      // R.id.bid_title at the break, and the message would name that id.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bid_id;
      TextView bidId = ViewBindings.findChildViewById(rootView, id);
      if (bidId == null) {
        break missingId;
      }

      id = R.id.bid_title;
      TextView bidTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidTitle == null) {
        break missingId;
      }

      id = R.id.bid_type_payment;
      TextView bidTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (bidTypePayment == null) {
        break missingId;
      }

      id = R.id.bids_best_price;
      TextView bidsBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidsBestPrice == null) {
        break missingId;
      }

      // The root must be a RowBidsReport_, or this cast throws ClassCastException after all five
      // lookups pass.
      return new CellBidsReportViewBinding((RowBidsReport_) rootView, arrow, bidId, bidTitle,
          bidTypePayment, bidsBestPrice);
    }
    // getResourceName gives the full package:type/entry name of the failing id, not the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
