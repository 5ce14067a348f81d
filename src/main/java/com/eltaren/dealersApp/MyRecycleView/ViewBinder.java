/*
 * Callback for filling an item's views at a position, optionally with its view type.
 */
package com.eltaren.dealersApp.MyRecycleView;

public interface ViewBinder<T> {
    void bindViews(T item, int position);

    void bindViews(T item, int position, int viewType);


}
