/*
 * Binds the finance_applications_list_activity layout, whose root is a CoordinatorLayout, to three
 * typed fields: a title TextView, a back ImageView and a MyRecyclerView. inflate creates the tree
 * and delegates to bind. bind resolves the IDs in order and throws, naming the first one absent,
 * so an instance exists only when all three views were found.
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

public final class FinanceApplicationsListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView TXTTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MyRecyclerView recyclerView;

  private FinanceApplicationsListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView TXTTitle, @NonNull ImageView back, @NonNull MyRecyclerView recyclerView) {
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
  public static FinanceApplicationsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceApplicationsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.finance_applications_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceApplicationsListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID that
    // failed, for example recycler_view when only that view is absent.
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
      // The declared MyRecyclerView type is enforced by a cast on assignment, so a plain view of
      // another class under recycler_view throws ClassCastException rather than breaking out.
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the tree handed to bind to have a CoordinatorLayout at its root;
      // otherwise a ClassCastException is thrown here after all three lookups succeed.
      return new FinanceApplicationsListActivityBinding((CoordinatorLayout) rootView, TXTTitle,
          back, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
