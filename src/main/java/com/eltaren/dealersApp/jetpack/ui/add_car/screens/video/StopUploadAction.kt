/*
 * Wraps stopping the upload for the current post key in a no-argument action that can be invoked
 * later.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video

import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel

import net.gotev.uploadservice.UploadService

private class StopUploadAction(
    private val viewModel: NewAddCarActivityViewModel?
) : () -> Unit {

    // The post key doubles as the upload id.
    override fun invoke() {
        // The key is read at invoke time, not at construction; a null view model, key holder or
        // key stops nothing.
        viewModel?.keyPost?.value?.also {
            UploadService.stopUpload(it)
        }
    }

}
