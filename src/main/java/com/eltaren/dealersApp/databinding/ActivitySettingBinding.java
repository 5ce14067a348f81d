/*
 * Binds the activity_setting layout, giving typed fields for sixteen child views. These views are
 * EditText inputs, text and image views, a ProgressBar and several FrameLayout containers. inflate
 * hands the new tree to bind, which resolves all sixteen ids in a fixed order with no optional
 * views, so a holder exists only if every view is present. The first absent id stops the walk and
 * is reported by resource name in a NullPointerException.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IMGBack;

  @NonNull
  public final TextView TXTTitle;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText details;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ProgressBar loading;

  /**
   * loading (ProgressBar) and loadingView (FrameLayout) have distinct ids and fields, and bind
   * requires both.
   */
  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout mapfr;

  @NonNull
  public final EditText pass;

  /**
   * ActivityMapBinding also requires R.id.sendBtn and R.id.uploadBtn, with the same view types, so
   * renaming or retyping either id affects both bindings.
   */
  @NonNull
  public final FrameLayout sendBtn;

  @NonNull
  public final ImageView showPass;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView updateLocation;

  @NonNull
  public final TextView uploadBtn;

  /**
   * The constructor is private, so a holder can be obtained only through bind, which has already
   * checked every argument to be a non-null view found under the same root.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView IMGBack,
      @NonNull TextView TXTTitle, @NonNull EditText address, @NonNull EditText details,
      @NonNull EditText email, @NonNull TextView error, @NonNull ImageView imgOk,
      @NonNull ProgressBar loading, @NonNull FrameLayout loadingView, @NonNull FrameLayout mapfr,
      @NonNull EditText pass, @NonNull FrameLayout sendBtn, @NonNull ImageView showPass,
      @NonNull TextView textView5, @NonNull TextView updateLocation, @NonNull TextView uploadBtn) {
    this.rootView = rootView;
    this.IMGBack = IMGBack;
    this.TXTTitle = TXTTitle;
    this.address = address;
    this.details = details;
    this.email = email;
    this.error = error;
    this.imgOk = imgOk;
    this.loading = loading;
    this.loadingView = loadingView;
    this.mapfr = mapfr;
    this.pass = pass;
    this.sendBtn = sendBtn;
    this.showPass = showPass;
    this.textView5 = textView5;
    this.updateLocation = updateLocation;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here even when not attaching lets the inflater build layout params of the
    // parent's type for the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // IMG_back and TXT_title use the same ids as in ActivityPhonesManagerBinding and
      // ActivityPhonesSubManageBinding. Each binding searches only under its own root, so the
      // shared ids do not clash.
      id = R.id.IMG_back;
      ImageView IMGBack = ViewBindings.findChildViewById(rootView, id);
      if (IMGBack == null) {
        break missingId;
      }

      id = R.id.TXT_title;
      TextView TXTTitle = ViewBindings.findChildViewById(rootView, id);
      if (TXTTitle == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.details;
      EditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      // Sixteen checks mean up to sixteen tree searches per bind. For example, a layout missing
      // only uploadBtn still runs fifteen successful lookups before throwing.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mapfr;
      FrameLayout mapfr = ViewBindings.findChildViewById(rootView, id);
      if (mapfr == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      FrameLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.showPass;
      ImageView showPass = ViewBindings.findChildViewById(rootView, id);
      if (showPass == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.updateLocation;
      TextView updateLocation = ViewBindings.findChildViewById(rootView, id);
      if (updateLocation == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      TextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several neighbours share a
      // type (EditText, FrameLayout, TextView), so a swap would compile and bind the wrong views.
      return new ActivitySettingBinding((LinearLayout) rootView, IMGBack, TXTTitle, address,
          details, email, error, imgOk, loading, loadingView, mapfr, pass, sendBtn, showPass,
          textView5, updateLocation, uploadBtn);
    }
    // This line is reached only through a break, so id holds the last value assigned, which is the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
