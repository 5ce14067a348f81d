/*
 * Builds the drop-down option lists for the add-car info form as extension functions on
 * AddCarInfoScreenViewModel. Each getX computes a list, and the matching setX stores it in a
 * view-model field. Most lists form a chain when template.value is set: a step finds the
 * tempTemplate entry whose id equals the previous step's selected id, filters that entry's items
 * by a type key and passes them to updateTempTemplate, so the setters must run in form order. When
 * there is no template or no matching entry, a list falls back to mSiteDataController site data or
 * to fixed entries. Most lists start with a null-id prompt at index 0, which is why auto-selection
 * reads index 1.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.models.DropDownItem
import com.eltaren.dealersApp.models.TAdds
import com.eltaren.dealersApp.models.TColor
import com.eltaren.dealersApp.models.TCylinder
import com.eltaren.dealersApp.models.TDrivetrainType
import com.eltaren.dealersApp.models.TEngineSize
import com.eltaren.dealersApp.models.TFuelType
import com.eltaren.dealersApp.models.TGeneralType
import com.eltaren.dealersApp.models.TMake
import com.eltaren.dealersApp.modules.app.MainApplication
import java.util.Calendar
import java.util.Locale

/**
 * Years run newest first and start one past the current year. With a calendar year Y, the loop
 * adds Y+1 down to 1990 inclusive, which is Y−1988 entries, and then the prompt is inserted ahead
 * of them.
 */
fun AddCarInfoScreenViewModel.getYearList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()
    // Asking for the calendar with Locale.US gives a Gregorian calendar, so YEAR is a Gregorian
    // year whatever the device locale is.
    val year = Calendar.getInstance(Locale.US).get(Calendar.YEAR) + 1

    for (i in year downTo 1990) {
        returnList.add(DropDownItem(id = i.toString(), name = i.toString()))
    }

    // The prompt is inserted after the loop, at index 0, so it lands ahead of the newest year.
    returnList.add(
        0, DropDownItem(id = null, name = "إختر السنة")
    )

    return returnList
}

/**
 * The result depends on the clock, so each call recomputes the range.
 */
fun AddCarInfoScreenViewModel.setYearList() {
    yearItems.value = getYearList()
}

/**
 * Makes come only from cached site data and never from the template. Each numeric id becomes a
 * string id, and the prompt goes in front.
 */
fun AddCarInfoScreenViewModel.getMakesList(): List<DropDownItem> {
    val makes = MainApplication.getInstance().mSiteDataController.getSiteDataList(
        "siteData_getMakes",
        TMake::class.java
    ) as ArrayList<TMake>
    val returnList = mutableListOf<DropDownItem>()

    for (item in makes) {
        returnList.add(
            DropDownItem(item.id.toString(), item.name)
        )
    }

    returnList.add(
        0, DropDownItem(null, "إختر ماركة السيارة")
    )


    return returnList
}

fun AddCarInfoScreenViewModel.setMakesList() {
    makeItem.value = getMakesList()
}

/**
 * First link of the template chain. With a template, the models are the template's own "model_id"
 * items, not a tempTemplate lookup. Without one, they are the models nested under the cached make
 * whose id equals the selected make id.
 */
fun AddCarInfoScreenViewModel.getModelList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    val models = if (template.value != null) {
        template.value?.filter {
            it.type == "model_id"
        }
    } else {
        null
    }

    // models is null only when there is no template, so either both parts of this check hold or
    // the site-data branch runs.
    if (template.value != null && models != null) {
        for (item in models) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر نوع السيارة")
        )

        // With one model the list is [prompt, model], and index 1 auto-selects that model. With
        // zero models the list is only [prompt], getOrNull(1) returns null, and any earlier model
        // selection is cleared.
        if (models.size <= 1) {
            // select first option from list
            selectedModelItem.value = returnList.getOrNull(1)
        }

        // getExtList and getCarOptionsList then search tempTemplate for an entry whose id is the
        // selected model id, so which entries they find depends on what this call leaves in
        // tempTemplate.
        updateTempTemplate(models)
    } else {
        val makes = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getMakes",
            TMake::class.java
        ) as ArrayList<TMake>

        // A selected make id that is null or not numeric makes toLongOrNull return null. It then
        // matches no make, and only the prompt is returned.
        makes.find {
            selectedMakeItem.value?.id?.toLongOrNull() == it.id
        }?.also { make ->
            make.models?.forEach {
                returnList.add(DropDownItem(id = it?.id?.toString(), name = it.name))
            }
        }

        returnList.add(
            0, DropDownItem(null, "إختر نوع السيارة")
        )

    }

    return returnList
}

