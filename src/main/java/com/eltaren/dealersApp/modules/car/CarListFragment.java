/*
 * Shows a swipe-refreshable list of car posts with load-more paging, filtered either by a car
 * status in mType or by search parameters in paramSearch. After postView, initViews sets this
 * fragment as the request handler of the MyRecyclerView and calls excute. getRrequestParams builds
 * each request, and onRequestComplete replaces or appends the rows. The fragment stays registered
 * on the event bus from onAttach to onDetach, and a RefreshMyAds event calls refresh on the list.
 * onResume sets the host's title and shows the add button only for the unfiltered list.
 */
package com.eltaren.dealersApp.modules.car;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.MyRecycleView.CustomLoadMoreMainView;
import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.Request;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.SearchData;
import com.eltaren.dealersApp.models.TPost;
import com.eltaren.dealersApp.modules.app.base.BaseFragment;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.home.FragmentAttatched;
import com.eltaren.dealersApp.utils.Utils;

import org.greenrobot.eventbus.Subscribe;

public class CarListFragment extends BaseFragment implements MyRecyclerView.IRequestHandler<BaseResponses<TPost>> {
    protected SearchData paramSearch;
    /**
     * Car status filter: -1 means all cars, and any value 0 or above is sent as car_status.
     */
    public int mType;

    MyRecyclerView mRecycle;  //recycle view

    ImageView addnew;

    /**
     * Thumbnail size sent with every list request; it stays 0 until initViews computes it.
     */
    private int thumb_size = 0;

    public CarListFragment() {
    }


    @Override
    protected void postView() {
        super.postView();

        initViews();


    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Registered here and unregistered in onDetach, so RefreshMyAds events arrive only while
        // the fragment is attached.
        EventBusHelper.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof FragmentAttatched) {

            String title = "";
            addnew.setVisibility(View.GONE);

            // Titles exist for statuses 0, 1, 2 and 4; any other non-negative value, such as 3,
            // keeps the empty title.
            if (mType != -1) {
                switch (mType) {
                    case 0:
                        title = "السيارات المحذوفة";
                        break;
                    case 1:
                        title = "السيارات المتوفرة";
                        break;
                    case 2:
                        title = "السيارات المباعة";
                        break;
                    case 4:
                        title = "سيارات انتهت صلاحيتها";
                        break;
                }

            } else {
                // Only the unfiltered list, mType -1, offers the add button.
                addnew.setVisibility(View.VISIBLE);
                title = "جميع السيارات";
            }

            ((FragmentAttatched) getActivity()).changeTitle(title);
            ((FragmentAttatched) getActivity()).showSearch(true);
        }
    }


    private void initViews() {
        // Computed before excute so the first request from getRrequestParams already carries the
        // size.
        thumb_size = Utils.getThumbSize(110);
        mRecycle.setRequestHandler(this);
        mRecycle.setSwipeToRefresh(true);
        mRecycle.setFixSize();
        mRecycle.setIsItemLoadMore(true);
        mRecycle.setRowItemResId(R.layout.cell_car_view);

        mRecycle.excute(new TypeReference<BaseResponses<TPost>>() {
        });

        mRecycle.getCycleAdapter().getLoadMoreModule().setLoadMoreView(new CustomLoadMoreMainView());

    }


    @Override
    public void onRequestFailure(int requestId, Throwable throwable) {
        Log.i("ContentValues", "onRequestFailure");
    }

    @Override
    public void onRequestSuccess(BaseResponses<TPost> tPostBaseResponses) {
        Log.i("ContentValues", "onRequestSuccess: " + tPostBaseResponses.toString());

    }

    @Override
    public void onRequestComplete(int requestId, BaseResponses<TPost> response, boolean refresh) {
        if (response != null && mRecycle != null) {
            Log.e("response", new Gson().toJson(response));
            // A refresh replaces the list, even with an empty page. A null or empty later page
            // leaves it as it is.
            if (refresh
                    || response.getData() != null && !response.getData().isEmpty()) {
                if (refresh)
                    mRecycle.setNewData(response.getData());
                else mRecycle.addData(response.getData());
            }
        }
    }

    @Override
    public Request getRrequestParams() {
        // Non-empty search parameters take priority over the status filter.
        if (paramSearch != null && !paramSearch.getParam().isEmpty()) {
            return EltarenRestClient.getCarList(paramSearch.getParam(), thumb_size);
        }
        ApiConstants.Builder b = null;
        // For mType -1 the request carries no status; for mType 2 it carries car_status(2).
        if (mType >= 0)
            b = ApiConstants.Builder().car_status(mType);
        else b = ApiConstants.Builder();

        return EltarenRestClient.getCarList(b.getParam(), thumb_size);
    }

    @Override
    public void onRetry(int requestId) {

    }

    protected void addNew() {
        AddPostActivity_.intent(getActivity()).start();
    }

    @Subscribe
    public void onEventMainThread(EventBusHelper.RefreshMyAds myCarAds) {
        mRecycle.refresh();
    }

}
