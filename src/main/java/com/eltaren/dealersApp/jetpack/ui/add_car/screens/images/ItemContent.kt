/*
 * Draws one cell of a lazy image grid. It takes the file at the given index and passes it to
 * ImageItem with delete, retry-upload and set-featured callbacks, which forward to
 * AddImagesScreenViewModel. The edit flag and post id are read from the optional activity view
 * model only when a click happens, so a null view model sends nulls.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.sourceInformation
import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel

class ItemContent(
    private val items: List<AddPostFile>,
    private val isEnable: Boolean,
    private val addImagesScreenViewModel: AddImagesScreenViewModel,
    private val context: Context,
    private val viewModel: NewAddCarActivityViewModel?
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(
            composer,
            "C391@16605L22:LazyGridDsl.kt#7791vq"
        )
        // Mark scope and index as changed/unchanged so the item can be skipped when nothing changed
        var effectiveChanged = changed
        // The composer is asked only when the caller left the scope bits unset; 4 means changed
        // and 2 means unchanged.
        if ((changed and 0xe) == 0) {
            effectiveChanged = effectiveChanged or if (composer.changed(scope)) 4 else 2
        }
        // Index has its own bits: 32 means changed and 16 means unchanged.
        if ((changed and 0x70) == 0) {
            effectiveChanged = effectiveChanged or if (composer.changed(index)) 32 else 16
        }
        // The cell is skipped only when the masked flags equal 146, which includes the unchanged
        // values 2 and 16 from above, and the composer is skipping; otherwise it is redrawn.
        if ((effectiveChanged and 731) != 146 || !composer.skipping) {
            ImageItem(
                items[index],
                isEnable,
                { file ->
                    addImagesScreenViewModel.onDeleteImageClick(
                        context,
                        file,
                        viewModel?.isEdit?.value
                    )
                },
                { file ->
                    addImagesScreenViewModel.onRetryToUploadImageClick(
                        file,
                        viewModel?.postID?.value?.toString(),
                        viewModel?.isEdit?.value
                    )
                },
                { file ->
                    addImagesScreenViewModel.onSetFeatureImageClick(file)
                },
                composer,
                0x38
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
