/*
 * Composite list widget: it inflates a layout holding a RecyclerView, a SwipeRefreshLayout and a
 * page-loading FrameLayout, then drives either a flat MyCycleAdapter or a node-based
 * MyExpandableCycleAdapter, chosen by isExpandable. Configuration setters such as setExpandable,
 * disableEmptyView, showEmptyWithHeader, setManagerDirection and setSwipeToRefresh only store
 * flags that initData reads, so they must run before setRowItemResId. setRowItemResId builds the
 * layout manager and adapter, and create() then attaches that adapter to the RecyclerView. Data
 * methods forward to the adapter picked by isExpandable, and most dereference it without a null
 * check, so they need setRowItemResId to have run first.
 */
package com.eltaren.dealersApp.MyRecycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.eltaren.dealersApp.R;

import java.util.LinkedList;
import java.util.List;

public class BaseRecyclerView extends RelativeLayout {

	/**
	 * Layout choices for setLayoutManager: a linear list, a grid, a grid built with
	 * RtlGridLayoutManager, or a staggered grid.
	 */
	public enum ManagerType{
		LINEAR, GRID, GRID_RTL, STAGGER
	}

	protected RecyclerView mRecyclerView;
	protected RecyclerView.LayoutManager mLayoutManager;
	protected MyCycleAdapter mCycleAdapter;
	protected int row_item_resourceId;

	protected SwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Orientation that initData passes to the layout manager it builds; a LinearLayoutManager
	 * constant, vertical by default.
	 */
	protected int ManagerDirection = LinearLayoutManager.VERTICAL;
	/**
	 * Read only in initData: when set, the empty view keeps headers visible and its text is moved
	 * to the top.
	 */
	boolean showEmptyWithHeader = false;
	/**
	 * Stored flag that reaches the flat adapter's load-more module only when showLoadMoreView is
	 * called.
	 */
	private boolean isItemLoadMore;
	/**
	 * Read live by the LINEAR managers' canScroll overrides, so a change takes effect without
	 * rebuilding the manager; the GRID, GRID_RTL and STAGGER managers do not consult it.
	 */
	boolean isScrollEnabled = true;

	protected int row_head_resourceId;
	protected MyExpandableCycleAdapter myExpandableCycleAdapter;
	/**
	 * Selects which adapter initData creates and which one most data methods use; it must be set
	 * before setRowItemResId.
	 */
	boolean isExpandable = false;

	protected FrameLayout mPageLoadingProgress;


	public BaseRecyclerView(Context context) {
		super(context);
		initView();
	}

	public BaseRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Tells RecyclerView that adapter content changes do not alter its own size, so it can skip
	 * measuring itself again.
	 */
	public void setFixSize() {
		mRecyclerView.setHasFixedSize(true);
	}
	/**
	 * Runs from each constructor; the inflated layout must contain the three ids looked up here,
	 * because later methods dereference these fields.
	 */
	private void initView() {
		inflate(getContext(), R.layout.recycle_layout, this);
		mRecyclerView = findViewById(R.id.RV_recyclerView);
		mSwipeRefreshLayout = findViewById(R.id.RV_swipe_refresh);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark,
				R.color.colorPrimaryDark);