/**
 * Must run after the make selection changes, because the site-data branch reads selectedMakeItem.
 */
fun AddCarInfoScreenViewModel.setModelList() {
    modelItems.value = getModelList()
}

fun AddCarInfoScreenViewModel.getExtList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    // Extensions are the "extension_id" items of the tempTemplate entry whose id equals the
    // selected model id parsed as Int. If no entry matches, exts is null and the site-data branch
    // runs even though a template exists.
    val exts =
        tempTemplate.find { it.id == selectedModelItem.value?.id?.toIntOrNull() }
            ?.items?.filter { it.type == "extension_id" }

    if (template.value != null && exts != null) {
        for (item in exts) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        updateTempTemplate(exts)

        returnList.add(
            0, DropDownItem(null, "إختر الإضافة")
        )

        // Same rule as for models. One extension is auto-selected, and zero extensions set
        // selectedExtItem to null.
        if (exts.size <= 1) {
            selectedExtItem.value = returnList.getOrNull(1)
        }
    } else {
        val selectedModelId = selectedModelItem.value?.id
        // With no model chosen there is nothing to look up, so an empty list is returned, without
        // even the prompt.
        if (selectedModelId == null) {
            return mutableListOf()
        }

        val makes = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getMakes",
            TMake::class.java
        ) as ArrayList<TMake>

        // Walks from make to model to model_ext, matching both levels by the selected ids parsed
        // as Long. A miss at either level leaves the list holding only the prompt.
        makes.find {
            selectedMakeItem.value?.id?.toLongOrNull() == it.id
        }?.also { make ->
            make.models?.find {
                selectedModelItem.value?.id?.toLongOrNull() == it.id
            }?.also { i ->

                i.model_ext?.forEach {
                    returnList.add(DropDownItem(id = it?.id?.toString(), name = it.name))
                }

            }
        }

        // The prompt label here is not the one the template branch uses.
        returnList.add(
            0, DropDownItem(null, "إختر فئة السيارة")
        )

    }

    return returnList
}

fun AddCarInfoScreenViewModel.setExtList() {
    extItems.value = getExtList()
}

/**
 * checkExt() picks the parent entry. When it returns true, the parent is the selected extension;
 * otherwise it is the selected model. Either way, the "car_options" items under that parent become
 * the choices.
 */
fun AddCarInfoScreenViewModel.getCarOptionsList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    val carOptions = if (checkExt()) {
        tempTemplate.find { it.id == selectedExtItem.value?.id?.toIntOrNull() }
            ?.items?.filter { it.type == "car_options" }
    } else {
        tempTemplate.find { it.id == selectedModelItem.value?.id?.toIntOrNull() }
            ?.items?.filter { it.type == "car_options" }
    }

    // A template with no entry for the chosen parent still drops to the site-data list of all car
    // options.
    if (template.value != null && carOptions != null) {
        for (item in carOptions) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر الإضافة")
        )

        if (carOptions.size <= 1) {
            selectedCarOptionItem.value = returnList.getOrNull(1)
        }

        updateTempTemplate(carOptions)
    } else {
        val adds = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getCarOptions",
            TAdds::class.java
        ) as ArrayList<TAdds>
        for (item in adds) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر الإضافة")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setCarOptionsList() {
    carOptionItems.value = getCarOptionsList()
}

