/*
 * Shows the user's phone numbers in a paged, pull-to-refresh list and lets them add new ones.
 * postView sets up the recycler with this activity as request handler; the recycler asks
 * getRrequestParams for the request, parses replies as BaseResponses<TPhones> and passes them to
 * onRequestComplete, which replaces rows on refresh and appends them otherwise. The list reloads
 * when the add screen returns RESULT_OK or when an updateData event arrives.
 */
package com.eltaren.dealersApp.modules.user;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.eltaren.dealersApp.MyRecycleView.CustomLoadMoreMainView;
import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.Request;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TPhones;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;

public class PhonesManagerActivity extends BaseActivity implements MyRecyclerView.IRequestHandler<BaseResponses<TPhones>> {


    /**
     * Bound from the layout by the subclass; onRequestComplete checks it for null before use.
     */
    MyRecyclerView mRecycle;

    @Override
    protected void postView() {
        super.postView();
        initViews();
    }

    @Override
    protected void afterViews() {
        super.afterViews();
    }

    public void updateData(){
        // Starts a reload through the recycler, whose results come back through onRequestComplete.
        mRecycle.refresh();
    }


    private void initViews() {
        mRecycle.setRequestHandler(this);
        mRecycle.setSwipeToRefresh(true);
        mRecycle.setFixSize();
        mRecycle.setIsItemLoadMore(true);
        mRecycle.setRowItemResId(R.layout.cell_phone_view);
        // The type token lets the recycler parse each page into BaseResponses<TPhones>; the
        // handler and row layout are set before it.
        mRecycle.excute(new TypeReference<BaseResponses<TPhones>>(){});
        mRecycle.getCycleAdapter().getLoadMoreModule().setLoadMoreView(new CustomLoadMoreMainView());
    }




    @Override
    public void onRequestFailure(int requestCode, Throwable throwable) {
        Log.i(TAG, "onRequestFailure");
    }

    @Override
    public void onRequestSuccess(BaseResponses<TPhones> baseResponses) {
        Log.i(TAG, "onRequestSuccess: " + baseResponses.toString());
    }

    @Override
    public void onRequestComplete(int requestCode, BaseResponses<TPhones> baseResponses, boolean isRefresh) {
        // A null response, or an unbound list, is ignored. An empty page is appended to nothing,
        // but a refresh that returns no rows empties the list.
        if(baseResponses!=null && mRecycle!=null) {
            // Logs every non-null completion in full as JSON at error level.
            Log.e("response", new Gson().toJson(baseResponses));
            if(baseResponses.getData()!=null && (isRefresh || !baseResponses.getData().isEmpty())) {
                if(isRefresh)
                    mRecycle.setNewData(baseResponses.getData());
                else {
                    mRecycle.addData(baseResponses.getData());
                }
            }
        }
    }

    @Override
    public void onRetry(int requestCode) {


    }



    @Override
    public Request getRrequestParams() {
        // Supplies the request the recycler sends for each load.
        return EltarenRestClient.getPhonesList();
    }



    protected void addPhone(){
        // Request code 1221 must match the case in the subclass's onActivityResult, which routes
        // the result to onResult.
        PhonesSubManageActivity_.intent(this).isEdit(false).startForResult(1221);
    }

    /**
     * Exceptions from the reload are caught, so a posted event cannot crash this subscriber.
     */
    @Subscribe
    public void onEventMainThread(EventBusHelper.updateData eventList) {
        try {
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onResult(int resultCode){
        // Only a successful add or edit reloads the list; a cancelled result leaves it as it is.
        if(resultCode == RESULT_OK) {
            updateData();
        }
    }

    protected void back(){
        finish();
    }

}
