/*
 * Writes a camera result path, null included, into the feature image state; a null view model
 * skips it.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel

private class CameraResultHandler(
    private val viewModel: NewAddCarActivityViewModel?
) : Function1<String?, Unit> {
    override fun invoke(path: String?) {
        viewModel?.featureImageID?.value = path
    }
}
