/*
 * Spaces a grid of mGridSize columns so the gaps between columns and between rows equal the given
 * pixel spacing, while the outer edges get none; the offsets come from the adapter position, which
 * assumes one cell per position in row-major order.
 */
package com.eltaren.dealersApp.MyRecycleView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx;
    private int mGridSize;

    public ItemDecorationAlbumColumns(int gridSpacingPx, int gridSize) {
        this.mSizeGridSpacingPx = gridSpacingPx;
        this.mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // smallSpanCount is the width each column gives up. For example, width 1080, spacing 12
        // and 4 columns give 1044, then 261, and 270 - 261 = 9. The columns get right 9, then left
        // 3 and right 6, then left 6 and right 3, then left 9, so each inner gap is 12. A grid
        // size of 0 throws in the integer division.
        float totalSpaceColumns = parent.getWidth() - ( mSizeGridSpacingPx * (mGridSize - 1)  );
        float oneSizeColumns = totalSpaceColumns / mGridSize;
        int bigSpanCount = (int)oneSizeColumns;
        int smallSpanCount = parent.getWidth() / mGridSize - bigSpanCount;

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if(position < mGridSize){
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }
        if( position % mGridSize == 0){
            outRect.left = 0;
            outRect.right = smallSpanCount;
        } else if( (position + 1) % mGridSize == 0){
            outRect.right = 0;
            outRect.left = smallSpanCount;
        } else if(position % mGridSize == 1) {
            outRect.left = mSizeGridSpacingPx - smallSpanCount;
            if ((position + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - smallSpanCount;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if (  (position + 2) % mGridSize == 0) {
            outRect.left = (mSizeGridSpacingPx / 2);
            outRect.right = mSizeGridSpacingPx - smallSpanCount;
        } else {
            outRect.left = (mSizeGridSpacingPx / 2);
            outRect.right = (mSizeGridSpacingPx / 2);
        }
        outRect.bottom = 0;
    }
}
