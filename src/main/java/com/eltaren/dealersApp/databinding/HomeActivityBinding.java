/*
 * Gives typed access to the home_activity layout, whose root is a DrawerLayout holding a menu
 * icon, a search icon, a title, two FrameLayouts and a NavigationView. inflate builds the tree and
 * passes it to bind. bind resolves six children by id in order, stops at the first absent one and
 * throws a NullPointerException naming it. The root appears twice: as the private rootView
 * returned by getRoot, and as the public myDrawerLayout field.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.eltaren.dealersApp.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView IMGMenu;

  @NonNull
  public final ImageView IMGSearch;

  @NonNull
  public final TextView TXTTitle;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout gradientBar;

  @NonNull
  public final DrawerLayout myDrawerLayout;

  @NonNull
  public final NavigationView nvView;

  private HomeActivityBinding(@NonNull DrawerLayout rootView, @NonNull ImageView IMGMenu,
      @NonNull ImageView IMGSearch, @NonNull TextView TXTTitle, @NonNull FrameLayout content,
      @NonNull FrameLayout gradientBar, @NonNull DrawerLayout myDrawerLayout,
      @NonNull NavigationView nvView) {
    this.rootView = rootView;
    this.IMGMenu = IMGMenu;
    this.IMGSearch = IMGSearch;
    this.TXTTitle = TXTTitle;
    this.content = content;
    this.gradientBar = gradientBar;
    this.myDrawerLayout = myDrawerLayout;
    this.nvView = nvView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the DrawerLayout take layout params from
    // that parent. addView then attaches it only when the caller asks, and that path requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.IMG_menu;
      ImageView IMGMenu = ViewBindings.findChildViewById(rootView, id);
      if (IMGMenu == null) {
        break missingId;
      }

      id = R.id.IMG_search;
      ImageView IMGSearch = ViewBindings.findChildViewById(rootView, id);
      if (IMGSearch == null) {
        break missingId;
      }

      id = R.id.TXT_title;
      TextView TXTTitle = ViewBindings.findChildViewById(rootView, id);
      if (TXTTitle == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gradientBar;
      FrameLayout gradientBar = ViewBindings.findChildViewById(rootView, id);
      if (gradientBar == null) {
        break missingId;
      }

      // myDrawerLayout is the root itself, so it is taken by cast instead of a child lookup and
      // can never be reported missing. The cast throws ClassCastException if the root is some
      // other type.
      DrawerLayout myDrawerLayout = (DrawerLayout) rootView;

      // nvView is looked up after the cast. If it is the only absent view, every earlier check has
      // passed and the message names nvView.
      id = R.id.nvView;
      NavigationView nvView = ViewBindings.findChildViewById(rootView, id);
      if (nvView == null) {
        break missingId;
      }

      // rootView and myDrawerLayout receive the same object, so changes made through either field
      // act on the one drawer.
      return new HomeActivityBinding((DrawerLayout) rootView, IMGMenu, IMGSearch, TXTTitle, content,
          gradientBar, myDrawerLayout, nvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
