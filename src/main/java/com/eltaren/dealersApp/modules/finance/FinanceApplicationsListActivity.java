/*
 * Lists finance applications page by page in MyRecyclerView, with pull-to-refresh and load-more.
 * postView configures the list and starts it; the list takes its request from getRrequestParams
 * and reports back through the IRequestHandler callbacks, of which only onRequestComplete fills
 * the rows while the others log or do nothing. back, onBackPressed and finish all end in the same
 * zoom-out exit transition.
 */
package com.eltaren.dealersApp.modules.finance;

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
import com.eltaren.dealersApp.models.Order;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;

/**
 * The dealer's finance applications (orders), paged. A row fetches its order and opens the
 * application's details.
 */
public class FinanceApplicationsListActivity extends BaseActivity implements MyRecyclerView.IRequestHandler<BaseResponses<Order>> {

    /**
     * Assigned by FinanceApplicationsListActivity_ when the layout is set, and null before that.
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

    private void initViews() {
        mRecycle.setRequestHandler(this);
        mRecycle.setSwipeToRefresh(true);
        mRecycle.setFixSize();
        mRecycle.setIsItemLoadMore(true);
        mRecycle.setRowItemResId(R.layout.cell_finance_application_view);
        // The anonymous TypeReference subclass keeps the generic type BaseResponses<Order> at run
        // time, so Jackson can deserialize each page into it.
        mRecycle.excute(new TypeReference<BaseResponses<Order>>() {
        });
        mRecycle.getCycleAdapter().getLoadMoreModule().setLoadMoreView(new CustomLoadMoreMainView());
    }

    protected void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Calls finish rather than super, so a back press also plays the zoom-out transition set
        // in finish.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish, so this pair replaces the default exit animation.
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
    public void onRequestSuccess(BaseResponses<Order> data) {
        Log.i(ContentValues.TAG, "onRequestSuccess: " + data.toString());
    }

    @Override
    public void onRequestComplete(int page, BaseResponses<Order> data, boolean isRefresh) {
        // An empty answer, or one arriving before the list is bound, is dropped.
        if (data == null || mRecycle == null)
            return;

        Log.e("response", new Gson().toJson(data));

        // A refresh replaces the rows (an empty one clears them); a later page is appended.
        if (data.getData() != null && (isRefresh || !data.getData().isEmpty())) {
            if (isRefresh)
                mRecycle.setNewData(data.getData());
            else
                mRecycle.addData(data.getData());
        }
    }

    @Override
    public Request getRrequestParams() {
        return EltarenRestClient.getFinanceApplications();
    }
}
