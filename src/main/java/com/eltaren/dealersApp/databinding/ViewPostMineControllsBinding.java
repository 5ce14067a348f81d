/*
 * Binds the view_post_mine_controlls layout: a LinearLayout root plus five text views named del,
 * edit, expire, republish and sold. The root is exposed twice, through getRoot and the bottom
 * field, which hold the same object. bind casts the root first, then checks the five children in
 * order and throws on the first missing one; the inflate methods feed their inflated root into
 * bind.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class ViewPostMineControllsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView expire;

  @NonNull
  public final TextView republish;

  @NonNull
  public final TextView sold;

  private ViewPostMineControllsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView del, @NonNull TextView edit, @NonNull TextView expire,
      @NonNull TextView republish, @NonNull TextView sold) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.del = del;
    this.edit = edit;
    this.expire = expire;
    this.republish = republish;
    this.sold = sold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostMineControllsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostMineControllsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.view_post_mine_controlls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostMineControllsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taken by cast, not by lookup, because findChildViewById searches below the root, not the
      // root itself. A root that is not a LinearLayout fails here with ClassCastException, before
      // any child is checked.
      LinearLayout bottom = (LinearLayout) rootView;

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.expire;
      TextView expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.republish;
      TextView republish = ViewBindings.findChildViewById(rootView, id);
      if (republish == null) {
        break missingId;
      }

      id = R.id.sold;
      TextView sold = ViewBindings.findChildViewById(rootView, id);
      if (sold == null) {
        break missingId;
      }

      // rootView and bottom get the same view. The five text views share one type, so swapping two
      // arguments still compiles but wires the wrong views.
      return new ViewPostMineControllsBinding((LinearLayout) rootView, bottom, del, edit, expire,
          republish, sold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
