/*
 * Binds the bids_report_activity layout, a CoordinatorLayout root holding a title TextView, a back
 * ImageView and a MyRecyclerView. Both inflate overloads end in bind, which checks TXT_title, back
 * and recycler_view in that order and builds the binding only when all three resolve. The IDs are
 * looked up in the views of bids_report_activity only, even though another layout uses the same
 * names.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;

public final class BidsReportActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView TXTTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyRecyclerView recyclerView;

  private BidsReportActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView TXTTitle,
      @NonNull ImageView back, @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.TXTTitle = TXTTitle;
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidsReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidsReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the CoordinatorLayout of this layout, which bind
    // then casts. With attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.bids_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidsReportActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.TXT_title;
      TextView TXTTitle = ViewBindings.findChildViewById(rootView, id);
      if (TXTTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view under recycler_view that is not a MyRecyclerView fails this assignment with
      // ClassCastException instead of taking the break.
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BidsReportActivityBinding((CoordinatorLayout) rootView, TXTTitle, back,
          recyclerView);
    }
    // Example: if TXT_title is missing, the first lookup breaks at once, back and recycler_view
    // are never searched, and the message ends with id/TXT_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
