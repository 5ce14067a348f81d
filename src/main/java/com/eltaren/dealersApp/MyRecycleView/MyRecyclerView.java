/*
 * Drives paged loading for a list: a caller supplies an IRequestHandler, then calls excute, which
 * builds a JSON response handler, wires load-more and pull-to-refresh, and fetches page 1. Every
 * response or error flows through Finish into onRequestComplete, which reports to the handler and,
 * for BaseResponses with pagination, either advances currentRequestPage or ends load-more.
 * Scrolling to the end calls onLoadMore, which fetches currentRequestPage; a pull calls refresh,
 * which resets to page 1. isPull marks a first-page load and is cleared after each completion.
 * setRequestHandler must come before excute.
 */
package com.eltaren.dealersApp.MyRecycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fasterxml.jackson.core.type.TypeReference;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.Request;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.Pagination;
import com.eltaren.dealersApp.modules.user.UserControll;

import java.util.HashMap;
import java.util.Map;

public class MyRecyclerView extends BaseRecyclerView implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built by excute and shared by every loadPage call; null until excute runs.
     */
    protected RequestJsonHandler mMyRequestListener;
    protected IRequestHandler mIRequestHandler;
    Request mRequest;
    /**
     * True while a page-1 load is in flight; passed on as isFirstPage and reset when a request
     * completes.
     */
    boolean isPull = false;
    boolean isSubList = false;
    /**
     * Next page for load-more: starts at 1 and rises by one after each response whose pagination
     * shows another page.
     */
    private int currentRequestPage = 1;


    public MyRecyclerView(Context context) {
        super(context);
        init();
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        this.currentRequestPage = 1;
        this.setClipChildren(false);
        this.setClipToPadding(false);
    }

    /**
     * Must be called after setRequestHandler, since loadPage throws without a handler and the
     * exception is only printed here. The type reference tells the JSON handler what to parse each
     * page into.
     */
    public <T> void excute(TypeReference<T> typeReference) {
        mMyRequestListener = new RequestJsonHandler<T>(typeReference) {
            @Override
            public void onResponse(T obj) {
                super.onResponse(obj);
                if (mIRequestHandler != null) {
                    //successful request
                    mIRequestHandler.onRequestSuccess(obj);
                }

                // Runs after the success callback so the handler already has the data when paging
                // state is updated.
                Finish(obj);
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
                BaseResponses baseResponse = null;
                try {
                    error.printStackTrace();
                    // Tries to read the error body as a BaseResponses; any parse failure falls to
                    // the catch and is treated as having no body.
                    baseResponse = error.getErrorAsObject(BaseResponses.class);
                    if (baseResponse != null) {
                        // A 401 clears the stored user session whether or not the body carries a
                        // status.
                        if (error.getErrorCode() == 401) {
                            UserControll.clearUserSeasion();
                        }
                        //The response Error has it is own handler
                        if (baseResponse.mResponseStatus == null)
                            baseResponse = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseResponse = null;
                }
                // Only errors without a usable body status reach the generic ErrorHandler.
                if (baseResponse == null) {
                    ErrorHandler.handle(error, null);
                }
                if (mIRequestHandler != null) {
                    mIRequestHandler.onRequestFailure(error.getErrorCode(), error.getCause());
                }


                // Null marks the load as failed, so Finish shows the load-more failure state.
                Finish(null);
            }

            public void Finish(T obj) {
                try {

                    // Load-more is switched back on here because refresh turns it off while page 1
                    // reloads.
                    if (getIsItemLoadMore()) {
                        if (isExpandable()) {
                            myExpandableCycleAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        } else {
                            mCycleAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        }
                        if (obj == null) {
                            if (isExpandable()) {
                                myExpandableCycleAdapter.getLoadMoreModule().loadMoreFail();
                            } else {
                                mCycleAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }
                    if (getSwipeToRefresh()) mSwipeRefreshLayout.setRefreshing(false);
                    onRequestComplete(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // isFirstPage is true when the adapter holds no items yet or a page-1 load set isPull.
            public void onRequestComplete(T obj) {

                try {
                    hidePageLoadProgress();

                    if (mIRequestHandler != null) {
                        if (isExpandable()) {
                            mIRequestHandler.onRequestComplete(currentRequestPage, obj, myExpandableCycleAdapter.getData().size() <= 0 || isPull);
                        } else {
                            mIRequestHandler.onRequestComplete(currentRequestPage, obj, mCycleAdapter.getData().size() <= 0 || isPull);
                        }
                    }

                    if (obj != null) {
                        if (obj instanceof BaseResponses) {
                            if (getIsItemLoadMore()) {
                                BaseResponses baseListResponse = (BaseResponses) obj;
                                Pagination pagination = baseListResponse.pagination;
                                // With currentRequestPage 1 and 3 total pages, 2 <= 3, so the next
                                // load-more asks for page 2; after page 3 loads, 4 <= 3 fails and
                                // load-more ends. Missing pagination also ends it.
                                if (pagination != null && currentRequestPage + 1 <= pagination.getI_total_pages()) {
                                    currentRequestPage++;
                                    if (isExpandable()) {
                                        myExpandableCycleAdapter.getLoadMoreModule().loadMoreComplete();
                                    } else {
                                        mCycleAdapter.getLoadMoreModule().loadMoreComplete();
                                    }

                                    Log.i("TracePage", "currentRequestPage= " + currentRequestPage);
                                } else {
                                    if (isExpandable()) {
                                        // Passes whether the swipe layout is still refreshing as
                                        // the flag for the end view.
                                        myExpandableCycleAdapter.getLoadMoreModule().loadMoreEnd(mSwipeRefreshLayout.isRefreshing());
                                    } else {
                                        mCycleAdapter.getLoadMoreModule().loadMoreEnd(mSwipeRefreshLayout.isRefreshing());
                                    }
                                }
                            }
                        }
                    }
                    // Cleared on failure too, so later load-more pages are not reported as first
                    // pages.
                    isPull = false;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Called after the handler is built and before the adapters' load-more modules are touched
        // below.
        super.create();

        try {
            /*
             * Load More Listener : once the RecyclerView scroll to the end will be called
             * Make Sure the recycler can be scrolled and not confined to scroll to end
             */
            if (isExpandable()) {
                // Expandable lists get load-more here even when getIsItemLoadMore is false.
                myExpandableCycleAdapter.getLoadMoreModule().setEnableLoadMore(true);
                myExpandableCycleAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
            } else {
                if (getIsItemLoadMore()) {
                    mCycleAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    mCycleAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

                }
            }
            /*
             * Swipe Refresh Listener : called when the user pulls down to refresh
             */
            if (getSwipeToRefresh()) mSwipeRefreshLayout.setOnRefreshListener(this);

            showPageLoadProgress();
            // Starts from page 1 whatever currentRequestPage holds.
            loadPage(1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyRecyclerView setRequestHandler(IRequestHandler requestHandler) {
        this.mIRequestHandler = requestHandler;
        return this;
    }

    /**
     * Resets paging to page 1 and disables load-more, so a scroll to the end can't request a later
     * page while the list reloads; Finish turns it back on.
     */
    public void refresh() {
        try {
            isPull = true;
            currentRequestPage = 1;

            if (getIsItemLoadMore()) {
                if (isExpandable()) {
                    myExpandableCycleAdapter.getLoadMoreModule().setEnableLoadMore(false);
                } else {
                    mCycleAdapter.getLoadMoreModule().setEnableLoadMore(false);
                }
            }
            if (getSwipeToRefresh()) mSwipeRefreshLayout.setRefreshing(true);
            loadPage(currentRequestPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the handler for a fresh Request on each call, so parameters can change between pages.
     * GET passes the page number to the client; POST sends only the URL and params. Throws
     * RuntimeException when no handler, no request or an unknown method is set.
     */
    public void loadPage(int page) {
        if (page == 1) {
            isPull = true;
        }
        if (mIRequestHandler == null) {
            throw new RuntimeException("Requset Handler not set yet");
        }

        mRequest = mIRequestHandler.getRrequestParams();
        if (mRequest == null) {
            throw new RuntimeException("Requset  not set yet");
        }
        Request.METHOD method = mRequest.mMethod;

        // Falls back to an empty map so the client is never given null params.
        Map<String, String> params = mRequest.mParams != null ? mRequest.mParams : new HashMap<String, String>();
        if (method == Request.METHOD.GET) {
            EltarenRestClient.get(mRequest.mUrl, page, params, mMyRequestListener);
        } else if (method == Request.METHOD.POST) {
            EltarenRestClient.postWithoutUrl(mRequest.mUrl, params, mMyRequestListener);
        } else {
            throw new RuntimeException("Unknown Method");
        }

    }

    /**
     * Fetches currentRequestPage, which onRequestComplete has already moved to the next page.
     */
    private void loadMore() {
        loadPage(getCurrentPage());
    }


    public void setIsSubList(boolean isSubList) {
        this.isSubList = isSubList;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    public int getCurrentPage() {
        return currentRequestPage;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }


    @Override
    public void onLoadMore() {
        loadMore();
    }


    /**
     * Callbacks for one list: getRrequestParams runs on every page load; on success
     * onRequestSuccess comes before onRequestComplete, and on error onRequestFailure comes before
     * it with a null result.
     */
    public interface IRequestHandler<T> {
        /**
         * Called to define the request used to load data
         *
         * @return the request to execute
         */
        Request getRrequestParams();

        /**
         * Called when a request has finished, whether it succeeded or failed
         *
         * @param page
         * @param t
         */
        void onRequestComplete(int page, T t, boolean isFirstPage);

        /**
         * Called when a request returns a parsed response
         *
         * @param t
         */
        void onRequestSuccess(T t);


        /**
         * Called when a request fails
         *
         * @param errorCode
         * @param t
         */
        void onRequestFailure(int errorCode, Throwable t);

        /**
         * Called to retry loading a page
         *
         * @param page
         */
        void onRetry(int page);
    }
}
