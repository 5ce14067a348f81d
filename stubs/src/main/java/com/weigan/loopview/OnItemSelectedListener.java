package com.weigan.loopview;

/**
 * Stand-in for the LoopView library's OnItemSelectedListener (not served here): told the index of
 * the item the wheel stopped on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
