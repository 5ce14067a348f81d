/*
 * Composable top app bar used across screens. It shows one white line of title text at 17sp on the
 * primary colour and a white back arrow. Tapping the arrow calls only onBackClick, so the caller
 * handles navigation.
 */
package jetpack.helper

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp

import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.helper.Util

@Composable
fun GeneralAppBar(
    title: String,
    onBackClick:()->Unit,
) {

    TopAppBar(
        title = {
            Text(text =title,color= Color.White, maxLines = 1, style = MaterialTheme.typography.subtitle1.copy(fontSize = 17.sp))
        },
        navigationIcon = {
            IconButton(onClick = {
                onBackClick()
            }) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier.rotate(if(Util.isArabic()) -180f else 0f) ,
                    tint = Color.White
                )
            }
        },
        backgroundColor = colorResource(id = R.color.colorPrimary)
    )
}
