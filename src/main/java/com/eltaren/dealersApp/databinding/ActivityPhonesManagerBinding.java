/*
 * Gives typed access to the views of the activity_phones_manager layout: a back image, a title, an
 * add-phone container and a MyRecyclerView list. inflate creates the tree and delegates to bind.
 * bind resolves the four ids one after another and returns the holder only when all are present;
 * otherwise it throws with the name of the first missing id. The fields are final, so a holder
 * keeps referring to the tree it was bound with.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;

public final class ActivityPhonesManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IMGBack;

  @NonNull
  public final TextView TXTTitle;

  @NonNull
  public final FrameLayout addPhone;

  /**
   * The field is typed as the app's MyRecyclerView, so the view under this id must be that class
   * or a subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyRecyclerView recyclerView;

  private ActivityPhonesManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView IMGBack,
      @NonNull TextView TXTTitle, @NonNull FrameLayout addPhone,
      @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.IMGBack = IMGBack;
    this.TXTTitle = TXTTitle;
    this.addPhone = addPhone;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes take effect only once the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phones_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonesManagerBinding bind(@NonNull View rootView) {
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

      id = R.id.addPhone;
      FrameLayout addPhone = ViewBindings.findChildViewById(rootView, id);
      if (addPhone == null) {
        break missingId;
      }

      // This lookup is reached only after the three earlier ids resolve. For example, if both
      // TXT_title and recycler_view are absent, the exception names TXT_title because it is
      // checked first.
      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityPhonesManagerBinding((LinearLayout) rootView, IMGBack, TXTTitle, addPhone,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
