/*
 * Binds one cell_car_view row, a RowCar_ root, to eleven children: seven TextViews, two
 * ImageViews, a FrameLayout and a ProgressBar. Its ids are written in the same camelCase as the
 * fields, so R.id.carCity feeds carCity and so on. inflate turns the layout into views and passes
 * the root to bind; bind requires every child, builds the holder only when all eleven exist, and
 * otherwise throws a NullPointerException with the first absent id's resource name.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.row.RowCar_;

public final class CellCarViewBinding implements ViewBinding {
  @NonNull
  private final RowCar_ rootView;

  @NonNull
  public final TextView carCity;

  @NonNull
  public final TextView carDate;

  @NonNull
  public final TextView carExpireDate;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carPrice;

  @NonNull
  public final ImageView expireImg;

  /**
   * Must be a FrameLayout at id imgr; another widget type there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout imgr;

  /**
   * The ProgressBar at id loading is required like the rest, so a layout without it cannot be
   * bound at all.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView oldCarPrice;

  @NonNull
  public final TextView vatCarText;

  /**
   * Private; only bind calls it, after confirming each argument is non-null.
   */
  private CellCarViewBinding(@NonNull RowCar_ rootView, @NonNull TextView carCity,
      @NonNull TextView carDate, @NonNull TextView carExpireDate, @NonNull ImageView carImage,
      @NonNull TextView carName, @NonNull TextView carPrice, @NonNull ImageView expireImg,
      @NonNull FrameLayout imgr, @NonNull ProgressBar loading, @NonNull TextView oldCarPrice,
      @NonNull TextView vatCarText) {
    this.rootView = rootView;
    this.carCity = carCity;
    this.carDate = carDate;
    this.carExpireDate = carExpireDate;
    this.carImage = carImage;
    this.carName = carName;
    this.carPrice = carPrice;
    this.expireImg = expireImg;
    this.imgr = imgr;
    this.loading = loading;
    this.oldCarPrice = oldCarPrice;
    this.vatCarText = vatCarText;
  }

  @Override
  @NonNull
  public RowCar_ getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent, so the root layout parameters from the layout
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachment is left to the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_car_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break skips the return, so control reaches the throw with id still
    // set to the view being sought.
    missingId: {
      id = R.id.carCity;
      TextView carCity = ViewBindings.findChildViewById(rootView, id);
      if (carCity == null) {
        break missingId;
      }

      id = R.id.carDate;
      TextView carDate = ViewBindings.findChildViewById(rootView, id);
      if (carDate == null) {
        break missingId;
      }

      id = R.id.carExpireDate;
      TextView carExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (carExpireDate == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.carPrice;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.expireImg;
      ImageView expireImg = ViewBindings.findChildViewById(rootView, id);
      if (expireImg == null) {
        break missingId;
      }

      id = R.id.imgr;
      // The generic lookup result is cast to FrameLayout at this assignment, so a mismatched
      // widget fails here.
      FrameLayout imgr = ViewBindings.findChildViewById(rootView, id);
      if (imgr == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.oldCarPrice;
      TextView oldCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldCarPrice == null) {
        break missingId;
      }

      id = R.id.vatCarText;
      TextView vatCarText = ViewBindings.findChildViewById(rootView, id);
      if (vatCarText == null) {
        break missingId;
      }

      // Any root that is not a RowCar_ throws ClassCastException here, after all eleven lookups
      // pass.
      return new CellCarViewBinding((RowCar_) rootView, carCity, carDate, carExpireDate, carImage,
          carName, carPrice, expireImg, imgr, loading, oldCarPrice, vatCarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
