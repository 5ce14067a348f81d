/*
 * Builds the extra-info step of the add-car flow: a scrollable list of option categories, each
 * with a collapsible header, checkbox entries and one free-text comment entry, followed by a
 * submit button. When the activity view model raises carOptionsStructuredChanged, the screen
 * copies its description and option lists into the screen view model through setStructureData and
 * then clears the flag. The screen view model's items flow back as state into FieldInfoViews,
 * which draws HeaderItem and SubItem rows. Each edit writes into the SubCategory object and is
 * copied into the current item list, which goes back through updateItems. The button passes the
 * activity view model's params, edit flag and template id to sendData.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.PagerState
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.helper.CustomIconButtonText
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel
import com.eltaren.dealersApp.models.Structured
import com.eltaren.dealersApp.models.SubCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The screen's own view model comes from Hilt and the coroutine scope is remembered by default.
 * When viewModel is null, no option data is ever loaded and the submit button does nothing.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun AddCarExtraInfoScreen(
    title: String,
    pagerState: PagerState,
    context: Context = LocalContext.current,
    viewModel: NewAddCarActivityViewModel?,
    addCarInfoScreenViewModel: AddCarExtraInfoScreenViewModel = hiltViewModel(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {

    // Reading the collected state's value here makes the screen recompose on each new item list;
    // the value may be null, which FieldInfoViews accepts.
    val mTemplateItems = addCarInfoScreenViewModel.items.collectAsState().value

    // The effect is keyed on the flag, so it restarts whenever the flag changes; a run with the
    // flag false does nothing. If the flag changes during the 200 ms delay, that run is cancelled
    // before copying anything.
    LaunchedEffect(viewModel?.carOptionsStructuredChanged?.value ?: false) {
        if (viewModel?.carOptionsStructuredChanged?.value == true) {
            delay(200)
            // The null check in the condition above lets viewModel be used as non-null here; a
            // null description is sent as an empty string.
            viewModel.let { nnModel ->
                addCarInfoScreenViewModel.setStructureData(nnModel.carOptionsDescription.value ?: "",
                    nnModel.carOptionsComforts.value,
                    nnModel.carOptionsTechniques.value,
                    nnModel.carOptionsSafety.value,
                    nnModel.carOptionsExternalFittings.value
                )

                // Clearing the flag changes the effect key back to false, so a later switch to
                // true starts a new copy; if it stayed true, a second change would not relaunch
                // the effect.
                nnModel.carOptionsStructuredChanged.value = false
            }
        }
    }



    // The option list takes all remaining height through weight(1f), so the 40 dp button always
    // stays visible at the bottom.
    Column(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(8.dp),
        Arrangement.Top, Alignment.Start
    ) {

        // The callback gets the SubCategory that was just edited and copies its change into the
        // matching object in the view model's current list.
        FieldInfoViews(
            title,
            Modifier.weight(1f),
            itemData = mTemplateItems,
        ) { item ->

            val currentItems = addCarInfoScreenViewModel.items.value ?: listOf<Structured>()

            // Only the first category's match (or null) is taken
            var formattedItem =
                currentItems.map {  it.subCategory.firstOrNull { subCategory ->
                    subCategory.id == item.id

                } }.firstOrNull()

            // For a checkbox entry only the tick is copied; for the -2 comment entry only the text
            // is copied, with null text stored as an empty string. If no category holds a matching
            // id, nothing changes, but the list is still sent back.
            if (item.id != -2L) {
                formattedItem?.let {
                    it.isSelected = (item?.isSelected ?: false)
              }
            } else {
                formattedItem?.let {
                    it.name = item.name ?: ""
               }
            }

            // The whole list, changed in place, is handed back to the screen view model.
            addCarInfoScreenViewModel.updateItems(currentItems)
        }


        // Primary-colour background with white text and icon for the submit button.
        val btnColor = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.colorPrimary),
            contentColor = Color.White
        )


        // The label shows the edit wording when isEdit is true and the add wording otherwise,
        // including when viewModel is null.
        CustomIconButtonText(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            title = if (viewModel?.isEdit?.value == true)
                "تعديل السيارة"
            else
                "أضف السيارة",
            icon = R.mipmap.ic_true,
            padding = PaddingValues(4.dp),
            style = MaterialTheme.typography.caption.copy(fontSize = 15.sp),
            colorButton = btnColor,
            onClick = {
                viewModel?.let { nnModel ->
                    addCarInfoScreenViewModel.sendData(
                        nnModel.params,
                        nnModel.isEdit.value,
                        nnModel.templateID.value,
                        { response, data ->
                            nnModel.onAddCarSuccess(context, scope, pagerState, response, data)
                        },
                        // The request's loading state drives the progress dialog; a failure is
                        // shown by sendData itself and the screen stays as is.
                        LoadingToggleHandler(nnModel)
                    )
                }

            },
        )
    }


}

/**
 * The list starts with the title row. Each category then adds a header row followed by one lazy
 * row per sub-entry.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun FieldInfoViews(
    title: String,
    modifier: Modifier,
    enabled: Boolean = true,
    itemData: List<Structured>?,
    onValueChanged: (SubCategory) -> Unit
) {

    // Expanded flags by category position, kept across recomposition; unset ones use the model value.
    val expandedStates = remember { mutableStateMapOf<Int, Boolean>() }

    // The modifier from the caller carries the weight that sizes this list inside the screen
    // column.
    LazyColumn(
        modifier,
        contentPadding = PaddingValues(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        item {
            FieldInfoTitle(title)
        }

        // Expanded flags are stored by list position, so if the category list is reordered or
        // replaced, each flag stays with its position, not with the category.
        itemData?.forEachIndexed { index, mapItem ->
            item {
                // Until a header is tapped, the model's isExpanded decides. For example, with
                // isExpanded true and no stored flag, the category shows open, and the first tap
                // stores false.
                val isExpanded = expandedStates[index] ?: mapItem.isExpanded
                HeaderItem(isExpanded, mapItem) { expandedStates[index] = !isExpanded }
            }
            // Collapsed categories still emit one lazy row per entry, but those rows draw nothing.
            // A null entry list adds no rows.
            items(mapItem.subCategory ?: emptyList()) { subCategory ->
                if (expandedStates[index] ?: mapItem.isExpanded) {
                    // The Boolean from SubItem is dropped; the caller reads the new tick or text
                    // from the SubCategory itself.
                    SubItem(
                        tSubCategory = subCategory,
                        enabled = enabled,
                        checkState = subCategory.isSelected,
                        onValueChanged = { it, _ -> onValueChanged(it) }
                    )
                }
            }
        }
    }
}

/**
 * Draws one category header row; it only reports taps, and the caller owns the expanded flag.
 */