/**
 * Import types are the "car_origin" items under the selected car option's entry.
 */
fun AddCarInfoScreenViewModel.getImportTypesList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    val importTypes =
        tempTemplate.find { it.id == selectedCarOptionItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "car_origin" }

    if (template.value != null && importTypes != null) {
        for (item in importTypes) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        updateTempTemplate(importTypes)

        returnList.add(
            0, DropDownItem(null, "إختر الوارد")
        )

        if (importTypes.size <= 1) {
            selectedImportTypesItem.value = returnList.getOrNull(1)
        }
    } else {
        // Here the prompt and three fixed origins are added in order, so no insert at index 0 is
        // needed. Id "1" is the value updateIsAgencyDropDown tests.
        returnList.add(
            DropDownItem(null, "إختر الوارد")
        )

        returnList.add(
            DropDownItem("1", "سعودي")
        )

        returnList.add(
            DropDownItem("2", "خليجي")
        )

        returnList.add(
            DropDownItem("3", "اخرى")
        )

    }

    return returnList
}

fun AddCarInfoScreenViewModel.setImportTypesList() {
    importTypesItems.value = getImportTypesList()
}

/**
 * Fuel types are the "fuel_type" items under the selected import type's entry.
 */
fun AddCarInfoScreenViewModel.getFuelTypesList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    val fuelItems =
        tempTemplate.find { it.id == selectedImportTypesItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "fuel_type" }

    if (template.value != null && fuelItems != null) {
        for (item in fuelItems) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر نوع الوقود")
        )

        if (fuelItems.size <= 1) {
            selectedFuelTypesItem.value = returnList.getOrNull(1)
        }

        updateTempTemplate(fuelItems)
    } else {
        val fuelTypes = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getFuelType",
            TFuelType::class.java
        ) as ArrayList<TFuelType>
        for (item in fuelTypes) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر نوع الوقود")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setFuelTypesList() {
    fuelTypesItems.value = getFuelTypesList()
}

/**
 * Despite its name, this returns a single value rather than a list. It gives the id, as a string,
 * of the first "engine_ability" item under the selected fuel type. It returns null when there is
 * no template or no matching entry, and also when that entry has no such item.
 */
fun AddCarInfoScreenViewModel.getEnginePowerList(): String? {
    val powers =
        tempTemplate.find { it.id == selectedFuelTypesItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "engine_ability" }

    // An empty powers list is still passed to updateTempTemplate, and firstOrNull then makes the
    // result null.
    return if (template.value != null && powers != null) {
        updateTempTemplate(powers)
        powers.firstOrNull()?.id?.toString()
    } else {
        null
    }
}

fun AddCarInfoScreenViewModel.setEnginePowerList() {
    // Must run before setBatteryCapacityList, which parses enginePowerItem back to Int to find its
    // parent entry.
    enginePowerItem.value = getEnginePowerList()
}

/**
 * Same single-value pattern as getEnginePowerList. It takes the first "battery_capacity" item
 * under the entry whose id is the stored engine-power id.
 */
fun AddCarInfoScreenViewModel.getBatteryCapacityList(): String? {
    val powers =
        tempTemplate.find { it.id == enginePowerItem.value?.toInt() }
            ?.items?.filter { it.type == "battery_capacity" }

    return if (template.value != null && powers != null) {
        updateTempTemplate(powers)
        powers.firstOrNull()?.id?.toString()
    } else {
        null
    }
}

fun AddCarInfoScreenViewModel.setBatteryCapacityList() {
    // Must run before setCabinsList and setDrivetrainTypesList, which read batteryCapacityItem
    // when isElectronicFuelType() is true.
    batteryCapacityItem.value = getBatteryCapacityList()
}

