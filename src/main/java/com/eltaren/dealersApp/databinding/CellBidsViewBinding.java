/*
 * Binds one cell_bids_view row, a RowBids_ root, to fifteen child views: ten TextViews, two
 * LinearLayouts, two ImageViews and one plain View. inflate builds the view tree and hands its
 * root to bind, which must find every child before the private constructor runs, so no field is
 * ever null on a returned instance. Lookups follow the field order; the first id with no view
 * breaks out of the labelled block and becomes the subject of the thrown NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.row.RowBids_;

public final class CellBidsViewBinding implements ViewBinding {
  @NonNull
  private final RowBids_ rootView;

  @NonNull
  public final TextView beFirstBid;

  /**
   * Held as a LinearLayout, so the view with id best_price must be one; a different widget type at
   * that id fails in bind with ClassCastException rather than at first use.
   */
  @NonNull
  public final LinearLayout bestPrice;

  @NonNull
  public final TextView bidAddHint;

  @NonNull
  public final TextView bidId;

  @NonNull
  public final LinearLayout bidNow;

  @NonNull
  public final TextView bidRemain;

  @NonNull
  public final TextView bidTitle;

  @NonNull
  public final TextView bidTypePayment;

  @NonNull
  public final TextView bidsBestPrice;

  @NonNull
  public final TextView bidsCount;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView haveBestBid;

  @NonNull
  public final ImageView ivBidNow;

  /**
   * Typed as a plain View, so bind accepts any widget at space2 as long as it exists.
   */
  @NonNull
  public final View space2;

  @NonNull
  public final TextView tvBidNow;

  /**
   * Private and fed only by bind, which passes the views in the same order as these parameters.
   */
  private CellBidsViewBinding(@NonNull RowBids_ rootView, @NonNull TextView beFirstBid,
      @NonNull LinearLayout bestPrice, @NonNull TextView bidAddHint, @NonNull TextView bidId,
      @NonNull LinearLayout bidNow, @NonNull TextView bidRemain, @NonNull TextView bidTitle,
      @NonNull TextView bidTypePayment, @NonNull TextView bidsBestPrice,
      @NonNull TextView bidsCount, @NonNull ImageView clock, @NonNull TextView haveBestBid,
      @NonNull ImageView ivBidNow, @NonNull View space2, @NonNull TextView tvBidNow) {
    this.rootView = rootView;
    this.beFirstBid = beFirstBid;
    this.bestPrice = bestPrice;
    this.bidAddHint = bidAddHint;
    this.bidId = bidId;
    this.bidNow = bidNow;
    this.bidRemain = bidRemain;
    this.bidTitle = bidTitle;
    this.bidTypePayment = bidTypePayment;
    this.bidsBestPrice = bidsBestPrice;
    this.bidsCount = bidsCount;
    this.clock = clock;
    this.haveBestBid = haveBestBid;
    this.ivBidNow = ivBidNow;
    this.space2 = space2;
    this.tvBidNow = tvBidNow;
  }

  @Override
  @NonNull
  public RowBids_ getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBidsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, leaving
    // the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBidsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here; whether the row is added to
    // it depends on attachToParent below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.cell_bids_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBidsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still holding the id it was looking for.
    missingId: {
      id = R.id.be_first_bid;
      TextView beFirstBid = ViewBindings.findChildViewById(rootView, id);
      if (beFirstBid == null) {
        break missingId;
      }

      id = R.id.best_price;
      // findChildViewById takes its result type from this variable, so the cast to LinearLayout is
      // checked at this assignment.
      LinearLayout bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.bid_add_hint;
      TextView bidAddHint = ViewBindings.findChildViewById(rootView, id);
      if (bidAddHint == null) {
        break missingId;
      }

      id = R.id.bid_id;
      TextView bidId = ViewBindings.findChildViewById(rootView, id);
      if (bidId == null) {
        break missingId;
      }

      id = R.id.bid_now;
      LinearLayout bidNow = ViewBindings.findChildViewById(rootView, id);
      if (bidNow == null) {
        break missingId;
      }

      id = R.id.bid_remain;
      TextView bidRemain = ViewBindings.findChildViewById(rootView, id);
      if (bidRemain == null) {
        break missingId;
      }

      id = R.id.bid_title;
      TextView bidTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidTitle == null) {
        break missingId;
      }

      id = R.id.bid_type_payment;
      TextView bidTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (bidTypePayment == null) {
        break missingId;
      }

      id = R.id.bids_best_price;
      TextView bidsBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidsBestPrice == null) {
        break missingId;
      }

      id = R.id.bids_count;
      TextView bidsCount = ViewBindings.findChildViewById(rootView, id);
      if (bidsCount == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.have_best_bid;
      TextView haveBestBid = ViewBindings.findChildViewById(rootView, id);
      if (haveBestBid == null) {
        break missingId;
      }

      id = R.id.iv_bid_now;
      ImageView ivBidNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBidNow == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_bid_now;
      TextView tvBidNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBidNow == null) {
        break missingId;
      }

      // The root itself must be a RowBids_; any other class throws ClassCastException here after
      // all fifteen lookups succeed.
      return new CellBidsViewBinding((RowBids_) rootView, beFirstBid, bestPrice, bidAddHint, bidId,
          bidNow, bidRemain, bidTitle, bidTypePayment, bidsBestPrice, bidsCount, clock, haveBestBid,
          ivBidNow, space2, tvBidNow);
    }
    // Reached only after a break; for example, if have_best_bid were the one missing, the first
    // eleven lookups succeed and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
