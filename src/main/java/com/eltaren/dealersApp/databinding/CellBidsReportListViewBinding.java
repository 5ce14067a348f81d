/*
 * Gives code one typed handle on a cell_bids_report_list_view row: the root, cast to
 * RowBidsReportList_, and its report_date TextView. Both inflate overloads end in bind, which
 * looks the child up and either builds the holder or throws a NullPointerException naming the
 * absent id.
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
import com.eltaren.dealersApp.row.RowBidsReportList_;

public final class CellBidsReportListViewBinding implements ViewBinding {
  @NonNull
  private final RowBidsReportList_ rootView;

  @NonNull
  public final TextView reportDate;

  private CellBidsReportListViewBinding(@NonNull RowBidsReportList_ rootView,
      @NonNull TextView reportDate) {
    this.rootView = rootView;
    this.reportDate = reportDate;
  }

  @Override
  @NonNull
  public RowBidsReportList_ getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBidsReportListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBidsReportListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_bids_report_list_view, parent, false);
    // The parent passed above only supplies layout parameters, and attaching happens here;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBidsReportListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.report_date;
      // id is assigned before the lookup so that the throw below names report_date when this
      // returns null.
      TextView reportDate = ViewBindings.findChildViewById(rootView, id);
      if (reportDate == null) {
        break missingId;
      }

      // A root of any other class fails here with ClassCastException.
      return new CellBidsReportListViewBinding((RowBidsReportList_) rootView, reportDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
