/*
 * Holds typed references to the views of the finance_application_activity layout so callers avoid
 * repeated ID lookups. Callers get an instance through inflate, which inflates the layout and
 * hands the new tree to bind, or they call bind directly on a tree that is already inflated. bind
 * looks up each required child ID in a fixed order and throws with the resource name of the first
 * ID it cannot find, so a constructed instance has every field set. The root LinearLayout is
 * exposed both through getRoot and as the container field.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;

public final class FinanceApplicationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TXTTitle;

  @NonNull
  public final TextView applicationId;

  @NonNull
  public final TextView applicationInfo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carInfo;

  @NonNull
  public final FrameLayout carInfoFrame;

  @NonNull
  public final Group carInfoGroup;

  @NonNull
  public final TextView carPrice;

  /**
   * container is the same LinearLayout object as rootView, taken from the root itself rather than
   * looked up among its children.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout financeApplicationsFrame;

  @NonNull
  public final BaseRecyclerView myRecycler;

  @NonNull
  public final TextView uploadApplication;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * present.
   */
  private FinanceApplicationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TXTTitle, @NonNull TextView applicationId,
      @NonNull TextView applicationInfo, @NonNull ImageView back, @NonNull View border,
      @NonNull ImageView carImage, @NonNull TextView carInfo, @NonNull FrameLayout carInfoFrame,
      @NonNull Group carInfoGroup, @NonNull TextView carPrice, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout financeApplicationsFrame,
      @NonNull BaseRecyclerView myRecycler, @NonNull TextView uploadApplication) {
    this.rootView = rootView;
    this.TXTTitle = TXTTitle;
    this.applicationId = applicationId;
    this.applicationInfo = applicationInfo;
    this.back = back;
    this.border = border;
    this.carImage = carImage;
    this.carInfo = carInfo;
    this.carInfoFrame = carInfoFrame;
    this.carInfoGroup = carInfoGroup;
    this.carPrice = carPrice;
    this.container = container;
    this.coordinator = coordinator;
    this.financeApplicationsFrame = financeApplicationsFrame;
    this.myRecycler = myRecycler;
    this.uploadApplication = uploadApplication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceApplicationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root element gets no layout parameters from a
    // container and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceApplicationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout parameters for the root
    // while addView below does the attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.finance_application_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceApplicationActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first absent view. For example, if car_image is absent the search never reaches
    // car_info, and the exception reports car_image.
    missingId: {
      id = R.id.TXT_title;
      // findChildViewById searches below rootView and yields null when no view has this ID. The
      // declared type is enforced by a cast on assignment, so a different widget class under this
      // ID raises ClassCastException instead of breaking out.
      TextView TXTTitle = ViewBindings.findChildViewById(rootView, id);
      if (TXTTitle == null) {
        break missingId;
      }

      id = R.id.application_id;
      TextView applicationId = ViewBindings.findChildViewById(rootView, id);
      if (applicationId == null) {
        break missingId;
      }

      id = R.id.application_info;
      TextView applicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (applicationInfo == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_info;
      TextView carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.car_info_frame;
      FrameLayout carInfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (carInfoFrame == null) {
        break missingId;
      }

      id = R.id.car_info_group;
      // Group is a ConstraintLayout helper that is itself a View, so it is found the same way as
      // the visible widgets.
      Group carInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (carInfoGroup == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      // Taken from the root with no search, so this step cannot break out. The cast requires the
      // tree passed to bind to have a LinearLayout at its root.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.finance_applications_frame;
      FrameLayout financeApplicationsFrame = ViewBindings.findChildViewById(rootView, id);
      if (financeApplicationsFrame == null) {
        break missingId;
      }

      id = R.id.myRecycler;
      BaseRecyclerView myRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.uploadApplication;
      TextView uploadApplication = ViewBindings.findChildViewById(rootView, id);
      if (uploadApplication == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null, as the
      // constructor's annotations demand.
      return new FinanceApplicationActivityBinding((LinearLayout) rootView, TXTTitle,
          applicationId, applicationInfo, back, border, carImage, carInfo, carInfoFrame,
          carInfoGroup, carPrice, container, coordinator, financeApplicationsFrame, myRecycler,
          uploadApplication);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message ends in
    // id/car_price when the car_price view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than later,
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
