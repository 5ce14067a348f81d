/*
 * Shows the dealer's bids in a paged list with pull-to-refresh and load-more. Once the views are
 * bound, initViews gives the list this activity as request handler, a row layout and the response
 * type, and getRrequestParams supplies the request it sends. onRequestComplete then replaces or
 * appends rows after setting each bid's creation time. Opening and closing play zoom animations,
 * and an updateData event from the bus refreshes the list.
 */
package com.eltaren.dealersApp.modules.bids;

import android.content.ContentValues;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.eltaren.dealersApp.MyRecycleView.CustomLoadMoreMainView;
import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.Request;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.Bid;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BidsListActivity extends BaseActivity implements MyRecyclerView.IRequestHandler<BaseResponses<Bid>> {

    /**
     * Assigned by the view binding in BidsListActivity_; it is null until then.
     */
    MyRecyclerView mRecycle;

    @Override
    protected void preView() {
        super.preView();
        StatusBarUtil.setTransparent(this);
        overridePendingTransition(R.anim.zoom_in, R.anim.keep);
    }

    @Override
    protected void postView() {
        super.postView();
        initViews();
    }

    /**
     * Settings are applied before excute is given the response type, and the load-more view is set
     * last, on the adapter the list already holds.
     */
    private void initViews() {
        mRecycle.setRequestHandler(this);
        mRecycle.setSwipeToRefresh(true);
        mRecycle.setFixSize();
        mRecycle.setIsItemLoadMore(true);
        mRecycle.setRowItemResId(R.layout.cell_bids_view);
        // The anonymous subclass keeps the full generic type BaseResponses<Bid> at runtime, which
        // Jackson needs in order to parse the response into it.
        mRecycle.excute(new TypeReference<BaseResponses<Bid>>() {
        });
        mRecycle.getCycleAdapter().getLoadMoreModule().setLoadMoreView(new CustomLoadMoreMainView());
    }

    /**
     * Called by the back button wired in BidsListActivity_.
     */
    protected void back() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Stops the rows' countdown timers.
        new EventBusHelper.removeTimers(true).postEvent();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * The transition is set right after finish, so every exit, including the back key through
     * onBackPressed, plays the zoom-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.keep, R.anim.zoom_out);
    }

    @Override
    public void onRequestFailure(int page, Throwable throwable) {
        Log.i(ContentValues.TAG, "onRequestFailure");
    }

    @Override
    public void onRetry(int page) {

    }

    @Override
    public void onRequestSuccess(BaseResponses<Bid> data) {
        Log.i(ContentValues.TAG, "onRequestSuccess: " + data.toString());
    }

    @Override
    public void onRequestComplete(int page, BaseResponses<Bid> data, boolean isRefresh) {
        // A null response, or a list not yet bound, leaves the screen unchanged.
        if (data == null || mRecycle == null)
            return;

        Log.e("response",new Gson().toJson(data));

        // An empty later page changes nothing, while a refresh that returns no bids clears the rows
        // already shown.
        if (data.getData() != null && (isRefresh || !data.getData().isEmpty())) {
            if (isRefresh)
                mRecycle.setNewData(bidsLists(data.getData()));
            else
                mRecycle.addData(bidsLists(data.getData()));
        }

    }

    // Prepares each bid's creation time before the list is shown
    List<Bid> bidsLists(List<Bid> list) {
        for (Bid bid : list) {
            bid.setTimeCreated();
        }
        return list;
    }

    @Override
    public Request getRrequestParams() {
        return EltarenRestClient.getBids();

    }


    /**
     * Each updateData event refreshes the list; any exception is printed and swallowed so it does
     * not escape the event handler.
     */
    @Subscribe
    public void onEventMainThread(EventBusHelper.updateData updateData) {
        try {
            mRecycle.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
