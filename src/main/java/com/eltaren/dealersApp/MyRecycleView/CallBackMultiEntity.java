/*
 * One-method callback that reports a click, with a flag saying whether it came from a parent.
 */
package com.eltaren.dealersApp.MyRecycleView;

public interface CallBackMultiEntity {
    void click(boolean isParent);
}
