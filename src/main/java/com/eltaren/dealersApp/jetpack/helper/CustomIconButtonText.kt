/*
 * Draws a Material button whose content is an optional 20 dp icon followed by a text label. Alias
 * parameters are merged into the main ones first. The merged colors and enabled flag then drive
 * both the button and the colour of its icon and label.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomIconButtonText(
    modifier: Modifier = Modifier,
    title: String? = null,
    @DrawableRes icon: Int? = null,
    textStyle: TextStyle = MaterialTheme.typography.caption.copy(fontSize = 15.sp),
    onClick: () -> Unit,
    shape: Shape = RoundedCornerShape(4.dp),
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    iconTint: Color? = null,
    elevation: ButtonElevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    // The same parameters under the other names some callers use
    text: String? = null,
    @DrawableRes drawable: Int? = null,
    @DrawableRes iconResource: Int? = null,
    style: TextStyle? = null,
    buttonColors: ButtonColors? = null,
    colorButton: ButtonColors? = null,
    padding: PaddingValues? = null,
    iconPadding: PaddingValues? = null,
    enable: Boolean? = null
) {
    // For the icon, the main parameter wins. Its default is null, so an alias only counts when
    // icon is not given; for example, icon = null with drawable set uses drawable.
    val icon = icon ?: drawable ?: iconResource
    // The other main parameters have non-null defaults, so here the alias is checked first.
    // Otherwise a given alias would never be used.
    val textStyle = style ?: textStyle
    val colors = buttonColors ?: colorButton ?: colors
    val contentPadding = padding ?: iconPadding ?: contentPadding
    val enabled = enable ?: enabled
    Button(
        modifier = modifier,
        onClick = { onClick() },
        elevation = elevation,
        shape = shape,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // With no icon resolved, neither the icon nor the spacer is drawn, leaving only the label.
        icon?.let {
            Icon(
                painterResource(id = it),
                modifier = Modifier.size(20.dp),
                contentDescription = "",
                tint = iconTint ?: colors.contentColor(enabled).value,
            )
            Spacer(modifier = Modifier.width(6.dp))
        }

        // The title is preferred over text.
        Text(
            text = title ?: text ?: "",
            color = colors.contentColor(enabled).value,
            style = textStyle
        )
    }
}
