/*
 * Two-level expandable adapter on BaseNodeAdapter: RootNode entries render with the head layout as
 * full-span rows, and every other node uses the item layout. Both providers bind by wrapping the
 * row view in a short-lived MyViewHolder and calling its ViewBinderMultiEntity, passing the node
 * as both the data and the node. A header click expands or collapses its group, either
 * independently or one group at a time depending on multipleExpand, and then lets the row refresh
 * itself through bindViewsOnClick.
 */
package com.eltaren.dealersApp.MyRecycleView;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltaren.dealersApp.MyRecycleView.section.RootNode;

import java.util.List;

public class MyExpandableCycleAdapter extends BaseNodeAdapter implements LoadMoreModule {

    /**
     * View-type keys that link getItemType to the provider registered for each type.
     */
    public static final int TYPE_LEVEL_HEAD = 0;
    public static final int TYPE_LEVEL_ITEM = 1;
    int layoutHeadResId;
    int layoutItemResId;
    /**
     * True lets several groups stay open at once; false allows only one open group.
     */
    boolean multipleExpand = true;

    public MyExpandableCycleAdapter(int headerResId, int itemResId) {
        layoutHeadResId = headerResId;
        layoutItemResId = itemResId;
        // Full-span registration keeps header rows across all columns when a grid manager is used.
        addFullSpanNodeProvider(new HeaderNodeProvider());
        addNodeProvider(new ItemNodeProvider());
    }

    public void setMultipleExpand(boolean multipleExpand) {
        this.multipleExpand = multipleExpand;
    }

    /**
     * -1 comes back only for a null element, since every element is a BaseNode; subclasses other
     * than RootNode, expandable ones included, become items.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof RootNode) {
            return TYPE_LEVEL_HEAD;
        } else if (node instanceof BaseNode) {
            return TYPE_LEVEL_ITEM;
        }
        return -1;
    }

    static class MyViewHolder extends BaseViewHolder {

        public View rowView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rowView = itemView;
        }

        public void bind(Object type, int position, BaseNode node) {
            if (rowView instanceof ViewBinderMultiEntity) {
                ((ViewBinderMultiEntity) rowView).bindViews(type, position, node);
            } else {
                throw new RuntimeException("view must implements ViewBinderMultiEntity interface");
            }
        }
        public void bind() {
            if (rowView instanceof ViewBinderMultiEntity) {
                ((ViewBinderMultiEntity) rowView).bindViewsOnClick();
            } else {
                throw new RuntimeException("view must implements ViewBinderMultiEntity interface");
            }
        }

    }

    class HeaderNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_LEVEL_HEAD;
        }

        @Override
        public int getLayoutId() {
            return layoutHeadResId;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            // The cast holds because only RootNode is given the head type.
            RootNode rootNode = (RootNode) item;
            MyViewHolder holder = new MyViewHolder(helper.itemView);
            holder.bind(rootNode, helper.getAdapterPosition(), rootNode);
        }
        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // For example, with A and B open and a click on closed C: when multipleExpand is true
            // all three end up open; when it is false A and B collapse and C opens.
            if (multipleExpand) {
                getAdapter().expandOrCollapse(position, false);
            } else {
                // Clicking a group that is already open only collapses it; the early return keeps
                // bindViewsOnClick from running twice.
                if (data instanceof BaseExpandNode && ((BaseExpandNode) data).isExpanded()) {
                    getAdapter().collapse(position, false);
                    new MyViewHolder(helper.itemView).bind();
                    return;
                }
                getAdapter().expandAndCollapseOther(position, true, true, false);
            }
            new MyViewHolder(helper.itemView).bind();
        }

    }

    class ItemNodeProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return TYPE_LEVEL_ITEM;
        }

        @Override
        public int getLayoutId() {
            return layoutItemResId;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            MyViewHolder holder = new MyViewHolder(helper.itemView);
            holder.bind(item, helper.getAdapterPosition(), item);
        }
    }


}
