/*
 * Renders the add-car information form as one vertically scrolling column of dropdowns, text
 * fields and radio groups, all read from and written back to an AddCarInfoScreenViewModel. The
 * fields form a cascade (year, make, model, ext, car option, import type, fuel, engine size or
 * electric fields, cabin, cylinder, drive train, gear, agency). Each step is usually enabled only
 * once the previous one has a value, unless the screen is in edit mode or no template is loaded.
 * In template mode, each selection clears that level's lists and then calls
 * initListWithTemplateValues. Later fields cover colours, numeric specs, the ad title, status,
 * price with or without VAT, and mileage.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.helper.CustomTextFieldWithUnitItem
import com.eltaren.dealersApp.jetpack.helper.CustomTextWithDropDownItem
import com.eltaren.dealersApp.jetpack.helper.CustomTextWithRadioButtonItem
import com.eltaren.dealersApp.jetpack.helper.CustomTextWithTextFieldItem
import com.eltaren.dealersApp.jetpack.helper.CustomVerticalRadioButtonItem
import com.eltaren.dealersApp.jetpack.helper.MaskVisualTransformation
import com.eltaren.dealersApp.jetpack.helper.Util
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor
import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish

/**
 * Every field is driven by the nullable addCarInfoViewModel. With a null view model, the dropdowns
 * get null lists and do nothing when selected, and the cabin and cylinder rows are hidden. isEdit
 * is three-valued: true enables the edit exceptions, false enables the create-only template
 * fetches, and null takes neither path. loadingCallBack is only handed to getAddSpecTemplateCar.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun FieldInfoViews(
    title: String?,
    modifier: Modifier,
    isEdit: Boolean?,
    enabled: Boolean = true,
    addCarInfoViewModel: AddCarInfoScreenViewModel?,
    loadingCallBack: (Boolean) -> Unit,
) {

    // The controller may be null, which is why every onDone uses a safe call to hide the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is evaluated once per composition and captured by every callback below. A callback
    // therefore branches on the template state as it was when the row was last composed, not as it
    // is at click time.
    val isTemplate = addCarInfoViewModel?.template?.value != null

    // rememberScrollState keeps the scroll offset across recompositions. The column only pads its
    // bottom, so rows run edge to edge horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null title skips the header entirely instead of rendering an empty text row.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                color = "#484848".getColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 16.sp
                )
            )
        }

        // The year is the root of the cascade and is never locked beyond the global enabled flag.
        // The make row below stays disabled until a year is chosen, unless in edit mode.
        CustomTextWithDropDownItem(
            label = "السنة*:",
            selectedItem = addCarInfoViewModel?.selectedYearItem?.value,
            dropDownList = addCarInfoViewModel?.yearItems?.value,
            enabled = enabled,
            hasValue = addCarInfoViewModel?.selectedYearItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedYearItem?.value = selected
                addCarInfoViewModel?.generateTitle(isEdit)
                if (isEdit == false) {
                    // Only runs when isEdit is exactly false, so a null isEdit neither fetches a
                    // template nor skips it as edit mode would. generateTitle has already run with
                    // the new year before this call.
                    addCarInfoViewModel?.getAddSpecTemplateCar(loadingCallBack)
                }
            }
        )

        // Unlike the later cascade steps, the make row has no non-template exception: outside edit
        // mode it needs a selected year even when no template is loaded.
        CustomTextWithDropDownItem(
            label = "الماركة*:",
            selectedItem = addCarInfoViewModel?.selectedMakeItem?.value,
            dropDownList = addCarInfoViewModel?.makeItem?.value,
            enabled = enabled && (addCarInfoViewModel?.selectedYearItem?.value != null || isEdit == true),
            hasValue = addCarInfoViewModel?.selectedMakeItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.getWakalat(selected.id)
                addCarInfoViewModel?.selectedMakeItem?.value = selected
                addCarInfoViewModel?.selectedModelItem?.value = null
                addCarInfoViewModel?.selectedExtItem?.value = null
                addCarInfoViewModel?.selectedImportTypesItem?.value = null
                addCarInfoViewModel?.selectedAgencyTypesItem?.value = null
                addCarInfoViewModel?.agencyValueItem?.value = null

                addCarInfoViewModel?.selectedCylinderItem?.value = null
                addCarInfoViewModel?.selectedDrivenTrainTypeItem?.value = null
                addCarInfoViewModel?.selectedCabinItem?.value = null

                if (isEdit == false) {
                    // Create mode refetches the spec template for the new make. Any isEdit other
                    // than false, null included, goes to setModelList instead.
                    addCarInfoViewModel?.getAddSpecTemplateCar(loadingCallBack)
                } else {
                    // The edit path rebuilds the model list directly, because no template fetch
                    // happens in edit mode. This runs after selectedMakeItem was assigned above,
                    // so it sees the new make.
                    addCarInfoViewModel?.setModelList()
                }

                addCarInfoViewModel?.generateTitle(isEdit)
            }
        )

        // The model row exists only once the chosen make has an id. Inside this branch
        // selectedMakeItem is therefore non-null, so the second half of the enabled check is
        // always true and only the enabled flag gates it.
        if (addCarInfoViewModel != null && addCarInfoViewModel.selectedMakeItem.value?.id != null) {
            // Choosing a model clears ext, cylinder, drive train and cabin, because those lists
            // depend on the model. Import and agency were already cleared by the make step and are
            // left alone here.
            CustomTextWithDropDownItem(
                label = "النوع*:",
                selectedItem = addCarInfoViewModel.selectedModelItem.value,
                dropDownList = addCarInfoViewModel.modelItems.value,
                enabled = enabled && (addCarInfoViewModel.selectedMakeItem.value != null || isEdit == true),
                hasValue = addCarInfoViewModel.selectedModelItem.value?.id != null,
                callback = { selected ->
                    addCarInfoViewModel.selectedModelItem.value = selected
                    addCarInfoViewModel.selectedExtItem.value = null
                    addCarInfoViewModel.selectedCylinderItem.value = null
                    addCarInfoViewModel.selectedDrivenTrainTypeItem.value = null
                    addCarInfoViewModel.selectedCabinItem.value = null

                    if (isTemplate) {
                        // The clear must come first. initListWithTemplateValues then refills from
                        // the template using the model just stored on the line above.
                        addCarInfoViewModel.clearModelLevelList()
                        addCarInfoViewModel.initListWithTemplateValues()
                    } else {
                        // Without a template, the ext list is rebuilt from the newly stored model
                        // instead of from template values.
                        addCarInfoViewModel.setExtList()
                    }

                    addCarInfoViewModel.generateTitle(isEdit)
                }
            )
        }

        // The ext row is skipped when extItems is null, when no model id is set, or when the list
        // has one or zero entries. A single ext therefore never shows a dropdown.
        addCarInfoViewModel?.extItems?.value?.let {
            if (addCarInfoViewModel != null && addCarInfoViewModel.selectedModelItem.value?.id != null && it.size > 1) {
                // Selecting an ext only updates the title, plus the template lists when in
                // template mode. Unlike the model step, it resets no downstream selection.
                CustomTextWithDropDownItem(
                    label = "الفئة*:",
                    selectedItem = addCarInfoViewModel.selectedExtItem.value,
                    dropDownList = it,
                    enabled = enabled && (addCarInfoViewModel.selectedModelItem.value != null || isEdit == true),
                    hasValue = addCarInfoViewModel.selectedExtItem.value?.id != null,
                    callback = { selected ->
                        addCarInfoViewModel.selectedExtItem.value = selected
                        addCarInfoViewModel.generateTitle(isEdit)
                        if (isTemplate) {
                            // Same clear-then-init order as the model step, one level lower.
                            addCarInfoViewModel.clearModelExtLevelList()
                            addCarInfoViewModel.initListWithTemplateValues()
                        }
                    }
                )
            }
        }

        // Enablement is delegated entirely to checkExt with the global flag, edit mode and
        // template state. A null view model leaves the row disabled.
        CustomTextWithDropDownItem(
            label = "المواصفات*:",
            selectedItem = addCarInfoViewModel?.selectedCarOptionItem?.value,
            dropDownList = addCarInfoViewModel?.carOptionItems?.value,
            enabled = addCarInfoViewModel != null && addCarInfoViewModel.checkExt(
                enabled = enabled,
                isEdit = isEdit == true,
                isTemplate = isTemplate
            ),
            hasValue = addCarInfoViewModel?.selectedCarOptionItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedCarOptionItem?.value = selected
                if (isTemplate) {
                    // Clears the car-option level before initListWithTemplateValues reapplies the
                    // template with the new option.
                    addCarInfoViewModel?.clearCarOptionLevelList()
                    addCarInfoViewModel?.initListWithTemplateValues()
                }
                addCarInfoViewModel?.generateTitle(isEdit)
            }
        )

        // Besides the usual rule, this row is always enabled when no template is loaded. Only in
        // template mode outside edit does it wait for a car option.
        CustomTextWithDropDownItem(
            label = "الوارد*:",
            selectedItem = addCarInfoViewModel?.selectedImportTypesItem?.value,
            dropDownList = addCarInfoViewModel?.importTypesItems?.value,
            enabled = enabled && (addCarInfoViewModel?.selectedCarOptionItem?.value != null || isEdit == true || !isTemplate),
            hasValue = addCarInfoViewModel?.selectedImportTypesItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedImportTypesItem?.value = selected
                addCarInfoViewModel?.selectedAgencyTypesItem?.value = null
                addCarInfoViewModel?.agencyValueItem?.value = null

                if (isTemplate) {
                    // Template lists are reinitialised before generateTitle and
                    // updateIsAgencyDropDown, so both see the refreshed state.
                    addCarInfoViewModel?.clearImportTypesLevelList()
                    addCarInfoViewModel?.initListWithTemplateValues()
                }
                addCarInfoViewModel?.generateTitle(isEdit)

                addCarInfoViewModel?.updateIsAgencyDropDown()
            }
        )

        // Changing fuel type resets nothing downstream. It only refreshes template lists, and in
        // template mode it does so with the clear-then-init order.
        CustomTextWithDropDownItem(
            label = "نوع الوقود*:",
            selectedItem = addCarInfoViewModel?.selectedFuelTypesItem?.value,
            dropDownList = addCarInfoViewModel?.fuelTypesItems?.value,
            enabled = enabled && (addCarInfoViewModel?.selectedImportTypesItem?.value != null || isEdit == true || !isTemplate),
            hasValue = addCarInfoViewModel?.selectedFuelTypesItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedFuelTypesItem?.value = selected
                if (isTemplate) {
                    // Clears the fuel level first, then re-seeds the lists from the template with
                    // the new fuel type.
                    addCarInfoViewModel?.clearFuelTypesLevelList()
                    addCarInfoViewModel?.initListWithTemplateValues()
                }
            }
        )

        // isElectronicFuelType picks between two free-text inputs (engine power and battery
        // capacity) and the engine-size dropdown. The same check later hides the cylinder row.
        if (addCarInfoViewModel != null && addCarInfoViewModel.isElectronicFuelType()) {

            // The field is enabled while its value is null or empty, or in edit mode, or without a
            // template. In template mode outside edit, any non-empty value locks it.
            val powerEngineValue = addCarInfoViewModel.enginePowerItem.value
            CustomTextWithTextFieldItem(
                label = "قدرة المحرك:",
                value = powerEngineValue,
                placeholder = "مثال:100 حصان",
                maxLines = 1,
                enabled = enabled && (addCarInfoViewModel.enginePowerItem.value.isNullOrEmpty() || (isEdit == true || !isTemplate)),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                onValueCallBack = { it ->
                    val value = it.toIntOrNull() ?: 0
                    if (value == 0) {
                        // toIntOrNull yields null for empty, non-numeric or out-of-range text, and
                        // the fallback turns that into 0. For example "abc" or "99999999999" both
                        // clear the stored value, and so does a literal "0".
                        addCarInfoViewModel.enginePowerItem.value = null
                    } else {
                        // Going through Int normalises the text. For example "0120" is stored as
                        // "120", and "-5" is kept as "-5" because only zero is rejected.
                        addCarInfoViewModel.enginePowerItem.value = value.toString().convertToEnglish()
                    }
                },
            )

            // Unlike engine power, battery capacity is not parsed. Whatever is typed is passed
            // through convertToEnglish and stored, so non-numeric or zero text is kept.
            val batteryCapacityValue = addCarInfoViewModel.batteryCapacityItem.value
            CustomTextWithTextFieldItem(
                label = "سعة البطارية:",
                value = batteryCapacityValue,
                placeholder = "مثال:2000 كيلو واط",
                maxLines = 1,
                enabled = enabled && (addCarInfoViewModel.batteryCapacityItem.value.isNullOrEmpty() || (isEdit == true || !isTemplate)),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                onValueCallBack = { it ->
                    addCarInfoViewModel.batteryCapacityItem.value = it.convertToEnglish()
                },
            )
        } else {
            // The non-electric branch also renders when the view model is null, showing an
            // engine-size row with no list. This is the opposite of the cabin and cylinder rows,
            // which require a view model.
            CustomTextWithDropDownItem(
                label = "سعة المحرك*:",
                selectedItem = addCarInfoViewModel?.selectedEngineSizeItem?.value,
                dropDownList = addCarInfoViewModel?.engineSizeItems?.value,
                enabled = enabled && (addCarInfoViewModel?.selectedFuelTypesItem?.value != null || isEdit == true || !isTemplate),
                hasValue = addCarInfoViewModel?.selectedEngineSizeItem?.value?.id != null,
                callback = { selected ->
                    addCarInfoViewModel?.selectedEngineSizeItem?.value = selected
                    if (isTemplate) {
                        // The usual template refresh, scoped to the engine-size level.
                        addCarInfoViewModel?.clearEngineSizeLevelList()
                        addCarInfoViewModel?.initListWithTemplateValues()
                    }
                }
            )
        }

        // modelHaveCabin decides whether the cabin row exists at all. The cylinder row uses the
        // same call to choose which predecessor unlocks it.
        if (addCarInfoViewModel != null && addCarInfoViewModel.modelHaveCabin()) {
            // The cabin unlocks after an engine size is chosen. For electric fuel types no
            // engine-size row is shown, so in template mode outside edit the cabin waits on a
            // selection that cannot be made on this screen.
            CustomTextWithDropDownItem(
                label = "الغمارات*:",
                selectedItem = addCarInfoViewModel.selectedCabinItem.value,
                dropDownList = addCarInfoViewModel.cabinItems.value,
                enabled = enabled && (addCarInfoViewModel.selectedEngineSizeItem.value != null || isEdit == true || !isTemplate),
                hasValue = addCarInfoViewModel.selectedCabinItem.value?.id != null,
                callback = { selected ->
                    addCarInfoViewModel.selectedCabinItem.value = selected
                    if (isTemplate) {
                        // Clears the cabin level before the template is reapplied with the chosen
                        // cabin.
                        addCarInfoViewModel.clearCabinLevelList()
                        addCarInfoViewModel.initListWithTemplateValues()
                    }
                }
            )
        }

        // Cylinders are never shown for electric fuel types. The drive-train rule below accounts
        // for this by treating electric fuel as already satisfying the cylinder step.
        if (addCarInfoViewModel != null && !addCarInfoViewModel.isElectronicFuelType()) {
            CustomTextWithDropDownItem(
                label = "السلندرات*:",
                selectedItem = addCarInfoViewModel.selectedCylinderItem.value,
                dropDownList = addCarInfoViewModel.cylinderItems.value,
                enabled = enabled && ((if (addCarInfoViewModel.modelHaveCabin()) addCarInfoViewModel.selectedCabinItem.value != null else addCarInfoViewModel.selectedEngineSizeItem.value != null) || isEdit == true || !isTemplate),
                hasValue = addCarInfoViewModel.selectedCylinderItem.value?.id != null,
                callback = { selected ->
                    addCarInfoViewModel.selectedCylinderItem.value = selected
                    if (isTemplate) {
                        // The usual template refresh, scoped to the cylinder level.
                        addCarInfoViewModel.clearCylinderLevelList()
                        addCarInfoViewModel.initListWithTemplateValues()
                    }
                }
            )
        }

        // The drive train unlocks after a cylinder is chosen, or without one for electric fuel
        // types. It follows the same edit and non-template exceptions.
        CustomTextWithDropDownItem(
            label = "نوع الدفع*:",
            selectedItem = addCarInfoViewModel?.selectedDrivenTrainTypeItem?.value,
            dropDownList = addCarInfoViewModel?.drivenTrainTypeItems?.value,
            enabled = enabled && (addCarInfoViewModel?.selectedCylinderItem?.value != null || addCarInfoViewModel?.isElectronicFuelType() == true || isEdit == true || !isTemplate),
            hasValue = addCarInfoViewModel?.selectedDrivenTrainTypeItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedDrivenTrainTypeItem?.value = selected
                if (isTemplate) {
                    // As with the other levels, clearing must precede initListWithTemplateValues.
                    addCarInfoViewModel?.clearDrivenTrainTypeLevelList()
                    addCarInfoViewModel?.initListWithTemplateValues()
                }
            }
        )

        // Gear type unlocks after a drive train is selected, with the same edit and non-template
        // exceptions.
        CustomTextWithDropDownItem(
            label = "نوع الجير*:",
            selectedItem = addCarInfoViewModel?.selectedGearTypesItem?.value,
            dropDownList = addCarInfoViewModel?.gearTypesItems?.value,
            enabled = enabled && (addCarInfoViewModel?.selectedDrivenTrainTypeItem?.value != null || isEdit == true || !isTemplate),
            hasValue = addCarInfoViewModel?.selectedGearTypesItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedGearTypesItem?.value = selected
                if (isTemplate) {
                    // The usual template refresh, scoped to the gear level.
                    addCarInfoViewModel?.clearGearTypesLevelList()
                    addCarInfoViewModel?.initListWithTemplateValues()
                }
            }
        )

        // The flag is updated by updateIsAgencyDropDown from the import-type callback. The row is
        // absent until that has set it to true.
        if (addCarInfoViewModel != null && addCarInfoViewModel.isAgencyDropDown.value == true) {

            // A null list becomes empty here, so the size check below and the dropdown both work
            // on a non-null list.
            val agencyTypesItems = addCarInfoViewModel.agencyTypesItems.value ?: emptyList()
            // With exactly two options, preselect the second one
            if (addCarInfoViewModel.selectedAgencyTypesItem.value == null && agencyTypesItems.size == 2) {
                // This write happens during composition and only while nothing is selected, so a
                // user's later choice is never overwritten. getOrNull keeps the access in bounds.
                addCarInfoViewModel.selectedAgencyTypesItem.value = agencyTypesItems.getOrNull(1)
            }

            // No hasValue is passed here, so this row relies on the helper's default for that
            // flag. toMutableList hands the dropdown a fresh copy on every recomposition.
            CustomTextWithDropDownItem(
                label = "الوكالة:",
                selectedItem = addCarInfoViewModel.selectedAgencyTypesItem.value,
                dropDownList = agencyTypesItems.toMutableList(),
                enabled = enabled && (addCarInfoViewModel.selectedGearTypesItem.value != null || isEdit == true || !isTemplate),
                callback = { selected ->
                    addCarInfoViewModel.selectedAgencyTypesItem.value = selected
                }
            )
        }

        // Exterior and interior colour draw from the same colorItems list but store their
        // selections separately. Neither takes part in the template cascade.
        CustomTextWithDropDownItem(
            label = stringResource(id = R.string.exterior_color),
            selectedItem = addCarInfoViewModel?.selectedColorItem?.value,
            dropDownList = addCarInfoViewModel?.colorItems?.value,
            enabled = enabled,
            hasValue = addCarInfoViewModel?.selectedColorItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedColorItem?.value = selected
            }
        )

        CustomTextWithDropDownItem(
            label = stringResource(id = R.string.interior_color),
            selectedItem = addCarInfoViewModel?.selectedInteriorColor?.value,
            dropDownList = addCarInfoViewModel?.colorItems?.value,
            enabled = enabled,
            hasValue = addCarInfoViewModel?.selectedInteriorColor?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedInteriorColor?.value = selected
            }
        )

        // Same rule as engine power: editable while empty, in edit mode or without a template.
        // Input of zero, empty, non-numeric or overflowing text clears the value.
        val power = addCarInfoViewModel?.horsePowerItem?.value
        CustomTextWithTextFieldItem(
            label = "عدد الاحصنة:",
            value = power,
            placeholder = "مثال:100",
            maxLines = 1,
            enabled = enabled && (power.isNullOrEmpty() || (isEdit == true || !isTemplate)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            onValueCallBack = { it ->
                val value = it.toIntOrNull() ?: 0
                if (value == 0) {
                    // Reached for zero or unparseable input, leaving the field empty rather than
                    // storing "0".
                    addCarInfoViewModel?.horsePowerItem?.value = null
                } else {
                    addCarInfoViewModel?.horsePowerItem?.value = value.toString().convertToEnglish()
                }
            },
        )

        // Locking here depends on the list size. It only applies when the list has exactly two
        // entries.
        val engineType = addCarInfoViewModel?.selectedEngineTypeItem?.value
        CustomTextWithDropDownItem(
            label = "نوع المحرك:",
            selectedItem = engineType,
            dropDownList = addCarInfoViewModel?.engineTypeItems?.value,
            enabled = if (enabled) {
                // With exactly two entries, the row locks once a selection with an id exists in
                // template mode outside edit. Any other size, including a null list, leaves it
                // enabled whenever the global flag is on.
                if (addCarInfoViewModel != null && addCarInfoViewModel.engineTypeItems.value?.size == 2) {
                    addCarInfoViewModel.selectedEngineTypeItem.value?.id == null || isEdit == true || !isTemplate
                } else {
                    true
                }
            } else {
                false
            },
            callback = { selected ->
                addCarInfoViewModel?.selectedEngineTypeItem?.value = selected
            }
        )

        // Parsed like horse power. For example "50" is stored as "50", while "" or "0" stores
        // null.
        val fuelTank = addCarInfoViewModel?.fuelTankItem?.value
        CustomTextWithTextFieldItem(
            label = "سعة خزان الوقود:",
            value = fuelTank,
            placeholder = "مثال:50",
            maxLines = 1,
            enabled = enabled && (fuelTank.isNullOrEmpty() || (isEdit == true || !isTemplate)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            onValueCallBack = { it ->
                val value = it.toIntOrNull() ?: 0
                if (value == 0) {
                    addCarInfoViewModel?.fuelTankItem?.value = null
                } else {
                    addCarInfoViewModel?.fuelTankItem?.value = value.toString().convertToEnglish()
                }
            },
        )

        // Same integer-only parsing, so a decimal such as "16.5" fails toIntOrNull and clears the
        // stored value.
        val fuelEconomy = addCarInfoViewModel?.fuelEconomyItem?.value
        CustomTextWithTextFieldItem(
            label = "استهلاك الوقود(ك/ل):",
            value = fuelEconomy,
            placeholder = "مثال:16",
            maxLines = 1,
            enabled = enabled && (fuelEconomy.isNullOrEmpty() || (isEdit == true || !isTemplate)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            onValueCallBack = { it ->
                val value = it.toIntOrNull() ?: 0
                if (value == 0) {
                    addCarInfoViewModel?.fuelEconomyItem?.value = null
                } else {
                    addCarInfoViewModel?.fuelEconomyItem?.value = value.toString().convertToEnglish()
                }
            },
        )

        // Uses the same two-entry locking rule as engine type.
        val gearSpeed = addCarInfoViewModel?.selectedGearSpeedItem?.value
        CustomTextWithDropDownItem(
            label = "سرعات الجير:",
            selectedItem = gearSpeed,
            dropDownList = addCarInfoViewModel?.gearSpeedItems?.value,
            enabled = if (enabled) {
                if (addCarInfoViewModel != null && addCarInfoViewModel.gearSpeedItems.value?.size == 2) {
                    addCarInfoViewModel.selectedGearSpeedItem.value?.id == null || isEdit == true || !isTemplate
                } else {
                    true
                }
            } else {
                false
            },
            callback = { selected ->
                addCarInfoViewModel?.selectedGearSpeedItem?.value = selected
            }
        )

        // Uses the same two-entry locking rule. A list of any other size stays freely selectable.
        val seats = addCarInfoViewModel?.selectedSeatsItem?.value
        CustomTextWithDropDownItem(
            label = "عدد المقاعد:",
            selectedItem = seats,
            dropDownList = addCarInfoViewModel?.seatsItems?.value,
            enabled = if (enabled) {
                if (addCarInfoViewModel != null && addCarInfoViewModel.seatsItems.value?.size == 2) {
                    addCarInfoViewModel.selectedSeatsItem.value?.id == null || isEdit == true || !isTemplate
                } else {
                    true
                }
            } else {
                false
            },
            callback = { selected ->
                addCarInfoViewModel?.selectedSeatsItem?.value = selected
            }
        )

        // Uses the same two-entry locking rule, applied to the door count.
        val doors = addCarInfoViewModel?.selectedDoorsNumberItem?.value
        CustomTextWithDropDownItem(
            label = "عدد الابواب:",
            selectedItem = doors,
            dropDownList = addCarInfoViewModel?.doorsNumberItems?.value,
            enabled = if (enabled) {
                if (addCarInfoViewModel != null && addCarInfoViewModel.doorsNumberItems.value?.size == 2) {
                    addCarInfoViewModel.selectedDoorsNumberItem.value?.id == null || isEdit == true || !isTemplate
                } else {
                    true
                }
            } else {
                false
            },
            callback = { selected ->
                addCarInfoViewModel?.selectedDoorsNumberItem?.value = selected
            }
        )

        // The unit list is fetched with getKMorMileList on every recomposition rather than read
        // from a stored list.
        CustomTextWithDropDownItem(
            label = "وحدة الممشى*:",
            selectedItem = addCarInfoViewModel?.selectedKmOrMileItem?.value,
            dropDownList = addCarInfoViewModel?.getKMorMileList(),
            enabled = enabled,
            hasValue = addCarInfoViewModel?.selectedKmOrMileItem?.value?.id != null,
            callback = { selected ->
                addCarInfoViewModel?.selectedKmOrMileItem?.value = selected
            }
        )

        // This local shadows the title parameter for the rest of the function. Only the screen
        // header above used the parameter.
        val title = addCarInfoViewModel?.titleItem?.value
        CustomTextWithTextFieldItem(
            label = "موضوع الإعلان*:",
            value = addCarInfoViewModel?.titleItem?.value,
            placeholder = "مثال: تويوتا شاص 2023",
            maxLines = 1,
            enabled = enabled,
            hasValue = !title.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            onValueCallBack = { it ->
                addCarInfoViewModel?.titleItem?.value = it
            },
        )

        // The status choice drives the price block and the mileage row below. Status "1" seeds a
        // VAT type and a price with VAT; any other choice clears both.
        CustomTextWithRadioButtonItem(
            title = "الحالة:",
            selectedItem = addCarInfoViewModel?.selectedStatusTypesItem?.value,
            dropDownItems = addCarInfoViewModel?.getStatusTypesList(),
            enabled = enabled,
            onSelectItem = { selected ->
                addCarInfoViewModel?.selectedStatusTypesItem?.value = selected
                if (selected.id == "1") {
                    // Picks the VAT entry whose id is "0". If getVatTypesList has no such entry,
                    // find returns null and the VAT selection is cleared.
                    addCarInfoViewModel?.selectedVatTypesItem?.let { vatSelected ->
                        val item = addCarInfoViewModel?.getVatTypesList()?.find {
                            it.id == "0"
                        }
                        vatSelected.value = item
                    }

                    // Price including 15% VAT
                    addCarInfoViewModel?.priceWithVatValueItem?.let { trupleValue ->
                        val value = addCarInfoViewModel?.priceValueItem?.value?.convertToEnglish()
                        // Empty, missing or non-numeric prices parse as 0, so the price with VAT
                        // becomes "0" rather than null.
                        val parsedValue =
                            value?.toFloatOrNull() ?: 0f
                        // The 115/100 factor is applied in double, then truncated. For example
                        // 15000 gives "17250", and 1000.5 gives 1150.575, stored as "1150".
                        // Because parsing goes through Float first, 16777217 is read as 16777216
                        // before scaling.
                        trupleValue.value = (parsedValue.toDouble() * 115 / 100).toInt().toString()
                    }

                } else {
                    // Leaving status "1" drops both VAT values but keeps the net price in
                    // priceValueItem.
                    addCarInfoViewModel?.selectedVatTypesItem?.value = null
                    addCarInfoViewModel?.priceWithVatValueItem?.value = null
                }
            },
        )

        // isValid falls back to true when there is no view model. The extra content below renders
        // inside this radio item whatever price type is chosen.
        CustomTextWithRadioButtonItem(
            title = "السعر:",
            selectedItem = addCarInfoViewModel?.selectedPriceTypesItem?.value,
            dropDownItems = addCarInfoViewModel?.getPriceTypesList(),
            enabled = enabled,
            isValid = addCarInfoViewModel?.isPriceValid() ?: true,
            onSelectItem = { selected ->
                addCarInfoViewModel?.selectedPriceTypesItem?.value = selected
            },
            extraViewContent = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The status decides which price inputs appear. With no status selected, or an
                    // id other than "0" or "1", the block is empty.
                    if (addCarInfoViewModel?.selectedStatusTypesItem?.value?.id == "0") {
                        // The comparison with "0" is also true when no price type is selected, so
                        // the price field is shown until price type "0" is explicitly chosen.
                        if (addCarInfoViewModel?.selectedPriceTypesItem?.value?.id != "0") {

                            // The text is stored as typed. Only the visual mask, whose format is
                            // recomputed from the current value on each recomposition, changes how
                            // it is shown.
                            val value = addCarInfoViewModel?.priceValueItem?.value
                            CustomTextFieldWithUnitItem(
                                value = value,
                                unit = "ريـال",
                                placeholder = "مثال 15,000",
                                maxLines = 1,
                                enabled = enabled,
                                visualTransformation = MaskVisualTransformation(
                                    maskFormat = Util.getCurrencyMaskFormat(
                                        addCarInfoViewModel?.priceValueItem?.value
                                    )
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = { keyboardController?.hide() }
                                ),
                                onValueChanged = { it ->
                                    addCarInfoViewModel?.priceValueItem?.value = it
                                }
                            )
                        }
                    } else if (addCarInfoViewModel?.selectedStatusTypesItem?.value?.id == "1") {

                        // For status "1" this is the net price; typing it recomputes the price with
                        // VAT.
                        val value = addCarInfoViewModel?.priceValueItem?.value
                        // A new PriceWithVatFromPriceHandler is built around the view model for
                        // each change and invoked with the new text. With a null view model the
                        // input is ignored.
                        CustomTextFieldWithUnitItem(
                            header = "السعر بدون الضريبة المضافة أو أي رسوم أخرى",
                            value = value,
                            unit = "ريـال",
                            placeholder = "مثال 15,000",
                            maxLines = 1,
                            enabled = enabled,
                            visualTransformation = MaskVisualTransformation(
                                maskFormat = Util.getCurrencyMaskFormat(
                                    addCarInfoViewModel?.priceValueItem?.value
                                )
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = { keyboardController?.hide() }
                            ),
                            onValueChanged = { it ->
                                addCarInfoViewModel?.let { vm -> PriceWithVatFromPriceHandler(vm)(it) }
                            }
                        )

                        // The price-with-VAT field appears only while VAT type "0" is selected.
                        // Typing it recomputes the net price.
                        if (addCarInfoViewModel?.selectedVatTypesItem?.value?.id == "0") {
                            // This field writes through PriceFromVatHandler, so the two price
                            // fields update each other through those handlers rather than
                            // directly.
                            val value = addCarInfoViewModel?.priceWithVatValueItem?.value
                            CustomTextFieldWithUnitItem(
                                header = "السعر مع الضريبة المضافة",
                                value = value,
                                unit = "ريـال",
                                placeholder = "مثال 15,000",
                                maxLines = 1,
                                enabled = enabled,
                                visualTransformation = MaskVisualTransformation(
                                    maskFormat = Util.getCurrencyMaskFormat(
                                        addCarInfoViewModel?.priceWithVatValueItem?.value
                                    )
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = { keyboardController?.hide() }
                                ),
                                onValueChanged = { it ->
                                    addCarInfoViewModel?.let { vm -> PriceFromVatHandler(vm)(it) }
                                }
                            )
                        }

                        // VAT type changes go through VatTypeHandler instead of assigning
                        // selectedVatTypesItem directly. This row decides whether the
                        // price-with-VAT field above is shown.
                        CustomVerticalRadioButtonItem(
                            selectedItem = addCarInfoViewModel?.selectedVatTypesItem?.value,
                            dropDownItems = addCarInfoViewModel?.getVatTypesList(),
                            enabled = enabled,
                            onSelectItem = { selected ->
                                addCarInfoViewModel?.let { vm -> VatTypeHandler(vm)(selected) }
                            }
                        )

                        // The notice row only appears under status "1", beneath the VAT choices.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = "#FBF4AE".getColor())
                                .padding(6.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // An empty content description gives the icon no spoken label.
                            Image(
                                painter = painterResource(id = R.drawable.ic_info_orange),
                                contentDescription = ""
                            )

                            // Start alignment and a 12sp body style keep the notice visually
                            // secondary to the price inputs.
                            Text(
                                text = "ننصح بشدة عدم اضافة رسوم اخرى على سعر السيارة مثل رسوم التسجيل أو التأمين أو رسوم أخرى,من الممكن أن يؤثر على تنافسية اعلانك مع اعلانات اخرى مشابهة",
                                color = "#232a32".getColor(),
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.body1.copy(fontSize = 12.sp)
                            )
                        }
                    }
                }
            },
        )

        // Mileage is only collected under status "0". Its value is stored as typed, and hasValue
        // is true for any non-empty text.
        if (addCarInfoViewModel?.selectedStatusTypesItem?.value?.id == "0") {
            val millage = addCarInfoViewModel?.millageItem?.value
            CustomTextWithTextFieldItem(
                label = "الممشى:",
                value = addCarInfoViewModel?.millageItem?.value,
                placeholder = "مثال 25000",
                maxLines = 1,
                enabled = enabled,
                hasValue = !millage.isNullOrEmpty(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                onValueCallBack = { it ->
                    addCarInfoViewModel?.millageItem?.value = it
                },
            )
        }
    }
}
