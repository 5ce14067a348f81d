/*
 * Holds typed references to the post_details_layout_header layout: a LinearLayout root with
 * seventeen child views of seven widget types. The inflate overloads build the tree and pass it to
 * bind, which is the only caller of the private constructor. bind resolves the children by id one
 * after another. At the first missing one it leaves the block and throws a NullPointerException
 * naming that id, so a partly filled binding is never returned. Every field is final, so one
 * binding stays tied to one inflated tree.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;

public final class PostDetailsLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind; the lookup can fail only
   * when the view is absent.
   */
  @NonNull
  public final View borderCenter;

  /**
   * Both clNewFormatPrice and lnOldFormatPrice are required children; bind fails if either is
   * missing from the layout.
   */
  @NonNull
  public final ConstraintLayout clNewFormatPrice;

  @NonNull
  public final ImageView imgPostThumb;

  @NonNull
  public final Button innerShare;

  @NonNull
  public final LinearLayout lnOldFormatPrice;

  @NonNull
  public final ProgressBar loadimg;

  @NonNull
  public final TextView nimImg;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView tvCurrencyNonVat;

  @NonNull
  public final TextView tvCurrencyVat;

  @NonNull
  public final TextView tvHeaderNonVat;

  @NonNull
  public final TextView tvHeaderVat;

  @NonNull
  public final TextView tvPostPrice;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvTextNonVat;

  @NonNull
  public final TextView tvTextVat;

  @NonNull
  public final TextView vatCarText;

  /**
   * Takes eighteen views, root first, in the same order bind passes them. Many parameters share
   * the TextView type, so swapping two of those arguments would still compile but bind the wrong
   * views.
   */
  private PostDetailsLayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View borderCenter, @NonNull ConstraintLayout clNewFormatPrice,
      @NonNull ImageView imgPostThumb, @NonNull Button innerShare,
      @NonNull LinearLayout lnOldFormatPrice, @NonNull ProgressBar loadimg, @NonNull TextView nimImg,
      @NonNull TextView oldPrice, @NonNull TextView tvCurrencyNonVat,
      @NonNull TextView tvCurrencyVat, @NonNull TextView tvHeaderNonVat,
      @NonNull TextView tvHeaderVat, @NonNull TextView tvPostPrice, @NonNull TextView tvPostTitle,
      @NonNull TextView tvTextNonVat, @NonNull TextView tvTextVat, @NonNull TextView vatCarText) {
    this.rootView = rootView;
    this.borderCenter = borderCenter;
    this.clNewFormatPrice = clNewFormatPrice;
    this.imgPostThumb = imgPostThumb;
    this.innerShare = innerShare;
    this.lnOldFormatPrice = lnOldFormatPrice;
    this.loadimg = loadimg;
    this.nimImg = nimImg;
    this.oldPrice = oldPrice;
    this.tvCurrencyNonVat = tvCurrencyNonVat;
    this.tvCurrencyVat = tvCurrencyVat;
    this.tvHeaderNonVat = tvHeaderNonVat;
    this.tvHeaderVat = tvHeaderVat;
    this.tvPostPrice = tvPostPrice;
    this.tvPostTitle = tvPostTitle;
    this.tvTextNonVat = tvTextNonVat;
    this.tvTextVat = tvTextVat;
    this.vatCarText = vatCarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is this layout's root. addView attaches it
    // afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.post_details_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsLayoutHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each writes id first. For example, if tv_post_price is
    // absent, the twelve lookups before it have succeeded, the break fires with id set to
    // R.id.tv_post_price, and the remaining four lookups are never attempted.
    missingId: {
      id = R.id.border_center;
      View borderCenter = ViewBindings.findChildViewById(rootView, id);
      if (borderCenter == null) {
        break missingId;
      }

      id = R.id.cl_new_format_price;
      ConstraintLayout clNewFormatPrice = ViewBindings.findChildViewById(rootView, id);
      if (clNewFormatPrice == null) {
        break missingId;
      }

      id = R.id.img_post_thumb;
      ImageView imgPostThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgPostThumb == null) {
        break missingId;
      }

      id = R.id.innerShare;
      // The Button target means a view with this id of a different class makes the assignment
      // throw ClassCastException instead of taking the missing-id path.
      Button innerShare = ViewBindings.findChildViewById(rootView, id);
      if (innerShare == null) {
        break missingId;
      }

      id = R.id.ln_old_format_price;
      LinearLayout lnOldFormatPrice = ViewBindings.findChildViewById(rootView, id);
      if (lnOldFormatPrice == null) {
        break missingId;
      }

      id = R.id.loadimg;
      ProgressBar loadimg = ViewBindings.findChildViewById(rootView, id);
      if (loadimg == null) {
        break missingId;
      }

      id = R.id.nim_img;
      TextView nimImg = ViewBindings.findChildViewById(rootView, id);
      if (nimImg == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tv_currency_non_vat;
      TextView tvCurrencyNonVat = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyNonVat == null) {
        break missingId;
      }

      id = R.id.tv_currency_vat;
      TextView tvCurrencyVat = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyVat == null) {
        break missingId;
      }

      id = R.id.tv_header_non_vat;
      TextView tvHeaderNonVat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNonVat == null) {
        break missingId;
      }

      id = R.id.tv_header_vat;
      TextView tvHeaderVat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderVat == null) {
        break missingId;
      }

      id = R.id.tv_post_price;
      TextView tvPostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPostPrice == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_non_vat;
      TextView tvTextNonVat = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNonVat == null) {
        break missingId;
      }

      id = R.id.tv_text_vat;
      TextView tvTextVat = ViewBindings.findChildViewById(rootView, id);
      if (tvTextVat == null) {
        break missingId;
      }

      id = R.id.vatCarText;
      TextView vatCarText = ViewBindings.findChildViewById(rootView, id);
      if (vatCarText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new PostDetailsLayoutHeaderBinding((LinearLayout) rootView, borderCenter,
          clNewFormatPrice, imgPostThumb, innerShare, lnOldFormatPrice, loadimg, nimImg, oldPrice,
          tvCurrencyNonVat, tvCurrencyVat, tvHeaderNonVat, tvHeaderVat, tvPostPrice, tvPostTitle,
          tvTextNonVat, tvTextVat, vatCarText);
    }
    // Reached only by a break, so id always names a lookup that returned null. The message carries
    // the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
