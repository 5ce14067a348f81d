/*
 * Holds typed references to the views of the activity_video_preview2 layout, whose root is a
 * FrameLayout holding three MessageView entries, three buttons, a VideoView and a LinearLayout
 * container. Both inflate overloads end in bind. bind looks up each child by ID and builds the
 * instance only when all eight are found, so every public field is non-null once an instance
 * exists. The fields are final and set once in the private constructor, so each binding belongs to
 * one inflated view tree, and inflating again gives a new binding.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.VideoView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.utils.CustomVideoCamera.MessageView;

public final class ActivityVideoPreview2Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a FrameLayout. bind casts the root view to
   * FrameLayout, so a layout with a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageView actualLength;

  @NonNull
  public final MessageView actualResolution;

  @NonNull
  public final MessageView actualSize;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button details;

  @NonNull
  public final Button ok;

  @NonNull
  public final VideoView spinnerVideo;

  @NonNull
  public final LinearLayout videoDetailsContainer;

  /**
   * Only called from bind, after every lookup has returned a non-null view.
   */
  private ActivityVideoPreview2Binding(@NonNull FrameLayout rootView,
      @NonNull MessageView actualLength, @NonNull MessageView actualResolution,
      @NonNull MessageView actualSize, @NonNull Button cancel, @NonNull Button details,
      @NonNull Button ok, @NonNull VideoView spinnerVideo,
      @NonNull LinearLayout videoDetailsContainer) {
    this.rootView = rootView;
    this.actualLength = actualLength;
    this.actualResolution = actualResolution;
    this.actualSize = actualSize;
    this.cancel = cancel;
    this.details = details;
    this.ok = ok;
    this.spinnerVideo = spinnerVideo;
    this.videoDetailsContainer = videoDetailsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself rather than
    // the parent. parent, when given, still supplies layout params for the root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_video_preview2, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreview2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.actualLength;
      MessageView actualLength = ViewBindings.findChildViewById(rootView, id);
      if (actualLength == null) {
        break missingId;
      }

      id = R.id.actualResolution;
      MessageView actualResolution = ViewBindings.findChildViewById(rootView, id);
      if (actualResolution == null) {
        break missingId;
      }

      id = R.id.actualSize;
      MessageView actualSize = ViewBindings.findChildViewById(rootView, id);
      if (actualSize == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.spinnerVideo;
      VideoView spinnerVideo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVideo == null) {
        break missingId;
      }

      id = R.id.videoDetailsContainer;
      LinearLayout videoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsContainer == null) {
        break missingId;
      }

      return new ActivityVideoPreview2Binding((FrameLayout) rootView, actualLength,
          actualResolution, actualSize, cancel, details, ok, spinnerVideo, videoDetailsContainer);
    }
    // Reached only through a break, with id holding the ID of the first lookup that returned null.
    // For example, if actualSize is absent, actualLength and actualResolution were already found,
    // and the message ends with id/actualSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
