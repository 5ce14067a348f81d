/*
 * Binds the bids_list_activity layout, whose root is a CoordinatorLayout holding a title TextView,
 * a back ImageView and a MyRecyclerView. inflate creates the tree and passes it to bind. bind
 * searches the three IDs in field order and returns an instance only when all are present;
 * otherwise it throws a NullPointerException that names the first missing ID.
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

public final class BidsListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView TXTTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyRecyclerView recyclerView;

  private BidsListActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView TXTTitle,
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
  public static BidsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root. Attaching, when
    // requested, is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bids_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidsListActivityBinding bind(@NonNull View rootView) {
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
      // ClassCastException, not with the missing-view exception.
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException. All three
      // children have already been found, so every argument is non-null.
      return new BidsListActivityBinding((CoordinatorLayout) rootView, TXTTitle, back,
          recyclerView);
    }
    // For example, if only recycler_view is missing, id still holds R.id.recycler_view, and the
    // message ends with id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
