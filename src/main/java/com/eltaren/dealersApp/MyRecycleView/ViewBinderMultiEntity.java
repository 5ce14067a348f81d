/*
 * Callback for binding an item with its tree node, plus a hook for click setup.
 */
package com.eltaren.dealersApp.MyRecycleView;

import com.chad.library.adapter.base.entity.node.BaseNode;

public interface ViewBinderMultiEntity<T> {
    void bindViews(T item, int position, BaseNode node);

    void bindViewsOnClick();


}
