/*
 * Holds typed references to the views of the fragment_main layout: a ScrollView root with
 * TickerView counters, ProgressBars, LinearLayout sections, TextViews and a Button. inflate
 * creates the tree and hands it to bind. bind resolves twenty-nine IDs one after another and
 * throws with the name of the first it cannot find; only when all are present does it call the
 * constructor. The root ScrollView is reachable both through getRoot and through the root field,
 * which refer to the same object.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robinhood.ticker.TickerView;
import com.eltaren.dealersApp.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The five TXT_ fields and financeApplicationsCar are TickerView instances from an external
   * ticker library; this class only holds the references and sets no text on them.
   */
  @NonNull
  public final TickerView TXTAddCar;

  @NonNull
  public final TickerView TXTConnectionCount;

  @NonNull
  public final TickerView TXTViewCount;

  @NonNull
  public final TickerView TXTViewCountOnlineOrders;

  @NonNull
  public final TickerView TXTViewCountReserves;

  @NonNull
  public final Button addNewCar;

  @NonNull
  public final LinearLayout added;

  @NonNull
  public final LinearLayout bids;

  @NonNull
  public final ProgressBar connLoad;

  @NonNull
  public final TextView countOrder;

  @NonNull
  public final LinearLayout financeApplications;

  @NonNull
  public final TickerView financeApplicationsCar;

  @NonNull
  public final LinearLayout noBids;

  @NonNull
  public final LinearLayout numofConn;

  @NonNull
  public final LinearLayout numofReserves;

  @NonNull
  public final LinearLayout numofViews;

  @NonNull
  public final TextView orderReport;

  @NonNull
  public final TextView orderReportNoBids;

  /**
   * Same ScrollView as rootView, assigned from the cast in bind rather than looked up, so getRoot
   * and this field return one object.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout eltarenOnlineOrders;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView viewAllOrders;

  @NonNull
  public final ProgressBar viewLoad;

  @NonNull
  public final ProgressBar viewLoadOnlineOrders;

  @NonNull
  public final ProgressBar viewLoadReserves;

  /**
   * Parameter order must match the argument list in bind exactly. Several neighbouring parameters
   * share a type, such as the seven TextViews from text1 to viewAllOrders, so swapping two would
   * still compile but bind fields to the wrong views.
   */
  private FragmentMainBinding(@NonNull ScrollView rootView, @NonNull TickerView TXTAddCar,
      @NonNull TickerView TXTConnectionCount, @NonNull TickerView TXTViewCount,
      @NonNull TickerView TXTViewCountOnlineOrders, @NonNull TickerView TXTViewCountReserves,
      @NonNull Button addNewCar, @NonNull LinearLayout added, @NonNull LinearLayout bids,
      @NonNull ProgressBar connLoad, @NonNull TextView countOrder,
      @NonNull LinearLayout financeApplications, @NonNull TickerView financeApplicationsCar,
      @NonNull LinearLayout noBids, @NonNull LinearLayout numofConn,
      @NonNull LinearLayout numofReserves, @NonNull LinearLayout numofViews,
      @NonNull TextView orderReport, @NonNull TextView orderReportNoBids, @NonNull ScrollView root,
      @NonNull LinearLayout eltarenOnlineOrders, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text4, @NonNull TextView text6, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView viewAllOrders, @NonNull ProgressBar viewLoad,
      @NonNull ProgressBar viewLoadOnlineOrders, @NonNull ProgressBar viewLoadReserves) {
    // Assignments only; the constructor relies on bind to pass non-null views and performs no
    // checks of its own.
    this.rootView = rootView;
    this.TXTAddCar = TXTAddCar;
    this.TXTConnectionCount = TXTConnectionCount;
    this.TXTViewCount = TXTViewCount;
    this.TXTViewCountOnlineOrders = TXTViewCountOnlineOrders;
    this.TXTViewCountReserves = TXTViewCountReserves;
    this.addNewCar = addNewCar;
    this.added = added;
    this.bids = bids;
    this.connLoad = connLoad;
    this.countOrder = countOrder;
    this.financeApplications = financeApplications;
    this.financeApplicationsCar = financeApplicationsCar;
    this.noBids = noBids;
    this.numofConn = numofConn;
    this.numofReserves = numofReserves;
    this.numofViews = numofViews;
    this.orderReport = orderReport;
    this.orderReportNoBids = orderReportNoBids;
    this.root = root;
    this.eltarenOnlineOrders = eltarenOnlineOrders;
    this.text1 = text1;
    this.text2 = text2;
    this.text4 = text4;
    this.text6 = text6;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.viewAllOrders = viewAllOrders;
    this.viewLoad = viewLoad;
    this.viewLoadOnlineOrders = viewLoadOnlineOrders;
    this.viewLoadReserves = viewLoadReserves;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the ScrollView root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attachment happens through addView,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and stop at the first null. When several views are absent,
    // only the earliest appears in the message; for instance, TXT_addCar is reported before
    // addNewCar.
    missingId: {
      id = R.id.TXT_addCar;
      // The declared type is enforced by a cast on assignment from the generic result, so a view
      // of another class under this ID throws ClassCastException here rather than breaking out.
      TickerView TXTAddCar = ViewBindings.findChildViewById(rootView, id);
      if (TXTAddCar == null) {
        break missingId;
      }

      id = R.id.TXT_connectionCount;
      TickerView TXTConnectionCount = ViewBindings.findChildViewById(rootView, id);
      if (TXTConnectionCount == null) {
        break missingId;
      }

      id = R.id.TXT_viewCount;
      TickerView TXTViewCount = ViewBindings.findChildViewById(rootView, id);
      if (TXTViewCount == null) {
        break missingId;
      }

      id = R.id.TXT_viewCountOnlineOrders;
      TickerView TXTViewCountOnlineOrders = ViewBindings.findChildViewById(rootView, id);
      if (TXTViewCountOnlineOrders == null) {
        break missingId;
      }

      id = R.id.TXT_viewCountReserves;
      TickerView TXTViewCountReserves = ViewBindings.findChildViewById(rootView, id);
      if (TXTViewCountReserves == null) {
        break missingId;
      }

      id = R.id.addNewCar;
      // addNewCar must be a Button, or a subclass of it, in the layout for this assignment to
      // succeed.
      Button addNewCar = ViewBindings.findChildViewById(rootView, id);
      if (addNewCar == null) {
        break missingId;
      }

      id = R.id.added;
      LinearLayout added = ViewBindings.findChildViewById(rootView, id);
      if (added == null) {
        break missingId;
      }

      id = R.id.bids;
      LinearLayout bids = ViewBindings.findChildViewById(rootView, id);
      if (bids == null) {
        break missingId;
      }

      id = R.id.connLoad;
      // connLoad, viewLoad, viewLoadOnlineOrders and viewLoadReserves must all be ProgressBar
      // instances in the layout.
      ProgressBar connLoad = ViewBindings.findChildViewById(rootView, id);
      if (connLoad == null) {
        break missingId;
      }

      id = R.id.count_order;
      TextView countOrder = ViewBindings.findChildViewById(rootView, id);
      if (countOrder == null) {
        break missingId;
      }

      id = R.id.finance_applications;
      LinearLayout financeApplications = ViewBindings.findChildViewById(rootView, id);
      if (financeApplications == null) {
        break missingId;
      }

      id = R.id.financeApplicationsCar;
      // financeApplicationsCar is a TickerView like the TXT_ counters above, even though its ID
      // lacks that prefix.
      TickerView financeApplicationsCar = ViewBindings.findChildViewById(rootView, id);
      if (financeApplicationsCar == null) {
        break missingId;
      }

      id = R.id.no_bids;
      LinearLayout noBids = ViewBindings.findChildViewById(rootView, id);
      if (noBids == null) {
        break missingId;
      }

      id = R.id.numofConn;
      LinearLayout numofConn = ViewBindings.findChildViewById(rootView, id);
      if (numofConn == null) {
        break missingId;
      }

      id = R.id.numofReserves;
      LinearLayout numofReserves = ViewBindings.findChildViewById(rootView, id);
      if (numofReserves == null) {
        break missingId;
      }

      id = R.id.numofViews;
      LinearLayout numofViews = ViewBindings.findChildViewById(rootView, id);
      if (numofViews == null) {
        break missingId;
      }

      id = R.id.order_report;
      TextView orderReport = ViewBindings.findChildViewById(rootView, id);
      if (orderReport == null) {
        break missingId;
      }

      id = R.id.order_report_no_bids;
      TextView orderReportNoBids = ViewBindings.findChildViewById(rootView, id);
      if (orderReportNoBids == null) {
        break missingId;
      }

      // Taken from the root itself with no search, so no break is possible at this step. The cast
      // fails with ClassCastException if the root passed in is not a ScrollView.
      ScrollView root = (ScrollView) rootView;

      // Lookups continue after the root cast in the same way; id is reassigned here, so a failure
      // now reports this ID rather than order_report_no_bids.
      id = R.id.eltarenOnlineOrders;
      LinearLayout eltarenOnlineOrders = ViewBindings.findChildViewById(rootView, id);
      if (eltarenOnlineOrders == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // text1, text2, text4, text6, textView2 and textView3 are all looked up as plain TextViews,
      // and none of them is optional.
      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view_all_orders;
      TextView viewAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewAllOrders == null) {
        break missingId;
      }

      id = R.id.viewLoad;
      ProgressBar viewLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad == null) {
        break missingId;
      }

      id = R.id.viewLoadOnlineOrders;
      ProgressBar viewLoadOnlineOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadOnlineOrders == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all twenty-nine IDs have been found and control falls
      // through to the return.
      id = R.id.viewLoadReserves;
      ProgressBar viewLoadReserves = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadReserves == null) {
        break missingId;
      }

      // The rootView argument and the root argument are the same object, cast twice to ScrollView.
      return new FragmentMainBinding((ScrollView) rootView, TXTAddCar, TXTConnectionCount,
          TXTViewCount, TXTViewCountOnlineOrders, TXTViewCountReserves, addNewCar, added, bids,
          connLoad, countOrder, financeApplications, financeApplicationsCar, noBids, numofConn,
          numofReserves, numofViews, orderReport, orderReportNoBids, root, eltarenOnlineOrders,
          text1, text2, text4, text6, textView2, textView3, viewAllOrders, viewLoad,
          viewLoadOnlineOrders, viewLoadReserves);
    }
    // Reached only through a break, when id names the absent view; the message then ends in
    // id/viewLoadReserves if that view was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind surfaces a layout mismatch as soon as inflate or bind runs, instead of
    // at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