		mPageLoadingProgress = findViewById(R.id.RV_progressBar);
	}

	/**
	 * Builds the manager and adapter from the flags as they stand at call time; each call replaces
	 * the adapter field with a new, empty adapter, which is not shown until create() runs.
	 */
	private void initData(){
		// defaultType is LINEAR unless a subclass changes it; span count 0 is passed because the
		// linear manager does not use it.
		setLayoutManager(defaultType, 0, getManagerDirection(), false);
		if(!isExpandable){
			mCycleAdapter = new MyCycleAdapter(row_item_resourceId);
			// Both adapter kinds use CustomLoadMoreView as their load-more footer.
			mCycleAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
			if(showEmpty) {
				// If inflating or configuring the empty layout throws, the stack trace is printed,
				// and the adapter may be left without the empty view or without header-with-empty
				// mode.
				try {
					View emptyView = inflate(getContext(), R.layout.empty_view, null);
					TextView textView = emptyView.findViewById(R.id.empty_text_view);
					mCycleAdapter.setEmptyView(emptyView);
					if(showEmptyWithHeader){
						textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
						mCycleAdapter.setHeaderWithEmptyEnable(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else
				mCycleAdapter.setEmptyView(R.layout.empty_view_empty_msg);
		}else {
			myExpandableCycleAdapter = new MyExpandableCycleAdapter(row_head_resourceId, row_item_resourceId);
			myExpandableCycleAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
			if(showEmpty) {
				try {
					View emptyView = inflate(getContext(), R.layout.empty_view, null);
					TextView textView = emptyView.findViewById(R.id.empty_text_view);
					myExpandableCycleAdapter.setEmptyView(emptyView);
					if(showEmptyWithHeader){
						textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
						myExpandableCycleAdapter.setHeaderWithEmptyEnable(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else
				myExpandableCycleAdapter.setEmptyView(R.layout.empty_view_empty_msg);
		}

		// Cache size 0 sends views that leave the screen straight to the recycled pool, so they
		// are bound again when they return.
		mRecyclerView.setItemViewCacheSize(0);
		// Uses the flag from setSwipeToRefresh; a later change to that flag needs another initData
		// call to take effect.
		mSwipeRefreshLayout.setEnabled(isPullToRefresh);
	}

	boolean showEmpty = true;
	public void disableEmptyView(){
		showEmpty = false;
	}


	public void showEmptyWithHeader(){
		this.showEmptyWithHeader = true;
	}

	/**
	 * One-layout form for the flat adapter; the head id keeps its last value (0 unless set) and is
	 * only read in expandable mode.
	 */
	public void setRowItemResId(int row_item_resourceId) {
		this.row_item_resourceId = row_item_resourceId;
		initData();
	}

	/**
	 * Two-layout form for expandable mode: the head id is used for RootNode rows and the item id
	 * for all other nodes.
	 */
	public void setRowItemResId(int row_head_resourceId, int row_item_resourceId) {
		this.row_head_resourceId = row_head_resourceId;
		this.row_item_resourceId = row_item_resourceId;
		initData();
	}

	public void setManagerDirection(int direction) {
		ManagerDirection = direction;
	}

	public int getManagerDirection() {
		return ManagerDirection;
	}

	public int getRowResourceId() {
		return row_item_resourceId;
	}

	/**
	 * Returns the adapter's backing list itself (setData clears it in place), so direct edits need
	 * a notify call before they show.
	 */
	public List<?> getData(){
		if(!isExpandable)
			return mCycleAdapter.getData();
		return myExpandableCycleAdapter.getData();
	}

	/**
	 * Null clears the backing list in place and refreshes the adapter. Non-null appends with
	 * no duplicate check.
	 */
	public void setData(List<?> data){
		if(data != null){
			if(!isExpandable)
				mCycleAdapter.addData(data);
			else
				myExpandableCycleAdapter.addData((List<BaseNode>) data);
		}else {
			if(!isExpandable) {
				mCycleAdapter.getData().clear();
				mCycleAdapter.notifyDataSetChanged();
			} else {
				myExpandableCycleAdapter.getData().clear();
				myExpandableCycleAdapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * With resetAdapter, the adapter data is replaced and the input is returned. Otherwise nothing
	 * is added: the method returns only the items not already in the adapter, compared by equals.
	 * When none are new, an empty list comes back.
	 */
	public <T>List<T> filterData(List<T> data, boolean resetAdapter){
		// The try guards the unchecked casts and the contains calls; on any exception the input
		// list is returned unfiltered.
		try {
			if(resetAdapter) {
				if (!isExpandable)
					mCycleAdapter.setNewData((List<Object>) data);
				else
					myExpandableCycleAdapter.setNewData((List<BaseNode>) data);
				return data;
			}
			List<T> mergedList = new LinkedList<>();
			// Each item is checked with contains against the adapter's current list, so the cost
			// is input size times adapter size, and repeats within the input are all kept. A null
			// adapter makes every item count as a duplicate, so it is dropped.
			for (T d : data) {
				if (!isExpandable) {
					if (mCycleAdapter != null && !mCycleAdapter.getData().contains(d))
						mergedList.add(d);
					else
						Log.e("BaseRecyclerView", "duplication: ");
				} else {
					if (myExpandableCycleAdapter != null && !myExpandableCycleAdapter.getData().contains(d))
						mergedList.add(d);
					else
						Log.e("BaseRecyclerView", "duplication: ");
				}
			}
			if(!mergedList.isEmpty()) {
				if(!isExpandable)
					Log.e("BaseRecyclerView", "count: " + mergedList.size() + " mCycleAdapter.count: " + mCycleAdapter.getData().size());
				else
					Log.e("BaseRecyclerView", "count: " + mergedList.size() + " myExpandableCycleAdapter.count: " + myExpandableCycleAdapter.getData().size());
			}
			return mergedList;
		}catch (Exception e){
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Appends only items not yet in the adapter, compared by equals; for example, adapter [a, b]
	 * with input [b, c] appends just c. If filtering throws, the whole input is appended
	 * unfiltered.
	 */
	public <T> void addData(List<T> data){
		try {
			List<T> mergedList = new LinkedList<>();
			for (T d : data) {
				if (!isExpandable) {
					if (mCycleAdapter != null && !mCycleAdapter.getData().contains(d))
						mergedList.add(d);
					else
						Log.e("BaseRecyclerView", "duplication: ");
				} else {
					if (myExpandableCycleAdapter != null && !myExpandableCycleAdapter.getData().contains(d))
						mergedList.add(d);
					else
						Log.e("BaseRecyclerView", "duplication: ");
				}
			}
			if(!mergedList.isEmpty()) {
				if (!isExpandable) {
					Log.e("BaseRecyclerView", "count: " + mergedList.size() + " mCycleAdapter.count: " + mCycleAdapter.getData().size());
					mCycleAdapter.addData(mergedList);
				} else {
					Log.e("BaseRecyclerView", "count: " + mergedList.size() + " myExpandableCycleAdapter.count: " + myExpandableCycleAdapter.getData().size());
					myExpandableCycleAdapter.addData((List<BaseNode>) mergedList);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			if(!isExpandable)
				mCycleAdapter.addData(data);
			else
				myExpandableCycleAdapter.addData((List<BaseNode>) data);
		}

	}

	/**
	 * Appends without the duplicate filter; exceptions are printed and swallowed.
	 */
	public <T> void addNoneFiberedData(List<T> data){
		try {
			if (!isExpandable)
				mCycleAdapter.addData(data);
			else
				myExpandableCycleAdapter.addData((List<BaseNode>) data);
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Replaces the adapter's list with the given one, with no duplicate check.
	 */
	public <T> void setNewData(List<T> data){
		if(!isExpandable)
			mCycleAdapter.setNewData((List<Object>) data);
		else
			myExpandableCycleAdapter.setNewData((List<BaseNode>) data);
	}

	/**
	 * Acts on the flat adapter only and does no duplicate check.
	 */
	public <T> void addDataToTop(List<T> data){
		mCycleAdapter.addData(0, data);
	}


	/**
	 * Inserts the item unless an equal item is already present; a null adapter makes this a no-op.
	 * If the check throws, the item is inserted without it.
	 */
	public <T> void addDataToPosition(int position, T data){
		try {
			if (mCycleAdapter != null && !mCycleAdapter.getData().contains(data))
				mCycleAdapter.addData(position, data);
		}catch (Exception e){
			e.printStackTrace();
			mCycleAdapter.addData(position, data);
		}
	}
	public RecyclerView.LayoutManager getLayOutManager(){
		return mLayoutManager;
	}

	public void setScrollEnabled(boolean enabled){
		isScrollEnabled = enabled;
	}
	protected ManagerType defaultType = ManagerType.LINEAR;
	/**
	 * groupMulti is the orientation constant and reverseLayout flips item order; gridSpanCount is
	 * used only by the grid and staggered types, and STAGGER ignores reverseLayout. A type that
	 * matches no branch re-applies the previous manager.
	 */
	public void setLayoutManager(ManagerType type, int gridSpanCount, int groupMulti, boolean reverseLayout) {
		if (type == ManagerType.LINEAR) {
			if(groupMulti == LinearLayoutManager.HORIZONTAL) {
				// The horizontal branch gates only horizontal scrolling and the vertical branch
				// only vertical scrolling, so the flag controls the axis the list actually scrolls
				// on.
				mLayoutManager = new LinearLayoutManager(getContext(), groupMulti, reverseLayout){
					@Override
					public boolean canScrollHorizontally() {
						return isScrollEnabled;
					}
				};
			}else {
				mLayoutManager = new LinearLayoutManager(getContext(), groupMulti, reverseLayout){
					@Override
					public boolean canScrollVertically() {
						return isScrollEnabled;
					}
				};
			}
		} else if (type == ManagerType.GRID){
			mLayoutManager = new GridLayoutManager(getContext(), gridSpanCount, groupMulti, reverseLayout);
		}  else if (type == ManagerType.GRID_RTL){
			mLayoutManager = new RtlGridLayoutManager(getContext(), gridSpanCount, groupMulti, reverseLayout);
		}else if (type == ManagerType.STAGGER){
				mLayoutManager = new StaggeredGridLayoutManager(gridSpanCount, groupMulti);
		}
		mRecyclerView.setLayoutManager(mLayoutManager);
	}

	public void addItemDecoration(RecyclerView.ItemDecoration decor){
		mRecyclerView.addItemDecoration(decor);
	}

	public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter){
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Attaches whichever adapter initData last built and refreshes it; after a rebuild, this call
	 * is what puts the new adapter on screen.
	 */
	public void create(){
		if(!isExpandable){
			mRecyclerView.setAdapter(mCycleAdapter);
			mCycleAdapter.notifyDataSetChanged();
		}else {
			mRecyclerView.setAdapter(myExpandableCycleAdapter);
			myExpandableCycleAdapter.notifyDataSetChanged();
		}
	}

	public SwipeRefreshLayout getmSwipeRefreshLayout(){
		return mSwipeRefreshLayout;
	}

	/**
	 * Null or empty lists are ignored; otherwise the items are appended to the flat adapter
	 * without the duplicate filter.
	 */
	protected void addMoreItems(List<?> items){
		if(items != null && !items.isEmpty())
			mCycleAdapter.addData(items);
	}

	/**
	 * Only the flat adapter's module is updated; the expandable adapter's load-more state is left
	 * as it is.
	 */
	public void showLoadMoreView(){
		mCycleAdapter.getLoadMoreModule().setEnableLoadMore(isItemLoadMore);
	}

	public boolean getIsItemLoadMore(){
		return isItemLoadMore;
	}

	public void setIsItemLoadMore(boolean isItemLoadMore){
		this.isItemLoadMore = isItemLoadMore;
	}

	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return mSwipeRefreshLayout;
	}

	protected boolean isPullToRefresh = false;
	public boolean getSwipeToRefresh() {
		return isPullToRefresh;
	}

	public void setSwipeToRefresh(boolean pullToRefresh){
		this.isPullToRefresh = pullToRefresh;
	}

	/**
	 * Only hides the refresh indicator; it does not change whether swiping is enabled.
	 */
	public void stopSwipeToRefresh(){
		if(mSwipeRefreshLayout != null)
			mSwipeRefreshLayout.setRefreshing(false);
	}

	public RecyclerView getmRecyclerView() {
		return mRecyclerView;
	}

	public boolean isExpandable() {
		return isExpandable;
	}

	public void setExpandable(boolean expandable) {
		isExpandable = expandable;
	}

	public MyExpandableCycleAdapter getMyExpandableCycleAdapter() {
		return myExpandableCycleAdapter;
	}

	public MyCycleAdapter getCycleAdapter() {
		return mCycleAdapter;
	}

	/**
	 * Returns the adapter's row count rather than the size of getData().
	 */
	public int getItemsCount(){
		if(!isExpandable)
			return mCycleAdapter.getItemCount();
		else
			return myExpandableCycleAdapter.getItemCount();
	}

	public void showPageLoadProgress(){
		mPageLoadingProgress.setVisibility(VISIBLE);
	}
	/**
	 * Null-safe, and it changes visibility only while the overlay is showing.
	 */
	public void hidePageLoadProgress(){
		if(mPageLoadingProgress != null)
			if(mPageLoadingProgress.getVisibility() == VISIBLE)
				mPageLoadingProgress.setVisibility(GONE);
	}
}
