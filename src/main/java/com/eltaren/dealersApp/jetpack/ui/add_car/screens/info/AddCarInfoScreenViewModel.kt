/*
 * Holds the form state of the add and edit car-info screen as Compose MutableState fields, and
 * turns that state into request parameters. The init block calls the set…List helpers in a fixed
 * order. initPostFromAdd sets defaults for a new post, while initPostFromEdit copies a TPost into
 * the selections by matching its ids against the current item lists. getAddSpecTemplateCar fetches
 * templates for the chosen make and year, and initListWithTemplateValues then rebuilds the
 * dependent lists and the title. sendData and getTemplateCar both build the same map through
 * generateParams and report through loading and success callbacks, with failures going to
 * showError.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaren.dealersApp.ErrorHandler
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.client.ANError
import com.eltaren.dealersApp.jetpack.features.data.models.DropDownItem
import com.eltaren.dealersApp.jetpack.features.data.models.Resource
import com.eltaren.dealersApp.jetpack.features.data.models.asResource
import com.eltaren.dealersApp.jetpack.features.data.models.Template
import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository
import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.models.TTemplate
import com.eltaren.dealersApp.modules.app.MainApplication
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt injects the application context and the repository. The context is used for every
 * validation and error toast.
 */
@HiltViewModel
class AddCarInfoScreenViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val repository: AddPostRepository
) : ViewModel() {

    //******** State Objects *********//

    //******** Dropdown Selected Items *********//

    //Dropdown items
    var selectedYearItem: MutableState<DropDownItem?> = mutableStateOf(null)
    /**
     * Each selected item is matched and sent by its id. The name is only used when building the
     * title.
     */
    var selectedMakeItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedModelItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedExtItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedCarOptionItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedCylinderItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedDrivenTrainTypeItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedEngineSizeItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedColorItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedInteriorColor: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedCabinItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedKmOrMileItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedImportTypesItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedAgencyTypesItem: MutableState<DropDownItem?> = mutableStateOf(null)
    /**
     * Free-text agency name, sent as wakeel_name. selectedAgencyTypesItem supplies wakeel_id
     * instead.
     */
    var agencyValueItem: MutableState<String?> = mutableStateOf(null)
    var selectedGearTypesItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedFuelTypesItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedStatusTypesItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedPriceTypesItem: MutableState<DropDownItem?> = mutableStateOf(null)
    /**
     * Price as typed, which may contain commas. generateParams strips commas and surrounding
     * whitespace before sending it as price_excludes_vat and, in some cases, as price.
     */
    var priceValueItem: MutableState<String?> = mutableStateOf(null)
    /**
     * Price including VAT. initPostFromEdit fills it only when the VAT selection id is "0".
     * generateParams sends it as price when the status id is "1" and the VAT id is "0".
     */
    var priceWithVatValueItem: MutableState<String?> = mutableStateOf(null)
    var selectedVatTypesItem: MutableState<DropDownItem?> = mutableStateOf(null)

    var selectedEngineTypeItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedGearSpeedItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedSeatsItem: MutableState<DropDownItem?> = mutableStateOf(null)
    var selectedDoorsNumberItem: MutableState<DropDownItem?> = mutableStateOf(null)

    //******** Dropdown Items List *********//

    var yearItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var makeItem: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var modelItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var extItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var carOptionItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var cylinderItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var drivenTrainTypeItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())

    var engineSizeItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var colorItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var cabinItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var kmOrMileItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var importTypesItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var agencyTypesItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var agencyTypesFromServerItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var gearTypesItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var fuelTypesItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var engineTypeItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var gearSpeedItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var seatsItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())
    var doorsNumberItems: MutableState<List<DropDownItem>?> = mutableStateOf(emptyList())

    //******** Text Fields Items *********//

    var enginePowerItem: MutableState<String?> = mutableStateOf(null)
    var batteryCapacityItem: MutableState<String?> = mutableStateOf(null)
    var horsePowerItem: MutableState<String?> = mutableStateOf(null)
    var fuelTankItem: MutableState<String?> = mutableStateOf(null)
    var fuelEconomyItem: MutableState<String?> = mutableStateOf(null)
    var titleItem: MutableState<String?> = mutableStateOf(null)
    var millageItem: MutableState<String?> = mutableStateOf(null)
    var plateDigitNumberItem: MutableState<String?> = mutableStateOf(null)
    var plateChar1Item: MutableState<String?> = mutableStateOf(null)
    var plateChar2Item: MutableState<String?> = mutableStateOf(null)
    var plateChar3Item: MutableState<String?> = mutableStateOf(null)

    var serialNumberItem: MutableState<String?> = mutableStateOf(null)

    /**
     * Set by getWakalat to true when the server returned at least one agency, and to false when
     * the list is null or empty.
     */
    var isAgencyDropDown: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Null until a template response arrives. getAddSpecTemplateCar replaces it with the
     * response's templates, which may themselves be null.
     */
    var template: MutableState<List<Template>?> = mutableStateOf(null)
    var tempTemplate: List<Template> = emptyList() // keeps the last non-empty template

    /**
     * Only the lists that need no template or make selection are set here. Model and ext lists are
     * built later, once make and templates are known.
     */
    init {
        setYearList()
        setMakesList()
        setCarOptionsList()
        setImportTypesList()
        setEngineSizesList()
        setCabinsList()
        setCylindersList()
        setDrivetrainTypesList()
        setFuelTypesList()
        setGearTypesList()
        setOptionalsItemsValue()
        setColorsList()
        setKMorMileList()
        setEngineTypeList()
        setGearSpeedList()
        setSeatsList()
        setDoorsList()
    }

    /**
     * Defaults for a brand-new post: status id "0", price type id "-1" and km-or-mile id "0". Each
     * is found in a freshly built list and stays null if no item has that id.
     */
    fun initPostFromAdd() {
        selectedStatusTypesItem.value = getStatusTypesList().find { it.id == "0" }
        selectedPriceTypesItem.value = getPriceTypesList().find { it.id == "-1" }
        selectedKmOrMileItem.value = getKMorMileList().find { it.id == "0" }
    }

    /**
     * Every lookup compares ids as strings, so numeric post fields are interpolated into text
     * first. A post value with no matching item leaves that selection null.
     */
    fun initPostFromEdit(post: TPost?) {
        // A null post leaves every field as it was.
        if (post == null) return
        // need to work as a queue to the initializing so the initializing will be correct

        post.title?.let { titleItem.value = it }

        //********* dropDown items ********//
        // year
        selectedYearItem.value = yearItems.value?.find { it.id == "${post.year}" }
        // make
        post.make?.let { postMake ->
            val temp = makeItem.value?.find { it.id == "${postMake.id}" }
            // Nothing make-dependent runs when the post's make id is absent from makeItem.
            temp?.let { make ->
                selectedMakeItem.value = make
                // The model lookup below reads modelItems, so it must run after this call.
                setModelList() // reinitialize the dropdown items again according to the selected make value
                getWakalat(makeID = make.id, wakeelId = "${post.wakeelId}")
            }
        }
        // model
        post.model?.let { model ->
            selectedModelItem.value = modelItems.value?.find { it.id == "${model.id}" }
            // The ext lookup below reads extItems, so it must run after this call.
            setExtList() // to initialize the dropdown items again according to the selected model value
        }
        // ext
        post.model_ext?.let { ext ->
            selectedExtItem.value = extItems.value?.find { it.id == "${ext.id}" }
        }
        // car option
        post.car_option?.let { carOption ->
            selectedCarOptionItem.value = carOptionItems.value?.find { it.id == "${carOption.id}" }
        }
        // color
        selectedColorItem.value = colorItems.value?.find { it.id == "${post.color}" }
        // interior color
        selectedInteriorColor.value = colorItems.value?.find { it.id == "${post.interiorColor}" }
        // import types
        selectedImportTypesItem.value = importTypesItems.value?.find { it.id == "${post.car_origin}" }
        //auth types
        selectedAgencyTypesItem.value = agencyTypesFromServerItems.value?.find { it.id == "${post.wakeelId}" }
        // agency value
        post.wakeelName?.let { agencyValueItem.value = it }
        // gear type
        selectedGearTypesItem.value = gearTypesItems.value?.find { it.id == "${post.transmission_type}" }
        // is mile or km
        selectedKmOrMileItem.value = kmOrMileItems.value?.find { it.id == "${post.is_mile}" }

        // Nullable nested objects are only looked up when present. Otherwise the existing
        // selection is kept rather than cleared.
        post.drivetrainType?.let { drivetrainType ->
            selectedDrivenTrainTypeItem.value = drivenTrainTypeItems.value?.find { it.id == "${drivetrainType.id}" }
        }
        // Scalar fields are looked up unconditionally, so a missing match overwrites any earlier
        // selection with null.
        selectedCylinderItem.value = cylinderItems.value?.find { it.id == "${post.cylindars_num}" }
        selectedCabinItem.value = cabinItems.value?.find { it.id == "${post.cabin_numbers}" }
        selectedEngineSizeItem.value = engineSizeItems.value?.find { it.id == "${post.engineSize}" }
        post.fuel_Type?.let { fuelType ->
            selectedFuelTypesItem.value = fuelTypesItems.value?.find { it.id == "${fuelType.id}" }
        }

        // Engine power and battery capacity are copied as text only when present.
        post.engine_ability?.let { enginePowerItem.value = "$it" }
        post.battery_capacity?.let { batteryCapacityItem.value = "$it" }
        post.doors?.let { doors ->
            selectedDoorsNumberItem.value = doorsNumberItems.value?.find { it.id == "${doors.id}" }
        }
        post.seats?.let { seats ->
            selectedSeatsItem.value = seatsItems.value?.find { it.id == "${seats.id}" }
        }
        post.gear_speed?.let { gearSpeed ->
            selectedGearSpeedItem.value = gearSpeedItems.value?.find { it.id == "${gearSpeed.id}" }
        }
        post.engine_type?.let { engineType ->
            selectedEngineTypeItem.value = engineTypeItems.value?.find { it.id == "${engineType.id}" }
        }

        // The status item is matched against post.is_new.
        selectedStatusTypesItem.value = getStatusTypesList().find { it.id == "${post.is_new}" }
        // The VAT item is set only for is_new == 1, the same case in which generateParams picks
        // the with-VAT price.
        if (post.is_new == 1)
            selectedVatTypesItem.value = getVatTypesList().find { it.id == "${post.preowned}" }

        // Mileage is always copied. A null milage would become the text "null".
        millageItem.value = "${post.milage}"

        //******** text fields items ********//
        horsePowerItem.value = if (post.horse_power == 0) null else "${post.horse_power}"
        // A stored 0 is shown as an empty field rather than "0"; the same applies to horse power
        // and fuel economy.
        fuelTankItem.value = if (post.fuel_tank == 0) null else "${post.fuel_tank}"
        fuelEconomyItem.value = if (post.fuel_economy == 0) null else "${post.fuel_economy}"

        //******** price items ********//
        if (post.priceRadio == -1) {
            // A priceRadio of -1 selects the typed-price item. A priceRadio of 0 selects the item
            // whose price is sent as "0". Any other value leaves the price type unchanged.
            selectedPriceTypesItem.value = getPriceTypesList().find { it.id == "-1" }
            // This value is overwritten below by priceExcludesVat.
            priceValueItem.value = "${post.price}"
        } else if (post.priceRadio == 0) {
            selectedPriceTypesItem.value = getPriceTypesList().find { it.id == "0" }
            priceValueItem.value = 0.toString()
        }

        //********* plate number ********//
        post.plateNumber?.let { digitNumber ->
            plateDigitNumberItem.value = digitNumber
            // Plate letters are copied only when a plate number exists. Each letter is copied
            // independently, so missing letters stay as they were.
            post.plateText1?.let { plateChar1Item.value = it }
            post.plateText2?.let { plateChar2Item.value = it }
            post.plateText3?.let { plateChar3Item.value = it }
        }

        // calculate new price with vat
        priceValueItem.value = "${post.priceExcludesVat}"
        // The VAT price is derived from priceExcludesVat, which was just written to
        // priceValueItem. For example, 1000 gives 1000 × 115 / 100 = 1150.0, stored as "1150". Any
        // other VAT id clears the field.
        if (selectedVatTypesItem.value?.id == "0") {
            // Digits pass through convertToEnglish before parsing. Text that does not parse counts
            // as 0.0, giving "0". toInt truncates, so 999 gives 1148.85, stored as "1148".
            val calculatedPriceWithVat: Double = (priceValueItem.value?.convertToEnglish()?.toDoubleOrNull() ?: 0.0) * 115 / 100
            priceWithVatValueItem.value = calculatedPriceWithVat.toInt().toString()
        } else {
            priceWithVatValueItem.value = null
        }
    }


    /**
     * An empty list is ignored, so tempTemplate keeps the last non-empty template set across
     * responses that return none.
     */
    internal fun updateTempTemplate(values: List<Template>) {
        if (values.isNotEmpty())
            tempTemplate = values
    }

    /**
     * Must be called after both make and year are chosen. Otherwise it returns right after
     * clearAllList without any request.
     */
    fun getAddSpecTemplateCar(loadingCallBack: (Boolean) -> Unit) {
        clearAllList()
        if (selectedMakeItem.value?.id == null || selectedYearItem.value?.id == null)
            return
        // Only make_id and year are sent. The null check above means the empty-string fallbacks
        // are not reached.
        val params = HashMap<String, String>()
        params["make_id"] = selectedMakeItem.value?.id ?: ""
        params["year"] = selectedYearItem.value?.id ?: ""

        Log.e("params", params.toString())
        // The flow is collected on Dispatchers.IO, so loadingCallBack and the state writes run off
        // the main thread; showError moves to the main thread for its toasts.
        viewModelScope.launch(Dispatchers.IO) {
            // asResource wraps the repository flow into Loading, Success and Error states, handled
            // below in the order they are emitted.
            repository.addSpecsNewTemplate(params).asResource()
                .onEach { result ->
                    when (result) {
                        is Resource.Loading -> loadingCallBack(true)
                        is Resource.Success -> {
                            // Loading is switched off before the state update, in both the success
                            // and error branches.
                            loadingCallBack(false)
                            template.value = result.data?.templates
                            // Runs only on success, so the dependent lists are rebuilt from the
                            // template that was just stored.
                            initListWithTemplateValues()
                        }
                        is Resource.Error -> {
                            loadingCallBack(false)
                            showError(result.error)
                        }
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Rebuilds every template-dependent list from template.value, then regenerates the title. It
     * is called after a template response.
     */
    fun initListWithTemplateValues() {
        // A null template is passed as an empty list, which updateTempTemplate ignores.
        updateTempTemplate(template.value ?: emptyList())
        setModelList()
        setExtList()
        setCarOptionsList()
        setImportTypesList()
        setFuelTypesList()
        // Exactly one of the two engine branches runs. Engine power and battery capacity are built
        // for one kind of fuel type, and engine size for the other.
        if (isElectronicFuelType()) {
            setEnginePowerList()
            setBatteryCapacityList()
        } else
            setEngineSizesList()

        // Cabins and cylinders are only rebuilt when their conditions hold. Otherwise the previous
        // lists stay.
        if (modelHaveCabin())
            setCabinsList()

        if (!isElectronicFuelType())
            setCylindersList()
        setDrivetrainTypesList()
        setGearTypesList()
        setAgencyTypesList()
        setOptionalsItemsValue()
        setEngineTypeList()
        setGearSpeedList()
        setSeatsList()
        setDoorsList()
        // isEdit = false is passed, and generateTitle does not read the flag.
        generateTitle(isEdit = false)

    }

    /**
     * Checks are made in a fixed order and stop at the first missing value. That value's toast is
     * shown and false is returned. True is returned only when every listed selection and the
     * feature image id are present.
     */
    fun checkInfoValidation(isEdit: Boolean?, featureImageID: String?): Boolean {

        // Only the id is tested, so an item with a null id counts as not selected.
        if (selectedYearItem.value?.id == null) {
            Toast.makeText(context, "من فضلك قم باختيار السنة", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedMakeItem.value?.id == null) {
            Toast.makeText(context, "من فضلك قم باختيار الماركة", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedColorItem.value?.id == null) {
            Toast.makeText(context, context.getString(R.string.please_select_exterior_color), Toast.LENGTH_LONG).show()
            return false
        } else if (selectedInteriorColor.value?.id == null) {
            Toast.makeText(context, context.getString(R.string.please_select_interior_color), Toast.LENGTH_LONG).show()
            return false
        } else if (selectedImportTypesItem.value?.id == null) {
            Toast.makeText(context, "من فضلك قم باختيار الوارد", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedEngineSizeItem.value?.id == null) {
            Toast.makeText(context, "من فضلك قم باختيار سعة المحرك", Toast.LENGTH_LONG).show()
            return false
        } else if (featureImageID == null) {
            Toast.makeText(context, "من فضلك قم بإختيار الصورة المميزة", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedDrivenTrainTypeItem.value?.id == null) {
            Toast.makeText(context, "من فضلك قم باختيار نوع الدفع", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedColorItem.value?.id == null) {
            Toast.makeText(context, "من فضلك قم باختيار اللون", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedInteriorColor.value?.id == null) {
            Toast.makeText(context, "من فضلك قم باختيار اللون الداخلي", Toast.LENGTH_LONG).show()
            return false
        } else if (selectedCylinderItem.value?.id == null) {
            Toast.makeText(context, "من فضلك قم باختيار السلندرات", Toast.LENGTH_LONG).show()
            return false
        } else
            return true
    }

    // the price is valid when it is a number other than zero
    fun isPriceValid(): Boolean {
        // Parsed as-is, with no digit conversion. For example, "0" and "0.0" give false, "abc"
        // parses to null and gives false, and "15000" gives true.
        val price = priceValueItem.value?.toDoubleOrNull()
        return price != null && price != 0.0
    }

    /**
     * Loads the agencies for a make. The optional wakeelId reselects an agency once the list
     * arrives. Loading states are ignored here.
     */
    fun getWakalat(makeID: String?, wakeelId: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getWakalat(makeID).asResource()
                .onEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            // Server ids are turned into strings so that they can be compared with
                            // the string ids used elsewhere. A null id stays null.
                            agencyTypesFromServerItems.value = result.data?.map { DropDownItem(it.id?.toString(), it.name) }
                            // A null or empty result turns the dropdown flag off.
                            isAgencyDropDown.value = !result.data.isNullOrEmpty()
                            // Reselection happens here, after the list arrives, because
                            // initPostFromEdit's own lookup may run before this list is filled.
                            wakeelId?.let { id ->
                                selectedAgencyTypesItem.value = agencyTypesFromServerItems.value?.find { it.id == id }
                            }
                        }
                        is Resource.Error -> showError(result.error)
                        else -> Unit
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Builds a space-separated title from make, model, ext, year, car option and import type. For
     * example, MakeA, ModelB, no ext with one ext item, year 2020, option X and import Y give
     * "MakeA ModelB 2020 X Y".
     */
    fun generateTitle(isEdit: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 200 ms before reading any selection. The title reflects the state at that
            // moment, not at call time.
            delay(200)
            // the title is only applied when every part of it is selected
            var isTitleComplete = true
            // The import-type name is appended last without a trailing space, so the title does
            // not end with a separator.
            val title = StringBuilder()
            // Model and ext are only checked when a make is selected.
            if (selectedMakeItem.value?.id != null) {
                selectedMakeItem.value?.name?.let {
                    title.append(it)
                    title.append(" ")
                }
                if (selectedModelItem.value?.id != null) {
                    selectedModelItem.value?.name?.let {
                        title.append(it)
                        title.append(" ")
                    }
                    if (selectedExtItem.value?.id != null) {
                        selectedExtItem.value?.name?.let {
                            title.append(it)
                            title.append(" ")
                        }
                    } else if ((extItems.value?.size ?: 0) > 1) {
                        // A missing ext only counts against completeness when more than one ext
                        // item exists. With zero or one ext items, the ext part is simply omitted.
                        isTitleComplete = false
                    }
                } else {
                    isTitleComplete = false
                }
            } else {
                isTitleComplete = false
            }
            // Year, car option and import type are each required. Any missing one leaves the title
            // incomplete.
            if (selectedYearItem.value?.id != null) {
                selectedYearItem.value?.name?.let {
                    title.append(it)
                    title.append(" ")
                }
            } else {
                isTitleComplete = false
            }
            if (selectedCarOptionItem.value?.id != null) {
                selectedCarOptionItem.value?.name?.let {
                    title.append(it)
                    title.append(" ")
                }
            } else {
                isTitleComplete = false
            }
            if (selectedImportTypesItem.value?.id != null) {
                selectedImportTypesItem.value?.name?.let {
                    title.append(it)
                }
            } else {
                isTitleComplete = false
            }
            // The title state is written on the main thread. An incomplete title leaves titleItem
            // untouched, so an existing or typed title is kept.
            viewModelScope.launch(Dispatchers.Main) {
                if (isTitleComplete)
                    titleItem.value = title.toString()
            }
        }
    }

    /**
     * Adds or edits depending on isEdit. Null counts as add. The params map is built before
     * launching.
     */
    fun sendData(
        isEdit: Boolean?,
        postID: Long?,
        featureImageID: String?,
        successCallBack: (Map<String, String>) -> Unit,
        loadingCallBack: (Boolean) -> Unit
    ) {
        // The params are built synchronously from the current state, so later edits to the form do
        // not change this request.
        val params = generateParams(postID, featureImageID, isEdit)
        Log.e("params", params.toString())
        viewModelScope.launch(Dispatchers.IO) {
            // Only isEdit == true selects editPost. False and null both go to addPost.
            val request = if (isEdit == true) repository.editPost(params) else repository.addPost(params)
            request.asResource()
                .onEach { result ->
                    when (result) {
                        is Resource.Loading -> loadingCallBack(true)
                        is Resource.Success -> {
                            loadingCallBack(false)
                            // The callback receives the exact map that was sent.
                            successCallBack(params)
                        }
                        is Resource.Error -> {
                            loadingCallBack(false)
                            showError(result.error)
                        }
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Sends the same params as sendData to the spec-template endpoint and passes the returned
     * template to the callback.
     */
    fun getTemplateCar(
        isEdit: Boolean?,
        postID: Long?,
        featureImageID: String?,
        successCallBack: (Map<String, String>, TTemplate?) -> Unit,
        loadingCallBack: (Boolean) -> Unit
    ) {
        // The same params builder is used as in sendData, so with_template is "0" here whenever
        // isEdit is true.
        val params = generateParams(postID, featureImageID, isEdit)
        Log.e("params", params.toString())
        viewModelScope.launch(Dispatchers.IO) {
            repository.addSpecsTemplate(params).asResource()
                .onEach { result ->
                    when (result) {
                        is Resource.Loading -> loadingCallBack(true)
                        is Resource.Success -> {
                            loadingCallBack(false)
                            // A success with null data switches loading off but does not call
                            // successCallBack.
                            result.data?.let { successCallBack(params, it.template) }
                        }
                        is Resource.Error -> {
                            loadingCallBack(false)
                            showError(result.error)
                        }
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Every selection becomes a string entry. Unselected dropdowns and empty fields are sent as
     * "", and a few keys are added only conditionally.
     */
    private fun generateParams(postID: Long?, featureImageID: String?, isEdit: Boolean?): Map<String, String> {
        val params = HashMap<String, String>()
        // The same post id is sent under both id and post_id.
        params["id"] = "${postID?.toString()}"
        params["post_id"] = "${postID?.toString()}"
        params["make_id"] = selectedMakeItem.value?.id ?: ""
        params["model_id"] = selectedModelItem.value?.id ?: ""
        params["color"] = selectedColorItem.value?.id ?: ""
        params["interior_color"] = selectedInteriorColor.value?.id ?: ""
        params["extension_id"] = selectedExtItem.value?.id ?: ""
        params["year"] = selectedYearItem.value?.id ?: ""
        params["is_mile"] = selectedKmOrMileItem.value?.id ?: ""
        params["cabin_numbers"] = selectedCabinItem.value?.id ?: ""
        params["fuel_type"] = selectedFuelTypesItem.value?.id ?: ""
        // With fuel id "4", engine power and battery capacity are sent and engine size and
        // cylinders are blanked. Any other id does the reverse. All four keys are always present.
        if (selectedFuelTypesItem.value?.id == "4") {
            params["engine_ability"] = enginePowerItem.value ?: ""
            params["battery_capacity"] = batteryCapacityItem.value ?: ""
            params["engine_size"] = ""
            params["cylindars"] = ""
        } else {
            params["engine_size"] = selectedEngineSizeItem.value?.id ?: ""
            params["cylindars"] = selectedCylinderItem.value?.id ?: ""
            params["engine_ability"] = ""
            params["battery_capacity"] = ""
        }
        params["car_origin"] = selectedImportTypesItem.value?.id ?: ""
        params["transmission_type"] = selectedGearTypesItem.value?.id ?: ""
        // An agency id and a free-text agency name are both sent, each empty when unset.
        params["wakeel_id"] = selectedAgencyTypesItem.value?.id ?: ""
        params["wakeel_name"] = agencyValueItem.value ?: ""
        params["doors"] = selectedDoorsNumberItem.value?.id ?: ""
        params["horse_power"] = horsePowerItem.value ?: ""
        params["engine_type"] = selectedEngineTypeItem.value?.id ?: ""
        params["fuel_tank"] = fuelTankItem.value ?: ""
        params["fuel_economy"] = fuelEconomyItem.value ?: ""
        params["gear_speed"] = selectedGearSpeedItem.value?.id ?: ""
        params["seats"] = selectedSeatsItem.value?.id ?: ""
        params["serial_number"] = serialNumberItem.value ?: ""
        params["drivetrain_type"] = selectedDrivenTrainTypeItem.value?.id ?: ""
        params["car_options"] = selectedCarOptionItem.value?.id ?: ""
        params["is_new"] = selectedStatusTypesItem.value?.id ?: ""
        // The title key is omitted entirely when titleItem is null.
        titleItem.value?.let { params["title"] = it }

        // Price choice: status "1" with VAT "0" sends the with-VAT price, and status "1" otherwise
        // sends the plain price. Other statuses send "0" when the price type is "0", else the
        // plain price. Commas are removed and the ends trimmed, so "1,150 " becomes "1150".
        params["price"] = if (selectedStatusTypesItem.value?.id == "1") {
            if (selectedVatTypesItem.value?.id == "0")
                "${priceWithVatValueItem.value?.replace(",", "")?.trim { it <= ' ' }}"
            else
                "${priceValueItem.value?.replace(",", "")?.trim { it <= ' ' }}"
        } else if (selectedPriceTypesItem.value?.id == "0") {
            "0"
        } else {
            "${priceValueItem.value?.replace(",", "")?.trim { it <= ' ' }}"
        }
        // preowned is only sent once a VAT type has been chosen.
        if (selectedVatTypesItem.value?.id != null)
            params["preowned"] = selectedVatTypesItem.value?.id ?: ""
        // price_excludes_vat is always the plain price, whichever value went into price.
        params["price_excludes_vat"] = priceValueItem.value?.replace(",", "")?.trim { it <= ' ' } ?: ""

        // Only price types "-1" and "0" produce a priceRadio entry. Any other or missing type
        // omits the key.
        val priceRadio = when {
            selectedPriceTypesItem.value?.id == "-1" -> "-1"
            selectedPriceTypesItem.value?.id == "0" -> "0"
            else -> null
        }
        priceRadio?.let { params["priceRadio"] = "$it" }

        // The typed mileage is sent only for status "0". Every other status sends "0".
        if (selectedStatusTypesItem.value?.id == "0")
            params["milage"] = millageItem.value ?: ""
        else
            params["milage"] = "0"

        // Both null and "-1" leave feature_image_id out of the request.
        if (featureImageID != null && featureImageID != "-1")
            params["feature_image_id"] = featureImageID
        // with_template is added only for edits. Adds omit the key.
        if (isEdit == true)
            params["with_template"] = "0"
        return params
    }

    /**
     * Moves to the main thread before showing toasts, since the callers reach here from
     * Dispatchers.IO collectors.
     */
    internal fun showError(anError: ANError?) = viewModelScope.launch(Dispatchers.Main) {
        ErrorHandler.handle(anError) {
            // The error body is parsed as BaseResponses. A null error or an unparseable body gives
            // a null response status.
            val errorResponse = anError?.getErrorAsObject(BaseResponses::class.java)
            // The lambda returns true when it showed a toast from the parsed body. It returns
            // false when there was no response status.
            if (errorResponse?.mResponseStatus != null) {
                val errors = errorResponse.mErrors
                if (errors != null && errors.isNotEmpty()) {
                    // Duplicate field messages are shown only once. For example, two fields both
                    // reporting the same message give a single entry in the comma-joined toast.
                    val messages = errors.map { "${it.value}" }.distinct()
                    Toast.makeText(context, messages.joinToString(), Toast.LENGTH_LONG).show()
                } else {
                    // With no field errors, the status message is shown instead.
                    Toast.makeText(MainApplication.sApp, errorResponse.mResponseStatus.message, Toast.LENGTH_LONG).show()
                }
                // True is returned once a message has been shown from the parsed body.
                true
            } else {
                // False means no response status was available from the body.
                false
            }
        }
    }
}