fun AddCarInfoScreenViewModel.getEngineSizesList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    // Engine sizes hang under the selected fuel type, the same parent as engine power, so both
    // read the entry found by one id.
    val engineSize =
        tempTemplate.find { it.id == selectedFuelTypesItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "engine_size" }

    if (template.value != null && engineSize != null) {
        for (item in engineSize) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر سعة المحرك")
        )

        if (engineSize.size <= 1) {
            selectedEngineSizeItem.value = returnList.getOrNull(1)
        }

        updateTempTemplate(engineSize)
    } else {
        val engineSizes = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getEngineSizes",
            TEngineSize::class.java
        ) as ArrayList<TEngineSize>
        for (item in engineSizes) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر سعة المحرك")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setEngineSizesList() {
    engineSizeItems.value = getEngineSizesList()
}

/**
 * Cabins use the battery-capacity entry as parent when isElectronicFuelType() is true, and the
 * selected engine size otherwise. This is where the electric and engine-size paths meet again.
 */
fun AddCarInfoScreenViewModel.getCabinsList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    val cabins = if (isElectronicFuelType()) {
        tempTemplate.find { it.id == batteryCapacityItem.value?.toInt() }
            ?.items?.filter { it.type == "cabin_numbers" }
    } else {
        tempTemplate.find { it.id == selectedEngineSizeItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "cabin_numbers" }
    }

    if (template.value != null && cabins != null) {
        for (item in cabins) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر الغمارات")
        )

        if (cabins.size <= 1) {
            selectedCabinItem.value = returnList.getOrNull(1)
        }

        updateTempTemplate(cabins)
    } else {
        // The fallback is the prompt followed by two fixed cabin counts with ids "1" and "2".
        returnList.add(
            DropDownItem(null, "إختر الغمارات")
        )

        returnList.add(
            DropDownItem("1", "1 غمارة")
        )

        returnList.add(
            DropDownItem("2", "2 غمارة")
        )

    }

    return returnList
}

fun AddCarInfoScreenViewModel.setCabinsList() {
    cabinItems.value = getCabinsList()
}

/**
 * Cylinders hang under the selected cabin when modelHaveCabin() is true, and under the engine size
 * otherwise.
 */
fun AddCarInfoScreenViewModel.getCylindersList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    val find = if (modelHaveCabin()) {
        // The type key "cylindars" is matched literally, so it has to equal the spelling used in
        // the template data.
        tempTemplate.find { it.id == selectedCabinItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "cylindars" }
    } else {
        tempTemplate.find { it.id == selectedEngineSizeItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "cylindars" }
    }

    if (template.value != null && find != null) {
        for (item in find) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر السلندرات")
        )

        if (find.size <= 1) {
            selectedCylinderItem.value = returnList.getOrNull(1)
        }

        updateTempTemplate(find)
    } else {
        val cylinders = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getCylinders",
            TCylinder::class.java
        ) as ArrayList<TCylinder>
        for (item in cylinders) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر السلندرات")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setCylindersList() {
    cylinderItems.value = getCylindersList()
}

