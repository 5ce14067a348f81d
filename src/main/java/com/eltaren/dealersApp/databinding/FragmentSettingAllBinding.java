/*
 * Wraps the fragment_setting_all layout, keeping its LinearLayout root and six child views in
 * typed fields so callers do not repeat id lookups. Both inflate methods build the view tree and
 * pass it to bind, which is the only route to the private constructor. bind resolves every child
 * id in a fixed order and stops with a NullPointerException naming the first id it cannot find.
 * Once built, all fields are final and stay tied to the same views for the life of the binding.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class FragmentSettingAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPhones;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnSettingsBids;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView updateImg;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is non-null.
   */
  private FragmentSettingAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnPhones,
      @NonNull LinearLayout btnSettings, @NonNull LinearLayout btnSettingsBids,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull ImageView updateImg) {
    this.rootView = rootView;
    this.btnPhones = btnPhones;
    this.btnSettings = btnSettings;
    this.btnSettingsBids = btnSettingsBids;
    this.icon = icon;
    this.title = title;
    this.updateImg = updateImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns this layout's own root rather than
    // the parent. When attaching is asked for, addView below does it, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that was
    // missing. For example, if btn_phones is found but btn_settings is absent, the throw names
    // btn_settings and the later ids are never checked.
    missingId: {
      id = R.id.btn_phones;
      LinearLayout btnPhones = ViewBindings.findChildViewById(rootView, id);
      if (btnPhones == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_settings_bids;
      LinearLayout btnSettingsBids = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsBids == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateImg;
      ImageView updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentSettingAllBinding((LinearLayout) rootView, btnPhones, btnSettings,
          btnSettingsBids, icon, title, updateImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
