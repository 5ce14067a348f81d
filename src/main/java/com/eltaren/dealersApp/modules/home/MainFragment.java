/*
 * Shows the dealer's home dashboard: ticker counters for cars, finance applications, views,
 * reserves, online orders and calls, plus a pending-bids card. All displayed figures come from
 * values cached in MainApplication's prefs; initData paints them, and viewBids picks the bids card
 * layout. onResume and taps on the counter cards call updateStatisticsRewquest, which writes the
 * server's figures and bids flags into prefs before updateStatistics redraws through initData.
 * Per-card spinners stay up until the request's onFinish swaps every spinner back to its ticker.
 */
package com.eltaren.dealersApp.modules.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fasterxml.jackson.core.type.TypeReference;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TStatistics;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.base.BaseFragment;
import com.eltaren.dealersApp.modules.bids.BidsListActivity_;
import com.eltaren.dealersApp.modules.bids.BidsReportActivity_;
import com.eltaren.dealersApp.modules.finance.FinanceApplicationsListActivity_;
import com.eltaren.dealersApp.utils.Utils;

public class MainFragment extends BaseFragment {
    /**
     * Each ProgressBar pairs with one ticker: mConnLoad with TXT_connectionCount, mViewLoad with
     * TXT_viewCount, and the other two with the reserves and online-order tickers.
     */
    ProgressBar mConnLoad;
    ProgressBar mViewLoad;
    ProgressBar viewLoadReserves;
    ProgressBar viewLoadOnlineOrders;
    /**
     * root's background is switched between transparent and white by viewBids; bids and no_bids
     * are the two alternative bids cards, never both visible.
     */
    View root, no_bids, bids, numofReserves, eltarenOnlineOrders;
    TextView count_order, text1, text2, text4;
    TickerView TXT_addCar, financeApplicationsCar, TXT_viewCount, TXT_viewCountReserves,
            TXT_viewCountOnlineOrders, TXT_connectionCount;


    @Override
    protected void postView() {
        super.postView();

        // Gives every ticker the digit character list so count changes animate digit by digit;
        // this must happen before initData sets the first values.
        financeApplicationsCar.setCharacterLists(TickerUtils.provideNumberList());
        TXT_addCar.setCharacterLists(TickerUtils.provideNumberList());
        TXT_viewCount.setCharacterLists(TickerUtils.provideNumberList());
        TXT_viewCountReserves.setCharacterLists(TickerUtils.provideNumberList());
        TXT_connectionCount.setCharacterLists(TickerUtils.provideNumberList());
        TXT_viewCountOnlineOrders.setCharacterLists(TickerUtils.provideNumberList());

        // Paints the cached prefs values, so the screen shows the last known figures before any
        // network reply arrives.
        initData();

        // Sets a fixed two-line label on text4.
        text4.setText("طلب شراء\nبإنتظارك");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from the server on every resume, so figures changed elsewhere in the app
        // appear when the user returns here.
        updateStatisticsRewquest();
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // The title and search calls only happen when the host implements FragmentAttatched.
        if (getActivity() instanceof FragmentAttatched) {
            ((FragmentAttatched) getActivity()).changeTitle("");
            ((FragmentAttatched) getActivity()).showSearch(false);
            // On a first attach the view is not built yet, so root is null and viewBids returns at
            // once; the real bids layout is drawn later through initData.
            viewBids();
        }
    }

    private void initData() {

        // Prefixing "" turns each stored value into a string for the ticker.
        TXT_addCar.setText("" + MainApplication.getInstance().sMyPrefs.st_added().get());
        financeApplicationsCar.setText("" + MainApplication.getInstance().sMyPrefs.st_finance_applications().get());
        TXT_viewCount.setText("" + MainApplication.getInstance().sMyPrefs.st_view().get());
        TXT_viewCountReserves.setText("" + MainApplication.getInstance().sMyPrefs.st_reserves().get());
        TXT_connectionCount.setText("" + MainApplication.getInstance().sMyPrefs.st_connection().get());
        TXT_viewCountOnlineOrders.setText("" + MainApplication.getInstance().sMyPrefs.eltaren_online_count().get());
        numofReserves.setVisibility(View.GONE);
        // "-" marks a reserves count that is not available; any other stored value, including "0",
        // shows the card.
        if (!MainApplication.getInstance().sMyPrefs.st_reserves().get().equals("-")) {
            numofReserves.setVisibility(View.VISIBLE);
        }
        eltarenOnlineOrders.setVisibility(View.GONE);
        if (!MainApplication.getInstance().sMyPrefs.eltaren_online_count().get().equals("-")) {
            eltarenOnlineOrders.setVisibility(View.VISIBLE);
        }


        // Ending with viewBids makes every redraw of the counters also redraw the bids card from
        // the current prefs.
        viewBids();


    }




