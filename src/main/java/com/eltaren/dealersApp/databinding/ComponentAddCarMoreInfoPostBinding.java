/*
 * inflate always builds the layout detached, adds it to the parent itself when asked, and hands
 * the root to bind. bind looks up each required child by id and returns a binding that holds the
 * root and both children. If a child is missing, bind throws instead, so a binding always holds
 * non-null views.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

/**
 * Binding for component_add_car_more_info_post: the option groups list and the send button of the
 * spec step.
 */
public final class ComponentAddCarMoreInfoPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RecyclerView recyclerViewStructuredData;

  private ComponentAddCarMoreInfoPostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSend, @NonNull RecyclerView recyclerViewStructuredData) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.recyclerViewStructuredData = recyclerViewStructuredData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAddCarMoreInfoPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAddCarMoreInfoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView makes root the layout itself; inflating with
    // attach true would return the parent.
    View root = inflater.inflate(R.layout.component_add_car_more_info_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAddCarMoreInfoPostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves the block, id names the view that was
    // missing.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.recycler_view_structured_data;
      RecyclerView recyclerViewStructuredData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStructuredData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type would throw ClassCastException.
      return new ComponentAddCarMoreInfoPostBinding((LinearLayout) rootView, btnSend,
          recyclerViewStructuredData);
    }
    // getResourceName turns the id into its resource name for the message, e.g. one ending in
    // "id/btn_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