fun AddCarInfoScreenViewModel.getDrivetrainTypesList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    // The combined condition is tested first. If the plain electric check came first, electric
    // models with cabins would look under the battery entry instead of the cabin.
    val drivenTypes = if (isElectronicFuelType() && modelHaveCabin()) {
        tempTemplate.find { it.id == selectedCabinItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "drivetrain_type" }
    } else if (isElectronicFuelType()) {
        // This match compares strings, the entry id's text against batteryCapacityItem, which
        // already holds a string id.
        tempTemplate.find { it.id?.toString() == batteryCapacityItem.value }
            ?.items?.filter { it.type == "drivetrain_type" }
    } else {
        // Non-electric models always take the selected cylinder as parent, whether or not they
        // have cabins.
        tempTemplate.find { it.id == selectedCylinderItem.value?.id?.toInt() }
            ?.items?.filter { it.type == "drivetrain_type" }
    }

    if (template.value != null && drivenTypes != null) {
        for (item in drivenTypes) {
            returnList.add(DropDownItem(id = item.id?.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر النوع")
        )

        if (drivenTypes.size <= 1) {
            selectedDrivenTrainTypeItem.value = returnList.getOrNull(1)
        }

        updateTempTemplate(drivenTypes)
    } else {
        val drivenTrainTypes = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getDrivetrainTypes",
            TDrivetrainType::class.java
        ) as ArrayList<TDrivetrainType>
        for (item in drivenTrainTypes) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر النوع")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setDrivetrainTypesList() {
    drivenTrainTypeItems.value = getDrivetrainTypesList()
}

fun AddCarInfoScreenViewModel.getGearTypesList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    if (template.value != null) {
        // The fallback to emptyList keeps a template-backed form in this branch even when no entry
        // matches. The list is then only the prompt, and the zero size clears
        // selectedGearTypesItem.
        val gearItems =
            tempTemplate.find { it.id == selectedDrivenTrainTypeItem.value?.id?.toInt() }
                ?.items?.filter { it.type == "transmission_type" }
                ?: emptyList()

        for (item in gearItems) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر نوع الجير")
        )

        if (gearItems.size <= 1) {
            selectedGearTypesItem.value = returnList.getOrNull(1)
        }
        updateTempTemplate(gearItems)
        // The agency flag is refreshed here because getAgencyTypesList, getEngineTypeList,
        // getGearSpeedList, getSeatsList and getDoorsList all read from the selected gear type's
        // entry.
        updateIsAgencyDropDown()
    } else {
        // Without a template, the gear types are the prompt followed by three fixed entries with
        // ids "1" to "3".
        returnList.add(
            DropDownItem(null, "إختر نوع الجير")
        )

        returnList.add(
            DropDownItem("1", "عادي")
        )

        returnList.add(
            DropDownItem("2", "اوتوماتيك")
        )

        returnList.add(
            DropDownItem("3", "CVT")
        )

    }

    return returnList
}

fun AddCarInfoScreenViewModel.setGearTypesList() {
    gearTypesItems.value = getGearTypesList()
}

/**
 * Copies free-text values from the first item under the selected gear type's entry. A field
 * becomes null when that item or its nested object is missing, and nothing changes when no entry
 * matches.
 */
fun AddCarInfoScreenViewModel.setOptionalsItemsValue() {
    tempTemplate.find { item -> item.id == selectedGearTypesItem.value?.id?.toInt() }
        ?.items?.also { item ->
            horsePowerItem.value = item.firstOrNull()?.horsePower?.name
            fuelTankItem.value = item.firstOrNull()?.fuelTank?.name
            fuelEconomyItem.value = item.firstOrNull()?.fuelEconomy?.name
        }
}

/**
 * getAgencyTypesList returns this stored list whenever the template gives no agency ids, so the
 * flag is recomputed right after the list is replaced.
 */
fun AddCarInfoScreenViewModel.setAgencyTypesListFromServer(data: List<DropDownItem>?) {
    agencyTypesFromServerItems.value = data
    updateIsAgencyDropDown()
}

/**
 * The flag is recomputed after agencyTypesItems is replaced, so it counts the new list.
 */
fun AddCarInfoScreenViewModel.setAgencyTypesList() {
    agencyTypesItems.value = getAgencyTypesList()
    updateIsAgencyDropDown()
}

// The agency is chosen from a drop down only for Saudi imports that offer more than one agency
fun AddCarInfoScreenViewModel.updateIsAgencyDropDown() {
    isAgencyDropDown.value = selectedImportTypesItem.value?.id == "1" &&
            ((agencyTypesItems.value?.size ?: 0) > 1 || (agencyTypesFromServerItems.value?.size ?: 0) > 1)
}


