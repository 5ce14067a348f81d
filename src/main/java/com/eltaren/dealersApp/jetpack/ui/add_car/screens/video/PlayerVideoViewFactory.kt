/*
 * Supplies a function object that builds a new PlayerVideoView from the given Context, so each
 * call returns a fresh view.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video

import android.content.Context

import com.eltaren.dealersApp.jetpack.helper.native_.PlayerVideoView

private object PlayerVideoViewFactory : (Context) -> PlayerVideoView {
    override fun invoke(context: Context): PlayerVideoView {
        return PlayerVideoView(context)
    }
}
