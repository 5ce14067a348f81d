/*
 * Binds the view_video_player layout, a FrameLayout root holding a FrameLayout under playContainer
 * and the imported VideoView under videoView, to typed fields. bind looks up the two children by
 * ID and throws naming the first absent one. The root itself needs no lookup and is exposed twice,
 * through getRoot and as videoViewContainer.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.VideoView;
import com.eltaren.dealersApp.R;

public final class ViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the same FrameLayout as rootView, since bind passes the root object for both.
   */
  @NonNull
  public final FrameLayout videoViewContainer;

  private ViewVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playContainer, @NonNull VideoView videoView,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.playContainer = playContainer;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so bind gets the inflated FrameLayout, not the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.playContainer;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The found view must be the imported VideoView class or a subclass, otherwise this
      // assignment fails with ClassCastException instead of the missing-view error.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The container is the root cast, not a child lookup, so it can never be reported missing; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout videoViewContainer = (FrameLayout) rootView;

      return new ViewVideoPlayerBinding((FrameLayout) rootView, playContainer, videoView,
          videoViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