fun AddCarInfoScreenViewModel.getAgencyTypesList(): List<DropDownItem> {
    var returnList = mutableListOf<DropDownItem>()
    // Agencies come from the items of the selected gear type's entry, without filtering by type
    // first.
    val gearItems =
        tempTemplate.find { it.id == selectedGearTypesItem.value?.id?.toInt() }?.items
    if (template.value != null && gearItems != null) {
        // With a template, there are three outcomes. "wakeel_id" items that have ids become the
        // list. "wakeel_id" items that all lack ids defer to the server list. No "wakeel_id" items
        // at all leaves the list empty and puts the first item's name into agencyValueItem as a
        // fixed agency.
        if (gearItems.any { it.type == "wakeel_id" } == true) {
            if (gearItems.any { it.type == "wakeel_id" && it.id != null } == true) {
                val agencies = gearItems.filter { it.type == "wakeel_id" && it.id != null }
                for (item in agencies) {
                    returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
                }
                returnList.add(
                    0, DropDownItem(null, "إختر الوكالة")
                )
                // One agency is auto-selected, as in the other steps.
                if (agencies.size <= 1) {
                    selectedAgencyTypesItem.value = returnList.getOrNull(1)
                }
            } else {
                // The server list is returned as stored, with no prompt added.
                returnList = agencyTypesFromServerItems.value?.toMutableList() ?: mutableListOf()
            }
        } else {
            agencyValueItem.value =
                gearItems.getOrNull(0)?.name
        }
        updateIsAgencyDropDown()
    } else {
        // The same server fallback applies when there is no template or no entry for the selected
        // gear type.
        returnList = agencyTypesFromServerItems.value?.toMutableList() ?: mutableListOf()
    }
    return returnList
}

fun AddCarInfoScreenViewModel.getEngineTypeList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()
    // Engine type is read from the first item under the selected gear type, so there is at most
    // one template-driven option.
    val engineType =
        tempTemplate.find { it.id == selectedGearTypesItem.value?.id?.toInt() }?.items?.firstOrNull()?.engineType
    if (template.value != null && engineType != null) {
        returnList.add(DropDownItem(id = engineType.id?.toString(), name = engineType.name))

        returnList.add(
            0, DropDownItem(null, "إختر نوع المحرك")
        )

        // The template list is always [prompt, engineType], so index 1 is selected without a size
        // check.
        selectedEngineTypeItem.value = returnList.getOrNull(1)
    } else {
        val engineTypes = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getEngineType",
            TGeneralType::class.java
        ) as ArrayList<TGeneralType>
        for (item in engineTypes) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر نوع المحرك")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setEngineTypeList() {
    engineTypeItems.value = getEngineTypeList()
}

fun AddCarInfoScreenViewModel.getGearSpeedList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()
    // Same single-option pattern as getEngineTypeList, reading gearSpeed instead.
    val gearSpeed =
        tempTemplate.find { it.id == selectedGearTypesItem.value?.id?.toInt() }?.items?.firstOrNull()?.gearSpeed
    if (template.value != null && gearSpeed != null) {
        returnList.add(DropDownItem(id = gearSpeed.id?.toString(), name = gearSpeed.name))

        returnList.add(
            0, DropDownItem(null, "إختر سرعات الجير")
        )

        selectedGearSpeedItem.value = returnList.getOrNull(1)
    } else {
        val gearSpeeds = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getGearSpeed",
            TGeneralType::class.java
        ) as ArrayList<TGeneralType>
        for (item in gearSpeeds) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر سرعات الجير")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setGearSpeedList() {
    gearSpeedItems.value = getGearSpeedList()
}

fun AddCarInfoScreenViewModel.getSeatsList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()
    // Same single-option pattern, reading seats from the first item under the selected gear type.
    val seats =
        tempTemplate.find { it.id == selectedGearTypesItem.value?.id?.toInt() }?.items?.firstOrNull()?.seats
    if (template.value != null && seats != null) {
        returnList.add(DropDownItem(id = seats.id?.toString(), name = seats.name))

        returnList.add(
            0, DropDownItem(null, "إختر عدد المقاعد")
        )

        selectedSeatsItem.value = returnList.getOrNull(1)
    } else {
        val siteSeats = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getSeats",
            TGeneralType::class.java
        ) as ArrayList<TGeneralType>
        for (item in siteSeats) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر عدد المقاعد")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setSeatsList() {
    seatsItems.value = getSeatsList()
}

