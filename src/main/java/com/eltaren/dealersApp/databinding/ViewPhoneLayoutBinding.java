/*
 * Binds the view_phone_layout layout, whose LinearLayout root holds a delphone image, a phone edit
 * field and a textView5 label. bind checks the three children in that fixed order and builds the
 * instance only when all are found; the inflate methods inflate the layout and hand its root to
 * bind.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delphone;

  /**
   * An EditText, so callers read and write its text through this reference; the binding itself
   * sets no content or listeners.
   */
  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView textView5;

  private ViewPhoneLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView delphone,
      @NonNull EditText phone, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.delphone = delphone;
    this.phone = phone;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.view_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.delphone;
      ImageView delphone = ViewBindings.findChildViewById(rootView, id);
      if (delphone == null) {
        break missingId;
      }

      // Order matters for error reporting: if both phone and textView5 are missing, the exception
      // names phone, because the first null breaks out before textView5 is searched.
      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ViewPhoneLayoutBinding((LinearLayout) rootView, delphone, phone, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
