package com.eltaren.dealersApp.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages right to left under an RTL layout direction: the adapter's pages are laid
 * out in reverse and the first page is shown first, so the next page comes in from the left.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        boolean rtl = adapter != null && getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        super.setAdapter(rtl ? new ReversedAdapter(adapter) : adapter);
        if (rtl) {
            setCurrentItem(adapter.getCount() - 1, false);
        }
    }

    /**
     * Hands the pages of the wrapped adapter out in reverse order.
     */
    private static class ReversedAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        ReversedAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            // A change of the wrapped adapter is passed on, so the pager reads the new count.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, getCount() - 1 - position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, getCount() - 1 - position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = adapter.getItemPosition(object);
            return position >= 0 ? getCount() - 1 - position : position;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }
    }
}