fun AddCarInfoScreenViewModel.getDoorsList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()
    // Same single-option pattern, reading doors from the first item under the selected gear type.
    val doors =
        tempTemplate.find { it.id == selectedGearTypesItem.value?.id?.toInt() }?.items?.firstOrNull()?.doors
    if (template.value != null && doors != null) {
        returnList.add(DropDownItem(id = doors.id?.toString(), name = doors.name))

        returnList.add(
            0, DropDownItem(null, "إختر عدد الابواب")
        )

        selectedDoorsNumberItem.value = returnList.getOrNull(1)
    } else {
        val siteDoors = MainApplication.getInstance().mSiteDataController.getSiteDataList(
            "siteData_getDoors",
            TGeneralType::class.java
        ) as ArrayList<TGeneralType>
        for (item in siteDoors) {
            returnList.add(DropDownItem(id = item.id.toString(), name = item.name))
        }

        returnList.add(
            0, DropDownItem(null, "إختر عدد الابواب")
        )
    }

    return returnList
}

fun AddCarInfoScreenViewModel.setDoorsList() {
    doorsNumberItems.value = getDoorsList()
}

/**
 * Colors always come from site data and depend on neither the template nor any earlier selection.
 */
fun AddCarInfoScreenViewModel.getColorsList(): List<DropDownItem> {
    val colors = MainApplication.getInstance().mSiteDataController.getSiteDataList(
        "siteData_getColors",
        TColor::class.java
    ) as ArrayList<TColor>
    val colorList: MutableList<DropDownItem> = ArrayList()
    for (color in colors) {
        colorList.add(DropDownItem(color.id.toString(), color.name))
    }

    colorList.add(
        0, DropDownItem(null, "إختر اللون")
    )

    return colorList
}

fun AddCarInfoScreenViewModel.setColorsList() {
    colorItems.value = getColorsList()
}

/**
 * A fixed unit list: the prompt, then two units. The first unit has id "1" and the second has id
 * "0", so the ids do not follow list order.
 */
fun AddCarInfoScreenViewModel.getKMorMileList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    returnList.add(
        DropDownItem(null, "إختر وحدة الممشى")
    )

    returnList.add(
        DropDownItem("1", "ميل")
    )

    returnList.add(
        DropDownItem("0", "كيلومتر")
    )

    return returnList
}

fun AddCarInfoScreenViewModel.setKMorMileList() {
    kmOrMileItems.value = getKMorMileList()
}

/**
 * Two fixed entries with ids "0" and "1" and no prompt, so index 0 is a real choice.
 */
fun AddCarInfoScreenViewModel.getStatusTypesList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    returnList.add(
        DropDownItem("0", "مستعملة")
    )

    returnList.add(
        DropDownItem("1", "جديدة")
    )

    return returnList
}

/**
 * Depends on selectedStatusTypesItem. Only status id "0" yields options, ids "-1" then "0". Any
 * other status, or none, gives an empty list.
 */
fun AddCarInfoScreenViewModel.getPriceTypesList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    if (selectedStatusTypesItem.value?.id == "0") {
        returnList.add(
            DropDownItem("-1", "حدد السعر")
        )

        returnList.add(
            DropDownItem("0", "على السوم")
        )
    }

    return returnList
}

/**
 * Two fixed entries with ids "0" and "1" and no prompt, independent of the template.
 */
fun AddCarInfoScreenViewModel.getVatTypesList(): List<DropDownItem> {
    val returnList = mutableListOf<DropDownItem>()

    returnList.add(
        DropDownItem("0", "سيارة بطاقة جمركية")
    )

    returnList.add(
        DropDownItem("1", "سيارة مُلوّحة")
    )

    return returnList
}
