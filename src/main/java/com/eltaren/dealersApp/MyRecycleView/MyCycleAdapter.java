/*
 * Flat list adapter over plain Objects that passes row binding to the row's root view: each bind
 * hands the item and its adapter position to that view's ViewBinder. Implementing LoadMoreModule
 * gives it the load-more module that BaseRecyclerView configures.
 */
package com.eltaren.dealersApp.MyRecycleView;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCycleAdapter extends BaseQuickAdapter<Object, MyCycleAdapter.MyViewHolder>
		implements LoadMoreModule {

	public boolean isViewHolderRecyclable = true;

	public MyCycleAdapter(int layoutResId) {
		super(layoutResId);
	}

	public MyCycleAdapter(int layoutResId, List data) {
		super(layoutResId, data);
	}


	@Override
	protected void convert(MyViewHolder viewHolder, Object object) {
		if (viewHolder != null){
			viewHolder.bind(object, viewHolder.getAdapterPosition());
		}
	}

	static class MyViewHolder extends BaseViewHolder {

		public View rowView;

		public MyViewHolder(View itemView) {
			super(itemView);
			rowView = itemView;
		}

		/**
		 * The root view of every row layout must implement ViewBinder; otherwise the first bind
		 * throws a RuntimeException.
		 */
		public void bind(Object type, int position) {
			if (rowView instanceof ViewBinder) {
				((ViewBinder) rowView).bindViews(type, position);
			} else {
				throw new RuntimeException("view must implements viewbinder interface");
			}
		}

		/**
		 * Same as bind, but also passes a load-more position on to the binder.
		 */
		public void bind(Object type, int position, int loadMorePosition) {
			if (rowView instanceof ViewBinder) {
				((ViewBinder) rowView).bindViews(type, position, loadMorePosition);
			} else {
				throw new RuntimeException("view must implements viewbinder interface");
			}
		}
	}



}
