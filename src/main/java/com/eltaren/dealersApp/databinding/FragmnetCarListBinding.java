/*
 * Binds the fragmnet_car_list layout: a FrameLayout root, the addnew image and a MyRecyclerView,
 * exposed as final fields. Both inflate methods end in bind, which looks up the two children in
 * order and throws a NullPointerException naming whichever id is missing first.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;

public final class FragmnetCarListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addnew;

  @NonNull
  public final MyRecyclerView recyclerView;

  private FragmnetCarListBinding(@NonNull FrameLayout rootView, @NonNull ImageView addnew,
      @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.addnew = addnew;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately, so
    // the returned view is always this layout's root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragmnet_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetCarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addnew;
      ImageView addnew = ViewBindings.findChildViewById(rootView, id);
      if (addnew == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The type comes from the assignment target, so a view with this id that is not a
      // MyRecyclerView fails with a ClassCastException instead of taking the missing-id path.
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a FrameLayout for this cast to
      // pass.
      return new FragmnetCarListBinding((FrameLayout) rootView, addnew, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
