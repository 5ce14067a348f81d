/*
 * Writes the built title to titleItem when the caller's shared completion flag is set, and clears
 * titleItem to an empty string otherwise.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import kotlin.jvm.internal.Ref

internal class GenerateTitleCompletionUpdater(private val isAllCompleted: Ref.BooleanRef, private val viewModel: AddCarInfoScreenViewModel, private val titleStringBuilder: StringBuilder) {

    suspend fun run() {
        if (isAllCompleted.element) {
            viewModel.titleItem.value = titleStringBuilder.toString()
        } else {
            viewModel.titleItem.value = ""
        }
    }
}
