/*
 * Holds typed references to the activity_phones_sub_manage views: a back image, a title, the
 * add-or-edit container and its label, a phone EditText, a NiceSpinner for the type and one more
 * TextView. Callers inflate or bind once, then read and write these fields directly. bind walks
 * the seven ids in a fixed order and stops at the first one not found, throwing with its resource
 * name. A partly bound holder is therefore never returned.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

import org.angmarch.views.NiceSpinner;

public final class ActivityPhonesSubManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IMGBack;

  @NonNull
  public final TextView TXTTitle;

  /**
   * addEditPhone (a FrameLayout) and addEditPhoneTxt (a TextView) are looked up by distinct ids,
   * so in bind either one can be found or missing on its own.
   */
  @NonNull
  public final FrameLayout addEditPhone;

  @NonNull
  public final TextView addEditPhoneTxt;

  @NonNull
  public final EditText phone;

  /**
   * NiceSpinner comes from an outside library. bind expects that class, or a subclass, under
   * R.id.phoneType, and any other class there fails the typed assignment with ClassCastException.
   */
  @NonNull
  public final NiceSpinner phoneType;

  @NonNull
  public final TextView textView43;

  private ActivityPhonesSubManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView IMGBack,
      @NonNull TextView TXTTitle, @NonNull FrameLayout addEditPhone,
      @NonNull TextView addEditPhoneTxt, @NonNull EditText phone, @NonNull NiceSpinner phoneType,
      @NonNull TextView textView43) {
    this.rootView = rootView;
    this.IMGBack = IMGBack;
    this.TXTTitle = TXTTitle;
    this.addEditPhone = addEditPhone;
    this.addEditPhoneTxt = addEditPhoneTxt;
    this.phone = phone;
    this.phoneType = phoneType;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonesSubManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonesSubManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root itself rather than
    // the parent, which is what bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_phones_sub_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonesSubManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.addEditPhone;
      FrameLayout addEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (addEditPhone == null) {
        break missingId;
      }

      id = R.id.addEditPhoneTxt;
      TextView addEditPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (addEditPhoneTxt == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // If phone is found but phoneType is missing, the error reports phoneType. For example, a
      // layout lacking both phoneType and textView43 fails with the phoneType name, never with
      // textView43.
      id = R.id.phoneType;
      NiceSpinner phoneType = ViewBindings.findChildViewById(rootView, id);
      if (phoneType == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; a layout with another root type passes every
      // lookup and still fails here.
      return new ActivityPhonesSubManageBinding((LinearLayout) rootView, IMGBack, TXTTitle,
          addEditPhone, addEditPhoneTxt, phone, phoneType, textView43);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