@Composable
fun HeaderItem(isExpanded: Boolean, tStructured: Structured, onClick: () -> Unit) {
    // The arrow turns to 0° when expanded and 180° when collapsed, animating between the two.
    val iconAngle by animateFloatAsState(targetValue = if (isExpanded) 0f else 180f)

    // The whole 56 dp row is the tap target for toggling.
    Row(Modifier
        .fillMaxWidth()
        .height(56.dp)
        .clickable { onClick() }
        .padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {

        // A null category name shows as empty text.
        Text(
            text = tStructured.category ?: "",
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            color = getColor("#484848"),
            style = MaterialTheme.typography.subtitle1.copy(
                fontSize = 12.sp, fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Start
        )

        // The icon has an empty content description.
        Icon(
            painter = painterResource(R.drawable.ic_collapse_more), contentDescription = "",
            modifier = Modifier.rotate(iconAngle), tint = getColor("#484848")
        )
    }
}

/**
 * Draws one entry: a checkbox row for normal ids, or a multi-line text field for id -2. Both write
 * the change straight into tSubCategory before calling onValueChanged.
 */
@ExperimentalComposeUiApi
@Composable
fun SubItem(
    tSubCategory: SubCategory,
    enabled: Boolean,
    checkState: Boolean,
    onValueChanged: (SubCategory, Boolean) -> Unit
) {
    // Id -2 marks the free-text comment entry
    if (tSubCategory.id != -2L) {
    // Every entry except the -2 comment is drawn as a checkbox row. The tick is held as state so
    // a tap redraws it.
    val checked = remember(tSubCategory) { mutableStateOf(checkState) }
    // The tick state is keyed on the SubCategory object, so a new object resets it from
    // checkState. A changed checkState for the same object does not reset it.
    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked.value,
            onCheckedChange = {
                if (enabled) {
                    // When disabled, a tap changes neither the model nor the tick. When enabled,
                    // the model is updated first, so the callback already sees the new value.
                    tSubCategory.isSelected = it
                    checked.value = it
                    onValueChanged(tSubCategory, tSubCategory.isSelected )
                }
            }
        )
        // A null name shows as empty text.
        Text(
            text = tSubCategory.name ?: "",
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            color = getColor("#484848"),
            style = MaterialTheme.typography.subtitle1.copy(fontSize = 14.sp),
            textAlign = TextAlign.Start
        )
    }
    }

    else {
        // Saved text survives configuration changes. Because it has no key, it keeps the first
        // entry's text even if a different SubCategory is passed later.
        var txtComment =
            rememberSaveable {
                mutableStateOf(
                    tSubCategory.name ?: ""
                )
            }

        // Every keystroke stores the text in the model's name and reports it, so the screen
        // callback copies the text into the list on each character.
        TextField(
            value = txtComment.value ?: "",
            onValueChange = {
                tSubCategory.name = it
                txtComment.value = tSubCategory.name
                onValueChanged(
                    tSubCategory,
                    true
                )
           },
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .clip(RoundedCornerShape(5.dp)),
            enabled = enabled,
            readOnly = false,
            textStyle = MaterialTheme.typography.caption.copy(fontSize = 14.sp),
            label = {},
            placeholder = {},
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default,
            ),
            keyboardActions = KeyboardActions(
            ),
            singleLine = false,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Black,
                backgroundColor = Color(0xFFB2B2B2).copy(alpha = 0.26f),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = Color(0xFF888888)
            )
        )
    }
}




/**
 * Preview set for two device sizes.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Preview(name = "NEXUS 5", group = "devices", device = Devices.NEXUS_5)
@Preview(
    name = "my_device", group = "devices",
    device = "spec:width=340dp,height=700dp,dpi=480"
)
@Composable
fun AddCarExtraInfoPreview() {
    // Sets the layout direction to right-to-left for anything composed inside this block.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    }
}
