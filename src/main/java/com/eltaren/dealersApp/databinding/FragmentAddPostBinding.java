/*
 * Wraps the fragment_add_post layout, a LinearLayout root with a ViewFlipper and an
 * AddCarMoreInfoComponent found below it, in typed fields. inflate builds the tree and passes it
 * to bind. bind checks viewAddMoreSpec first and viewFlipper second, and throws with the resource
 * name of the first ID that is absent.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.car.AddCarMoreInfoComponent;

/**
 * Binding for R.layout.fragment_add_post: a LinearLayout root holding viewFlipper, whose spec
 * step is viewAddMoreSpec.
 */
public final class FragmentAddPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddCarMoreInfoComponent viewAddMoreSpec;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentAddPostBinding(@NonNull LinearLayout rootView,
      @NonNull AddCarMoreInfoComponent viewAddMoreSpec, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewAddMoreSpec = viewAddMoreSpec;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, with no parent to resolve its root layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching happens in addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewAddMoreSpec;
      // The type on the left is enforced by a cast at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of reaching the break.
      AddCarMoreInfoComponent viewAddMoreSpec = ViewBindings.findChildViewById(rootView, id);
      if (viewAddMoreSpec == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after both lookups found their views; the root must be a LinearLayout for
      // this cast to succeed.
      return new FragmentAddPostBinding((LinearLayout) rootView, viewAddMoreSpec, viewFlipper);
    }
    // id still holds whichever of the two IDs failed, so the message names viewFlipper only when
    // viewAddMoreSpec was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
