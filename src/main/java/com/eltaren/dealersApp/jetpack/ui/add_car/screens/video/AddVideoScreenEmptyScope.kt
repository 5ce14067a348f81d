/*
 * Declares a suspending CoroutineScope extension whose empty body returns at once.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.addVideoScreenEmptyScope() {}
