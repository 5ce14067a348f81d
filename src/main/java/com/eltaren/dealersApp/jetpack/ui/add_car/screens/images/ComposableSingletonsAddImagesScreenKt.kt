/*
 * Keeps composable lambdas as single shared instances, so screens reuse the same placeholder, icon
 * and preview blocks instead of building new lambdas each time.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.rememberPagerState
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.helper.Util

internal object ComposableSingletonsAddImagesScreenKt {
  /**
   * Takes the grid item scope only to fit a grid item slot, and ignores it; the placeholder spans
   * the full width at a fixed 400dp height.
   */
  val lambda_1: @Composable() ((LazyGridItemScope) -> Unit) =
      { Util.EmptyListView(Modifier.fillMaxWidth().height(400.dp)) }
  /**
   * The delete, stamp and retry icons below all use the same 25dp size, so changing only one of
   * them makes the icons uneven.
   */
  val lambda_2: @Composable() (() -> Unit) = {
        Image(painterResource(id = R.mipmap.ic_delete_image), "", Modifier.size(25.dp))

      }
  val lambda_3: @Composable() (() -> Unit) = {
        Image(painterResource(id = R.mipmap.golden_stamp), "", Modifier.size(25.dp))

      }
  val lambda_4: @Composable() (() -> Unit) = {
        Image(painterResource(id = R.mipmap.retry), "", Modifier.size(25.dp))

      }
  /**
   * Shows the screen on its own, with no activity view model.
   */
  val lambda_5: @Composable() (() -> Unit) = {

        AddImagesScreen(
      title = "تصوير خارجي",
      pagerState = rememberPagerState(),
      viewModel = null
      )

      }
}
