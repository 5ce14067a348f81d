/*
 * Gives typed, non-null access to the views of the bid_details_activity layout under a
 * LinearLayout root. These include bid and price text fields, a price EditText, win and lose
 * panels, bottom bars, a BaseRecyclerView and a CoordinatorLayout. Callers get an instance through
 * inflate, which creates the tree and passes it to bind, or through bind on a tree that is already
 * inflated. bind finds 39 views by ID in field order and uses the root itself as container. The
 * constructor only stores references, so the binding holds no state beyond the views of one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;

public final class BidDetailsActivityBinding implements ViewBinding {
  /**
   * The same object as the public container field, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPrice;

  @NonNull
  public final LinearLayout addPriceBottomBar;

  @NonNull
  public final TextView addPriceNow;

  @NonNull
  public final ImageView award;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bestPrice;

  @NonNull
  public final TextView bestPriceForNow;

  @NonNull
  public final TextView bidAccept;

  @NonNull
  public final TextView bidAddHint;

  @NonNull
  public final TextView bidId;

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

  /**
   * Typed as plain View, so only View methods are available without a cast; space2 is typed the
   * same way.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final ImageView clock;

  /**
   * Not looked up by ID: bind assigns the root view here, so container == getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView currency;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView info;

  @NonNull
  public final LinearLayout loseBid;

  @NonNull
  public final TextView loseBidsCount;

  @NonNull
  public final LinearLayout noOffers;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLose;

  @NonNull
  public final TextView priceWin;

  /**
   * Typed as the app's BaseRecyclerView, so the view declared under recycleViewCarDetails must be
   * that class or a subclass.
   */
  @NonNull
  public final BaseRecyclerView recycleViewCarDetails;

  @NonNull
  public final View space2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMoreDetails;

  @NonNull
  public final LinearLayout whatsapp;

  @NonNull
  public final LinearLayout whatsappBottomBar;

  @NonNull
  public final TextView whatsappText;

  @NonNull
  public final ConstraintLayout winBid;

  @NonNull
  public final TextView winBidsCount;

  @NonNull
  public final TextView yourPrice;

  @NonNull
  public final TextView yourPriceWin;

  /**
   * Takes the 40 views in field order after the root, and bind passes them by position. Adding or
   * reordering a view therefore has to change the fields, this parameter list and the call in bind
   * together.
   */
  private BidDetailsActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView addPrice,
      @NonNull LinearLayout addPriceBottomBar, @NonNull TextView addPriceNow,
      @NonNull ImageView award, @NonNull ImageView back, @NonNull LinearLayout bestPrice,
      @NonNull TextView bestPriceForNow, @NonNull TextView bidAccept, @NonNull TextView bidAddHint,
      @NonNull TextView bidId, @NonNull TextView bidRemain, @NonNull TextView bidTitle,
      @NonNull TextView bidTypePayment, @NonNull TextView bidsBestPrice,
      @NonNull TextView bidsCount, @NonNull View border1, @NonNull ImageView clock,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView currency, @NonNull EditText etPrice, @NonNull ImageView info,
      @NonNull LinearLayout loseBid, @NonNull TextView loseBidsCount,
      @NonNull LinearLayout noOffers, @NonNull TextView price, @NonNull TextView priceLose,
      @NonNull TextView priceWin, @NonNull BaseRecyclerView recycleViewCarDetails,
      @NonNull View space2, @NonNull TextView text, @NonNull TextView title,
      @NonNull TextView txtMoreDetails, @NonNull LinearLayout whatsapp,
      @NonNull LinearLayout whatsappBottomBar, @NonNull TextView whatsappText,
      @NonNull ConstraintLayout winBid, @NonNull TextView winBidsCount,
      @NonNull TextView yourPrice, @NonNull TextView yourPriceWin) {
    this.rootView = rootView;
    this.addPrice = addPrice;
    this.addPriceBottomBar = addPriceBottomBar;
    this.addPriceNow = addPriceNow;
    this.award = award;
    this.back = back;
    this.bestPrice = bestPrice;
    this.bestPriceForNow = bestPriceForNow;
    this.bidAccept = bidAccept;
    this.bidAddHint = bidAddHint;
    this.bidId = bidId;
    this.bidRemain = bidRemain;
    this.bidTitle = bidTitle;
    this.bidTypePayment = bidTypePayment;
    this.bidsBestPrice = bidsBestPrice;
    this.bidsCount = bidsCount;
    this.border1 = border1;
    this.clock = clock;
    this.container = container;
    this.coordinator = coordinator;
    this.currency = currency;
    this.etPrice = etPrice;
    this.info = info;
    this.loseBid = loseBid;
    this.loseBidsCount = loseBidsCount;
    this.noOffers = noOffers;
    this.price = price;
    this.priceLose = priceLose;
    this.priceWin = priceWin;
    this.recycleViewCarDetails = recycleViewCarDetails;
    this.space2 = space2;
    this.text = text;
    this.title = title;
    this.txtMoreDetails = txtMoreDetails;
    this.whatsapp = whatsapp;
    this.whatsappBottomBar = whatsappBottomBar;
    this.whatsappText = whatsappText;
    this.winBid = winBid;
    this.winBidsCount = winBidsCount;
    this.yourPrice = yourPrice;
    this.yourPriceWin = yourPriceWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot() to a window or
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the LinearLayout of the layout and not the
    // parent. That lets bind cast it, and attaching happens below instead.
    View root = inflater.inflate(R.layout.bid_details_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDetailsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each step sets id before searching, so after a break id names the lookup that failed.
      // Lookups follow the field declaration order, and the first null stops the chain, so later
      // IDs are never searched.
      id = R.id.add_price;
      TextView addPrice = ViewBindings.findChildViewById(rootView, id);
      if (addPrice == null) {
        break missingId;
      }

      id = R.id.add_price_bottom_bar;
      LinearLayout addPriceBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (addPriceBottomBar == null) {
        break missingId;
      }

      id = R.id.add_price_now;
      TextView addPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (addPriceNow == null) {
        break missingId;
      }

      id = R.id.award;
      ImageView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.best_price;
      LinearLayout bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.best_price_for_now;
      TextView bestPriceForNow = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceForNow == null) {
        break missingId;
      }

      id = R.id.bid_accept;
      TextView bidAccept = ViewBindings.findChildViewById(rootView, id);
      if (bidAccept == null) {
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

      id = R.id.border1;
      // Requested as a plain View, so any view class under border1 passes this lookup.
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // The root is reused here rather than searched for. The cast runs only after clock is found
      // and before coordinator is searched, so a missing earlier view is still reported first. A
      // root that is not a LinearLayout throws ClassCastException at this point rather than the
      // missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.et_price;
      // Example: if et_price is absent, every lookup from add_price through currency has already
      // succeeded and id is R.id.et_price when the break fires. info and all views after it are
      // never searched, and the message ends with id/et_price.
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lose_bid;
      LinearLayout loseBid = ViewBindings.findChildViewById(rootView, id);
      if (loseBid == null) {
        break missingId;
      }

      id = R.id.lose_bids_count;
      TextView loseBidsCount = ViewBindings.findChildViewById(rootView, id);
      if (loseBidsCount == null) {
        break missingId;
      }

      id = R.id.no_offers;
      LinearLayout noOffers = ViewBindings.findChildViewById(rootView, id);
      if (noOffers == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_lose;
      TextView priceLose = ViewBindings.findChildViewById(rootView, id);
      if (priceLose == null) {
        break missingId;
      }

      id = R.id.price_win;
      TextView priceWin = ViewBindings.findChildViewById(rootView, id);
      if (priceWin == null) {
        break missingId;
      }

      id = R.id.recycleViewCarDetails;
      // The result is cast to BaseRecyclerView when it is assigned. A view of another class under
      // this ID throws ClassCastException here, while a missing one takes the break below.
      BaseRecyclerView recycleViewCarDetails = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCarDetails == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_more_details;
      TextView txtMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreDetails == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.whatsapp_bottom_bar;
      LinearLayout whatsappBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (whatsappBottomBar == null) {
        break missingId;
      }

      id = R.id.whatsapp_text;
      TextView whatsappText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappText == null) {
        break missingId;
      }

      id = R.id.win_bid;
      // Same type rule as above: a view under win_bid that is not a ConstraintLayout fails this
      // assignment with ClassCastException.
      ConstraintLayout winBid = ViewBindings.findChildViewById(rootView, id);
      if (winBid == null) {
        break missingId;
      }

      id = R.id.win_bids_count;
      TextView winBidsCount = ViewBindings.findChildViewById(rootView, id);
      if (winBidsCount == null) {
        break missingId;
      }

      id = R.id.your_price;
      TextView yourPrice = ViewBindings.findChildViewById(rootView, id);
      if (yourPrice == null) {
        break missingId;
      }

      id = R.id.your_price_win;
      TextView yourPriceWin = ViewBindings.findChildViewById(rootView, id);
      if (yourPriceWin == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded, so every argument is non-null. The root is
      // cast to LinearLayout again for rootView, and it is the same object already held in
      // container.
      return new BidDetailsActivityBinding((LinearLayout) rootView, addPrice, addPriceBottomBar,
          addPriceNow, award, back, bestPrice, bestPriceForNow, bidAccept, bidAddHint, bidId,
          bidRemain, bidTitle, bidTypePayment, bidsBestPrice, bidsCount, border1, clock, container,
          coordinator, currency, etPrice, info, loseBid, loseBidsCount, noOffers, price, priceLose,
          priceWin, recycleViewCarDetails, space2, text, title, txtMoreDetails, whatsapp,
          whatsappBottomBar, whatsappText, winBid, winBidsCount, yourPrice, yourPriceWin);
    }
    // getResourceName turns the failed ID into a package:type/entry name. For example, if only the
    // last view is missing, the message ends with id/your_price_win after the other 38 lookups
    // have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
