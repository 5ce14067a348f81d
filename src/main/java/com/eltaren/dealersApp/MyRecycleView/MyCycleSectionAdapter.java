/*
 * Section adapter over ObjectSection items with separate header and item layouts; its holder
 * forwards both headers and items to the row view's ViewBinder.
 */
package com.eltaren.dealersApp.MyRecycleView;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCycleSectionAdapter<T> extends BaseSectionQuickAdapter<ObjectSection<T>, MyCycleSectionAdapter.MyViewHolder> {

	public MyCycleSectionAdapter(int sectionHeadResId, int layoutResId, List data) {
		super(sectionHeadResId, layoutResId, data);
	}

	static class MyViewHolder extends BaseViewHolder {

		public View rowView;

		public MyViewHolder(View itemView) {
			super(itemView);
			rowView = itemView;
		}

		public void bind(Object type, int position) {
			if (rowView instanceof ViewBinder) {
				((ViewBinder) rowView).bindViews(type, position);
			} else {
				throw new RuntimeException("view must implements viewbinder interface");
			}
		}

		/**
		 * Headers reach the same bindViews(Object, int) as items, so the header layout's own
		 * ViewBinder class is what tells the two apart.
		 */
		public void bindHeader(Object title, int position) {
			if (rowView instanceof ViewBinder) {
				((ViewBinder) rowView).bindViews(title, position);
			} else {
				throw new RuntimeException("view must implements viewbinder interface");
			}
		}
	}

	@Override
	protected void convertHeader(MyViewHolder helper, ObjectSection<T> item) {

	}

	@Override
	protected void convert(MyViewHolder helper, ObjectSection<T> item) {

	}
}