    /**
     * Writes the new figures to prefs first, then redraws everything from prefs through initData,
     * then shows the reserves and online orders cards by the server's flags. A null argument
     * leaves both prefs and views unchanged.
     */
    private void updateStatistics(TStatistics mStatistics) {
        if (mStatistics == null) {
            return;
        }
        // st_totalCar is stored here, but initData does not display it.
        MainApplication.getInstance().sMyPrefs.st_totalCar().put(mStatistics.getAll_cars());
        MainApplication.getInstance().sMyPrefs.st_added().put(mStatistics.getActive_cars());
        MainApplication.getInstance().sMyPrefs.st_finance_applications().put(mStatistics.getInstallments());
        MainApplication.getInstance().sMyPrefs.st_view().put(mStatistics.getViews_numbers());
        MainApplication.getInstance().sMyPrefs.st_connection().put(mStatistics.getCall_numbers());
        MainApplication.getInstance().sMyPrefs.eltaren_online_count().put(mStatistics.getAll_orders_count());
        try {
            // For example, an orders_count of "7" is stored as "7"; a non-numeric value throws
            // NumberFormatException, is caught, and leaves the previous reserves value in prefs.
            Integer mCount = Integer.parseInt(mStatistics.getOrders_count());
            MainApplication.getInstance().sMyPrefs.st_reserves().put(mCount != null ? mCount + "" : "-");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // After onDestroyView the view fields are null and initData throws; catching it still
            // lets the card flags below run, and those check their own views for null.
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server's flags decide the final state of the two cards after initData.
        if (numofReserves != null) {
            numofReserves.setVisibility(View.GONE);
            if (mStatistics.getReserve_car() == 1) {
                numofReserves.setVisibility(View.VISIBLE);
            }
        }

        if (eltarenOnlineOrders != null) {
            eltarenOnlineOrders.setVisibility(View.GONE);
            if (mStatistics.getAll_order_car() == 1) {
                eltarenOnlineOrders.setVisibility(View.VISIBLE);
            }
        }


    }

    private void viewBids() {
        // root is null before onViewChanged binds the views and after onDestroyView clears them;
        // returning here avoids touching the other card views in those states.
        if (root == null) return;

        String count = MainApplication.getInstance().sMyPrefs.bids_count().get();

        // Only a show flag of exactly 1 turns the bids area on; any other value hides both cards
        // and paints root white.
        if (MainApplication.getInstance().sMyPrefs.bids_show().get() == 1) {

            if (root != null)
                root.setBackgroundColor(Color.TRANSPARENT);

              // The count is compared as text, so only the string "0" chooses the no-bids layout;
              // for example "3" shows the bids card with 3 in count_order and a 147dp bar.
              if (!count.equals("0")) {

                // Taller gradient bar to make room for the pending bids card
                CoordinatorLayout.LayoutParams frmLayoutParms = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.convertDpToPx(getActivity(), 147)
                );

                ((HomeActivity) getActivity()).gradientBar.setLayoutParams(frmLayoutParms);

                bids.setVisibility(View.VISIBLE);
                no_bids.setVisibility(View.GONE);
                count_order.setText(String.valueOf("" + count));

            } else {
                bids.setVisibility(View.GONE);
                no_bids.setVisibility(View.VISIBLE);

                // With zero bids, the shorter 97dp bar fits the smaller no-bids card.
                CoordinatorLayout.LayoutParams frmLayoutParms = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.convertDpToPx(getActivity(), 97));
                ((HomeActivity) getActivity()).gradientBar.setLayoutParams(frmLayoutParms);
            }
        } else {
            no_bids.setVisibility(View.GONE);
            bids.setVisibility(View.GONE);



            if (root != null)
                root.setBackgroundColor(Color.WHITE);
        }
    }


    /**
     * Both the bids card and the no-bids card open the same bids report screen.
     */
    protected void orderReportNoBids() {

        BidsReportActivity_
                .intent(this)
                .start();
    }

    protected void orderReport() {

        BidsReportActivity_
                .intent(this)
                .start();
    }

    protected void viewAllOrders() {
        BidsListActivity_
                .intent(this)
                .start();
    }

    protected void add() {
        // Opens the add-car screen with a plain Intent on the fragment's context.
        getContext().startActivity(new Intent(getContext(), NewAddCarActivity.class));

    }

    protected void finance_applications() {
        FinanceApplicationsListActivity_
                .intent(this)
                .start();
    }

    protected  void added() {
        // A no-op when the host is not HomeActivity.
        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).showAddedCars();
    }


    /**
     * Swaps the views ticker for its spinner until onFinish swaps them back. numofReserves,
     * eltarenOnlineOrders and numofConn do the same for their own cards.
     */
    protected  void numofViews() {
        if (mViewLoad != null) {
            mViewLoad.setVisibility(View.VISIBLE);
            TXT_viewCount.setVisibility(View.INVISIBLE);
        }

        // The spinner stays up until this request's onFinish; each tap sends a new request.
        updateStatisticsRewquest();
    }

    /**
     * Same pattern as numofViews for the reserves card, which is itself the click target.
     */
    protected void numofReserves() {
        if (viewLoadReserves != null) {
            viewLoadReserves.setVisibility(View.VISIBLE);
            TXT_viewCountReserves.setVisibility(View.INVISIBLE);
        }

        updateStatisticsRewquest();
    }

    protected void eltarenOnlineOrders() {
        if (viewLoadOnlineOrders != null) {
            viewLoadOnlineOrders.setVisibility(View.VISIBLE);
            TXT_viewCountOnlineOrders.setVisibility(View.INVISIBLE);
        }

        updateStatisticsRewquest();
    }

    protected void numofConn() {
        if (mConnLoad != null) {
            mConnLoad.setVisibility(View.VISIBLE);
            TXT_connectionCount.setVisibility(View.INVISIBLE);
        }

        updateStatisticsRewquest();
    }



    private void updateStatisticsRewquest() {
        // The TypeReference keeps the generic BaseResponses<Object> type so the JSON reply can be
        // parsed into it.
        EltarenRestClient.getStatistics(
                ApiConstants.Builder().getParam(),
                new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
                }) {
                    @Override
                    public void onResponse(BaseResponses<Object> response) {
                        if (BaseResponses.checkResponse(response)) {
                            if (response.bids != null) {
                                // The bids prefs are written before updateStatistics, because its
                                // initData ends in viewBids, which reads them; with a null
                                // mStatistics these values are stored but the screen is not
                                // redrawn.
                                MainApplication.getInstance().sMyPrefs.bids_show().put(response.bids.getShow());
                                MainApplication.getInstance().sMyPrefs.bids_count().put(response.bids.getBids_count() + "");
                            }

                            if (response.mStatistics != null)
                                updateStatistics(response.mStatistics);


                            // onFinish is called here only when checkResponse passes.
                            onFinish();

                        }
                    }

                    @Override
                    public void onError(final ANError anError) {
                        ErrorHandler.handle(anError, new ErrorHandler.IErrorCallBack() {
                            @Override
                            public boolean handle() {
                                // Reads the error body as a BaseResponses and shows its status
                                // message as a long toast.
                                BaseResponses response = anError.getErrorAsObject(BaseResponses.class);
                                Toast.makeText(MainApplication.sApp, response.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();

                                return false;
                            }
                        });
                        // Called after the error handler so the spinners are cleared on failure as
                        // well.
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        // Hides every spinner and shows every ticker, whichever card started the
                        // request, since one request refreshes all counters.
                        super.onFinish();

                        try {
                            if (mViewLoad != null) {
                                mViewLoad.setVisibility(View.GONE);
                                TXT_viewCount.setVisibility(View.VISIBLE);
                            }

                            if (viewLoadReserves != null) {
                                viewLoadReserves.setVisibility(View.GONE);
                                TXT_viewCountReserves.setVisibility(View.VISIBLE);
                            }

                            if (viewLoadOnlineOrders != null) {
                                viewLoadOnlineOrders.setVisibility(View.GONE);
                                TXT_viewCountOnlineOrders.setVisibility(View.VISIBLE);
                            }

                            if (mConnLoad != null) {
                                mConnLoad.setVisibility(View.GONE);
                                TXT_connectionCount.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception e) {
                            // Any exception thrown while swapping views, for example when the view
                            // is gone, is printed and ignored.
                            e.printStackTrace();
                        }
                    }
                }
        );
    }
}
