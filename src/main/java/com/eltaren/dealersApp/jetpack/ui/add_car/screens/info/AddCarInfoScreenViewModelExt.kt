/*
 * Extension functions on AddCarInfoScreenViewModel that keep the add-car form's chained dropdown
 * selections consistent and answer yes/no questions about them. Each clear…LevelList function
 * nulls the selections that rank below one level, so picking a new value higher up does not leave
 * stale values further down. clearAllList resets the whole form. The two checkExt functions gate
 * on the ext list size and on what is selected. The modelHave… and isElectronicFuelType checks
 * read the current selections, and modelHaveCabin also looks the model up in cached site data.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.models.TMake
import com.eltaren.dealersApp.modules.app.MainApplication

/**
 * Nulls every selection below the model, the ext selection included, but leaves selectedMakeItem
 * and selectedModelItem as they are.
 */
fun AddCarInfoScreenViewModel.clearModelLevelList() {
    // levels after model is cleared !!
    selectedExtItem.value = null
    enginePowerItem.value = null
    batteryCapacityItem.value = null
    selectedCarOptionItem.value = null
    selectedImportTypesItem.value = null
    selectedEngineSizeItem.value = null
    selectedCabinItem.value = null
    selectedCylinderItem.value = null
    selectedDrivenTrainTypeItem.value = null
    selectedFuelTypesItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}

/**
 * Clears the same fields as clearModelLevelList except selectedExtItem, so the chosen ext
 * survives.
 */
fun AddCarInfoScreenViewModel.clearModelExtLevelList() {
    // levels after model ext is cleared !!
    selectedCarOptionItem.value = null
    enginePowerItem.value = null
    batteryCapacityItem.value = null
    selectedImportTypesItem.value = null
    selectedEngineSizeItem.value = null
    selectedCabinItem.value = null
    selectedCylinderItem.value = null
    selectedDrivenTrainTypeItem.value = null
    selectedFuelTypesItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null

}

/**
 * Keeps selectedCarOptionItem and everything above it, and clears only what comes after.
 */
fun AddCarInfoScreenViewModel.clearCarOptionLevelList() {
    // levels after car options type is cleared !!
    selectedImportTypesItem.value = null
    enginePowerItem.value = null
    batteryCapacityItem.value = null
    selectedEngineSizeItem.value = null
    selectedCabinItem.value = null
    selectedCylinderItem.value = null
    selectedDrivenTrainTypeItem.value = null
    selectedFuelTypesItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}

/**
 * Keeps the import type and clears the rest of the chain, engine size included.
 */
fun AddCarInfoScreenViewModel.clearImportTypesLevelList() {
    // levels after import types is cleared !!
    selectedFuelTypesItem.value = null
    enginePowerItem.value = null
    batteryCapacityItem.value = null
    selectedEngineSizeItem.value = null
    selectedCabinItem.value = null
    selectedCylinderItem.value = null
    selectedDrivenTrainTypeItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}

/**
 * Leaves selectedFuelTypesItem and selectedEngineSizeItem unchanged.
 */
fun AddCarInfoScreenViewModel.clearFuelTypesLevelList() {
    // levels after fuel types is cleared !!
    enginePowerItem.value = null
    batteryCapacityItem.value = null
    // Nulls batteryCapacityItem again through the battery-level clear, which touches only that one
    // field.
    clearBatteryCapacityLevelList()
    selectedCabinItem.value = null
    selectedCylinderItem.value = null
    selectedDrivenTrainTypeItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}

/**
 * Clears only its own field, because no other selection ranks below engine power.
 */
fun AddCarInfoScreenViewModel.clearEnginePowerLevelList() {
    // levels after engine power/displacement is cleared !!
    enginePowerItem.value = null
}

fun AddCarInfoScreenViewModel.clearBatteryCapacityLevelList() {
    // levels after battery capacity is cleared !!
    batteryCapacityItem.value = null
}

/**
 * Does not touch enginePowerItem or batteryCapacityItem. It starts the reset at the cabin.
 */
fun AddCarInfoScreenViewModel.clearEngineSizeLevelList() {
    // levels after engine size is cleared !!
    selectedCabinItem.value = null
    selectedCylinderItem.value = null
    selectedDrivenTrainTypeItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}

/**
 * From here on, each clear drops the head of the previous list. The order is cabin, cylinder,
 * drive train, gear type, agency, then doors, horse power, seats, engine type, fuel economy, fuel
 * tank and gear speed.
 */
fun AddCarInfoScreenViewModel.clearCabinLevelList() {
    // levels after cabin type is cleared !!
    selectedCylinderItem.value = null
    selectedDrivenTrainTypeItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}

fun AddCarInfoScreenViewModel.clearCylinderLevelList() {
    // levels after cylinders is cleared !!
    selectedDrivenTrainTypeItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}

fun AddCarInfoScreenViewModel.clearDrivenTrainTypeLevelList() {
    // levels after driven train type is cleared !!
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}

