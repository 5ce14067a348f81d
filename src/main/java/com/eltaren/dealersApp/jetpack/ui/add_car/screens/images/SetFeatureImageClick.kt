package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile
import com.eltaren.dealersApp.jetpack.features.data.models.FileUploadStatus

/**
 * Marks the image as the feature image, only once it is uploaded and the item is enabled.
 */
internal class SetFeatureImageClick(
    private val image: AddPostFile,
    private val isEnable : Boolean?,
    private val onSetFeatureImageClick: (AddPostFile) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null isEnable counts as disabled, and any status other than Uploaded ignores the
        // click.
        if (image.fileUploadStatus == FileUploadStatus.Uploaded && isEnable == true)
            onSetFeatureImageClick(image)
    }

}
