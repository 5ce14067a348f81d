/*
 * Binds the view_user_login layout, a LinearLayout root, to seven typed child fields: four
 * TextViews, an ImageView and two AppCompatEditText inputs under the userphone and userpassword
 * IDs. Callers inflate the layout through inflate, which hands the root to bind, or pass an
 * existing root to bind directly. bind resolves the children one at a time, stops at the first ID
 * that is absent and throws with its resource name, so a binding exists only when every field is
 * set.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewUserLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView register;

  @NonNull
  public final ImageView showPass;

  /**
   * The two input fields are typed AppCompatEditText, so the layout must use that class or a
   * subclass under these IDs, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText userpassword;

  @NonNull
  public final AppCompatEditText userphone;

  private ViewUserLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCall,
      @NonNull TextView forgot, @NonNull TextView login, @NonNull TextView register,
      @NonNull ImageView showPass, @NonNull AppCompatEditText userpassword,
      @NonNull AppCompatEditText userphone) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.forgot = forgot;
    this.login = login;
    this.register = register;
    this.showPass = showPass;
    this.userpassword = userpassword;
    this.userphone = userphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so bind always receives the layout's own root; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field name order from btn_call to userphone; if both showPass and userphone
    // are absent, showPass is the one named in the exception.
    missingId: {
      id = R.id.btn_call;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.showPass;
      ImageView showPass = ViewBindings.findChildViewById(rootView, id);
      if (showPass == null) {
        break missingId;
      }

      id = R.id.userpassword;
      AppCompatEditText userpassword = ViewBindings.findChildViewById(rootView, id);
      if (userpassword == null) {
        break missingId;
      }

      id = R.id.userphone;
      AppCompatEditText userphone = ViewBindings.findChildViewById(rootView, id);
      if (userphone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a wrong root type
      // surfaces as ClassCastException.
      return new ViewUserLoginBinding((LinearLayout) rootView, btnCall, forgot, login, register,
          showPass, userpassword, userphone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
