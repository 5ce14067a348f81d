/*
 * Binds the activity_video_camera layout, giving typed access to a CameraView from the
 * otaliastudios camera library, two AppCompatImageButtons, an AppCompatTextView and the root
 * FrameLayout. bind finds the four child views by id in a set order and throws with the first
 * missing id's resource name. It takes the root itself by casting rather than by lookup. The
 * returned holder keeps these references for the life of the tree.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.eltaren.dealersApp.R;

public final class ActivityVideoCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final AppCompatImageButton captureVideo;

  /**
   * root is the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageButton toggleCamera;

  @NonNull
  public final AppCompatTextView txtTime;

  private ActivityVideoCameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView camera,
      @NonNull AppCompatImageButton captureVideo, @NonNull FrameLayout root,
      @NonNull AppCompatImageButton toggleCamera, @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
    this.camera = camera;
    this.captureVideo = captureVideo;
    this.root = root;
    this.toggleCamera = toggleCamera;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera;
      // The view under this id must be a CameraView or a subclass; any other class fails the typed
      // assignment with ClassCastException.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.captureVideo;
      AppCompatImageButton captureVideo = ViewBindings.findChildViewById(rootView, id);
      if (captureVideo == null) {
        break missingId;
      }

      // There is no lookup here. findChildViewById searches only below rootView, so the root is
      // taken by casting it directly and cannot be reported missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.toggleCamera;
      AppCompatImageButton toggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (toggleCamera == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so the first and fourth arguments reference
      // the same FrameLayout.
      return new ActivityVideoCameraBinding((FrameLayout) rootView, camera, captureVideo, root,
          toggleCamera, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
