/*
 * Callback for a tap on a list row, with the tapped view and its position.
 */
package com.eltaren.dealersApp.utils;

import android.view.View;

public interface OnItemRowClickListener {
    void onItemClick(View v, int position);
}
