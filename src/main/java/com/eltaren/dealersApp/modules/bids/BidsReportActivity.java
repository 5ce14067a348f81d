package com.eltaren.dealersApp.modules.bids;

import android.content.ContentValues;
import android.util.Log;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.eltaren.dealersApp.MyRecycleView.CustomLoadMoreMainView;
import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.MyRecycleView.section.RootNode;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.Request;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.Bid;
import com.eltaren.dealersApp.models.BidsOffersList;
import com.eltaren.dealersApp.models.BidsOffersObj;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BidsReportActivity extends BaseActivity implements MyRecyclerView.IRequestHandler<BaseResponses<BidsOffersList>> {

    MyRecyclerView mRecycle;
    List<BidsOffersObj> offersObjs = new ArrayList<>();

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
        // Expandable mode uses the expandable adapter, so the load-more view below is set on that
        // adapter.
        mRecycle.setExpandable(true);
        mRecycle.setIsItemLoadMore(true);


        // Two row layouts: the head one for the date rows and the item one for the bids.
        mRecycle.setRowItemResId(R.layout.cell_bids_report_list_view, R.layout.cell_bids_report_view);
        mRecycle.excute(new TypeReference<BaseResponses<BidsOffersList>>() {
        });
        mRecycle.getMyExpandableCycleAdapter().getLoadMoreModule().setLoadMoreView(new CustomLoadMoreMainView());

    }

    protected void back() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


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
    public void onRequestSuccess(BaseResponses<BidsOffersList> data) {
        Log.i(ContentValues.TAG, "onRequestSuccess: " + data.toString());
    }

    @Override
    public void onRequestComplete(int page, BaseResponses<BidsOffersList> data, boolean isRefresh) {
        if (data == null || mRecycle == null)
            return;

        Log.e("response", new Gson().toJson(data));

        // An empty page adds nothing, while a refresh with no data clears the old rows.
        if (data.getData() != null && (isRefresh || !data.getData().isEmpty())) {
            if (isRefresh)
                mRecycle.setNewData(filterResponseByDate(data.getData(), true));
            else
                mRecycle.addData(filterResponseByDate(data.getData(), false));
        }

    }

    // Turns the days into date rows holding their bids
    List<BaseNode> filterResponseByDate(List<BidsOffersList> listObjs, boolean isRefresh) {

        BidsOffersObj lastViewObj = null;

        // On a later page, the last row already shown decides whether the first group needs its
        // own date row, so a date that runs across two pages is not given a second one.
        if (!isRefresh && !offersObjs.isEmpty())
            lastViewObj = offersObjs.get(offersObjs.size() - 1);

        List<BaseNode> listOffers = new ArrayList<>();

        for (BidsOffersList bidsOffersList : listObjs) {

            // A new date becomes a RootNode (the head row) holding its bids; the bids of a date
            // already shown follow the rows above. Example: if the last shown row is under date A
            // and the page holds A with 2 bids and B with 1 bid, the result is 2 bids, then B
            // holding 1 bid.
            List<BaseNode> group = listOffers;
            if (lastViewObj == null || !lastViewObj.getLabel().equals(bidsOffersList.getRecord_insert_date_hijri()))
                listOffers.add(new RootNode(group = new ArrayList<>(), bidsOffersList.getRecord_insert_date_hijri()));

            String title = bidsOffersList.getRecord_insert_date_hijri();

            for (Bid bid :
                    bidsOffersList.getOffers()) {
                BidsOffersObj offer = new BidsOffersObj(false, title, bid);
                group.add(offer);
                // Kept so the next page can compare against the last one.
                offersObjs.add(offer);

            }

        }

        return listOffers;


    }

    @Override
    public Request getRrequestParams() {
        return EltarenRestClient.getBidsReport();

    }


}