fun AddCarInfoScreenViewModel.clearGearTypesLevelList() {
    // levels after gear types is cleared !!
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
}


/**
 * Full reset, used where the level clears are not enough. Beyond them it also nulls the template,
 * the model, the ext and both colours. selectedMakeItem is not cleared.
 */
fun AddCarInfoScreenViewModel.clearAllList() {
    // The cached template list becomes an empty list rather than null.
    tempTemplate = emptyList()

    template.value = null
    selectedModelItem.value = null
    selectedExtItem.value = null
    selectedCarOptionItem.value = null
    selectedImportTypesItem.value = null
    enginePowerItem.value = null
    batteryCapacityItem.value = null
    selectedEngineSizeItem.value = null
    selectedCabinItem.value = null
    selectedCylinderItem.value = null
    selectedDrivenTrainTypeItem.value = null
    selectedFuelTypesItem.value = null
    selectedGearTypesItem.value = null
    selectedAgencyTypesItem.value = null
    selectedDoorsNumberItem.value = null
    horsePowerItem.value = null
    selectedSeatsItem.value = null
    selectedEngineTypeItem.value = null
    fuelEconomyItem.value = null
    fuelTankItem.value = null
    selectedGearSpeedItem.value = null
    selectedColorItem.value = null
    selectedInteriorColor.value = null

    // The distance unit is reset to the list entry whose id is "0" instead of being nulled. If no
    // entry has that id, find returns null and the unit ends up null too.
    selectedKmOrMileItem.value = getKMorMileList()
        .find { it.id == "0" }
}

/**
 * Returns false only when enabled is true, isEdit is false, isTemplate is true and a required
 * selection is missing. In every other case it returns enabled unchanged. Example: with
 * enabled=true, isEdit=false, isTemplate=true, three ext items and no ext chosen, the result is
 * false.
 */
fun AddCarInfoScreenViewModel.checkExt(
    enabled: Boolean,
    isEdit: Boolean,
    isTemplate: Boolean,
): Boolean {
    if (enabled) {
        if (!isEdit) {
            if (isTemplate) {
                val extList = extItems.value
                // A null ext list counts as size 0. When there are zero or one ext items, a make
                // and a model are required instead of an ext.
                if ((extList?.size ?: 0) > 1) {
                    if (selectedExtItem.value?.id == null) {
                        // ext is not selected
                        return false
                    }
                } else {
                    if (selectedMakeItem.value?.id == null) {
                        // make is not selected
                        return false
                    }
                    if (selectedModelItem.value?.id == null) {
                        // model is not selected
                        return false
                    }
                }
            }
        }
    }
    return enabled
}

/**
 * Returns true only when there is more than one ext item and one of them is selected. Examples:
 * two items with a selection give true, and one item gives false at once.
 */
fun AddCarInfoScreenViewModel.checkExt(): Boolean {
    // return if ext list is not > 1
    if ((extItems.value?.size ?: 0) <= 1) return false
    // ext list have more than one item
    if ((extItems.value?.size ?: 0) > 1) {
        // ext is not selected
        if (selectedExtItem.value?.id == null) return false
    } else {
        if (selectedMakeItem.value?.id == null)
        // make is not selected
            return false
        // model is not selected
        if (selectedModelItem.value?.id == null) return false
    }
    return true
}


/**
 * Returns true whenever any model is selected, without looking at the model's data.
 */
fun AddCarInfoScreenViewModel.modelHaveCylinder(): Boolean {
    return selectedModelItem.value?.id != null
}

/**
 * Same test as modelHaveCylinder: any selected model id gives true.
 */
fun AddCarInfoScreenViewModel.modelHaveDriverTrain(): Boolean {
    return selectedModelItem.value?.id != null
}

/**
 * Unlike the two functions above, this one reads the selected model's own cabin flag.
 */
fun AddCarInfoScreenViewModel.modelHaveCabin(): Boolean {
    if (selectedModelItem.value?.id == null) return false

    // Reads the makes list that the application singleton's site data controller holds under the
    // key "siteData_getMakes".
    val siteDataController = MainApplication.getInstance().mSiteDataController
    val makesList = siteDataController.getSiteDataList(
        "siteData_getMakes", TMake::class.java
    ) as ArrayList<TMake>

    // Selection ids are strings, so they are parsed with toLongOrNull. A non-numeric id parses to
    // null, so it cannot match a make that has an id.
    val selectedMake = makesList.find { it.id == selectedMakeItem.value?.id?.toLongOrNull() }

    val selectedModel = selectedMake?.models?.find {
        it.id == selectedModelItem.value?.id?.toLongOrNull()
    }

    // Falls back to false when the make or the model is not found, or when the make's models list
    // is null.
    return selectedModel?.isHave_cabin ?: false
}

// is electronic car or not
fun AddCarInfoScreenViewModel.isElectronicFuelType(): Boolean {
    // True only when the selected fuel type's id is exactly the string "4". With no fuel type
    // selected, the result is false.
    return (selectedFuelTypesItem.value?.id == "4")
}
