/*
 * Builds and submits the extra-options step of adding or editing a car post. setStructureData
 * fetches the option categories from cached site data, marks the ones whose ids appear in the
 * post's saved values, and publishes the list through items, with an extra final section that
 * holds the free-text description. The UI can replace that list through updateItems. sendData then
 * reads the current list through generateParams, turns the selections into indexed form parameters
 * merged into the caller's map, and calls the repository's add or edit flow. Results and loading
 * state are reported through callbacks, and errors are shown as toasts.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.eltaren.dealersApp.ErrorHandler
import com.eltaren.dealersApp.client.ANError
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.ResponseStatuses
import com.eltaren.dealersApp.models.Structured
import com.eltaren.dealersApp.models.SubCategory
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.models.TStructured
import com.eltaren.dealersApp.modules.app.MainApplication
import com.eltaren.dealersApp.utils.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AddCarExtraInfoScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: AddPostRepository
) : ViewModel() {
    /**
     * Stays null until setStructureData or updateItems runs. generateParams reads it, so whatever
     * list was published last is what gets sent.
     */
    private val _items = MutableStateFlow<List<Structured>?>(null)
    val items: StateFlow<List<Structured>?> = _items.asStateFlow()

    /**
     * Sections 0 to 3 of the freshly built list are taken as comforts, techniques, safety and
     * external fittings, in the order the site data returns them. Each section is matched against
     * its own argument, and a section whose argument is null or empty has every item cleared.
     */
    fun setStructureData(
        carOptionsDescription: String?,
        carOptionsComforts: TStructured?,
        carOptionsTechniques: TStructured?,
        carOptionsSafety: TStructured?,
        carOptionsExternalFittings: TStructured?
    ) {
        val data = getStructuredSiteDataList()
        // The inner loop clears the flag on each id that does not match and breaks on the first
        // match, so an item ends up selected only if some saved id equals its own. For example,
        // with saved ids [3, 7], item 7 fails against 3 and then matches 7, so it is selected.
        // Item 5 never matches, so it is cleared. A null saved entry compares as id 0.
        if (!carOptionsComforts?.subCategoryData.isNullOrEmpty()) {
            data.getOrNull(0)?.subCategory.orEmpty()
                .forEach { subCategory ->
                    for (_subCategory in carOptionsComforts?.subCategoryData.orEmpty()) {
                        if ((_subCategory?.id ?: 0) == subCategory.id) {
                            subCategory.isSelected = true
                            break
                        } else {
                            subCategory.isSelected = false
                        }
                    }
                }
        } else {
            data.getOrNull(0)?.subCategory.orEmpty()
                .forEach {
                    it.isSelected = false
                }
        }
        if (!carOptionsTechniques?.subCategoryData.isNullOrEmpty()) {
            data.getOrNull(1)?.subCategory.orEmpty()
                .forEach { subCategory ->
                    for (_subCategory in carOptionsTechniques?.subCategoryData.orEmpty()) {
                        if ((_subCategory?.id ?: 0) == subCategory.id) {
                            subCategory.isSelected = true
                            break
                        } else {
                            subCategory.isSelected = false
                        }
                    }
                }
        } else {
            data.getOrNull(1)?.subCategory.orEmpty()
                .forEach {
                    it.isSelected = false
                }
        }

        if (!carOptionsSafety?.subCategoryData.isNullOrEmpty()) {
            data.getOrNull(2)?.subCategory.orEmpty()
                .forEach { subCategory ->
                    for (_subCategory in carOptionsSafety?.subCategoryData.orEmpty()) {
                        if ((_subCategory?.id ?: 0) == subCategory.id) {
                            subCategory.isSelected = true
                            break
                        } else {
                            subCategory.isSelected = false
                        }
                    }
                }
        } else {
            data.getOrNull(2)?.subCategory.orEmpty()
                .forEach {
                    it.isSelected = false
                }
        }
        if (!carOptionsExternalFittings?.subCategoryData.isNullOrEmpty()) {
            data.getOrNull(3)?.subCategory.orEmpty()
                .forEach { subCategory ->
                    for (_subCategory in carOptionsExternalFittings?.subCategoryData.orEmpty()) {
                        if ((_subCategory?.id ?: 0) == subCategory.id) {
                            subCategory.isSelected = true
                            break
                        } else {
                            subCategory.isSelected = false
                        }
                    }
                }
        } else {
            data.getOrNull(3)?.subCategory.orEmpty()
                .forEach {
                    it.isSelected = false
                }
        }

        // the description is kept as the name of the first item of the last section
        carOptionsDescription?.takeIf { it.isNotEmpty() }?.let {
            // The built list always ends with the appended description section, so last() picks
            // that section, and its single item's name carries the text.
            val subs = data.map { d -> d.subCategory }.last()
            subs?.takeIf { it.isNotEmpty() }?.let {
                it.first().name = carOptionsDescription
            }

        }
        _items.value = data
    }

    /**
     * The UI pushes its edited selections back through this method, so a later sendData sends
     * them.
     */
    fun updateItems(structuredDataList: kotlin.collections.List<Structured>) {
        _items.value = structuredDataList
    }

    /**
     * Each category and sub-item is copied into new Structured and SubCategory objects, so
     * selection flags set later do not touch the cached site data objects.
     */
    private fun getStructuredSiteDataList(isEnabled: Boolean = true): MutableList<Structured> {
        val retVal: MutableList<Structured> = ArrayList()
        val mSiteDataList =
            MainApplication
                .getInstance()
                .mSiteDataController
                .getSiteDataList("siteData_getPostStructuredData", TStructured::class.java)
        for (value in mSiteDataList) {
            val dataValue = Structured()
            dataValue.category = value.category

            val subItems = ArrayList<BaseNode>()
            if (value.subCategory != null) {
                for (item in value.subCategory) {
                    subItems.add(
                        SubCategory().apply {
                            this.id = item.id
                            this.name = item.name
                            this.enabled = isEnabled
                        }
                    )
                }
            }

            // The same nodes are stored both as the typed subCategory list and as child nodes
            // through addSubItem. The selection code and parameter building read subCategory,
            // while addSubItem adds them as the node's children.
            dataValue.subCategory = subItems.toList() as? List<SubCategory>
            dataValue.addSubItem(subItems)
            retVal.add(dataValue)
        }

        run {
            val dataValue = Structured()
            // Adds a fixed extra section with one item, id -2, whose name field carries the post
            // description.
            dataValue.category = "مواصفات اضافية"

            val listData = ArrayList<BaseNode>()
            val carData = SubCategory().apply {
                id = -2
                enabled = isEnabled
            }
            listData.add(carData)

            dataValue.addSubItem(listData)
            dataValue.subCategory = listData.toList() as? List<SubCategory>

            // Records this section's index. For example, with four site categories it is placed at
            // index 4.
            dataValue.positionList = retVal.size

            retVal.add(dataValue)
        }
        return retVal
    }

    /**
     * Merges the selections into the passed-in map and returns that same map. Section indices 0 to
     * 3 become the four option keys, and any later section, such as the description section, gets
     * an empty key and is skipped.
     */
    private fun generateParams(
        params: MutableMap<String, String> = hashMapOf(),
        isEdit: Boolean?,
        templateID: Long?
    ): MutableMap<String, String> {
        val structuredList = items.value ?: listOf()
        val description = structuredList.map { it.subCategory }
            .last()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                it.first().name.orEmpty()
            }.orEmpty()

        structuredList.forEachIndexed { index, structured ->

            val paramKey = when (index) {
                0 -> {
                    "car_options_comforts"
                }

                1 -> {
                    "car_options_techniques"
                }

                2 -> {
                    "car_options_safety"
                }

                3 -> {
                    "car_options_external_fittings"
                }

                else -> ""
            }
            // Skips this section without writing any key.
            if (paramKey.isEmpty())
                return@forEachIndexed

            /*remove all old keys*/
            val iterator = params.entries.iterator()
            // Before writing new values, this removes every existing key that contains this
            // section's key in any letter case, such as old indexed entries from the caller's map,
            // so stale selections are not sent.
            while (iterator.hasNext()) {
                if (iterator.next().key.contains(paramKey, true)) {
                    iterator.remove()
                }
            }

            var hasSelected = false
            var selectedIndex = 0
            structured.subCategory.forEach { subCategory ->
                if (subCategory.isSelected) {
                    // Selected ids are numbered from zero with no gaps. For example, with items 4,
                    // 9 and 12 where 9 and 12 are selected, the result is
                    // "car_options_comforts[0]"="9" and "car_options_comforts[1]"="12".
                    params["${paramKey}[$selectedIndex]"] =
                        subCategory.id.toString()
                    selectedIndex++
                    hasSelected = true
                }
            }
            if (!hasSelected) {
                // When nothing in a section is selected, an empty-bracket key with an empty value
                // is still written.
                params["${paramKey}[]"] =  ""
            }
        }
        params["description"] = description

        // Editing sets with_template. Otherwise template_id is added only for a positive id, so a
        // null or 0 template adds neither key.
        if (isEdit == true) {
            params["with_template"] = "1"
        } else if ((templateID
                ?: 0) > 0
        ) {
            params["template_id"] =
                templateID.toString()
        }
        return params
    }

    /**
     * Parameters are built synchronously from the current items before the request starts.
     */
    fun sendData(
        oldParams: MutableMap<String, String>,
        isEdit: Boolean?,
        templateID: Long?,
        successCallBack: (responseStatuses: ResponseStatuses?, model: TPost?) -> Unit,
        loadingCallBack: (isLoading: Boolean) -> Unit
    ) {
        val params = generateParams(
            isEdit = isEdit,
            params = oldParams,
            templateID = templateID
        )
        Log.e("params", params.toString())
        // The repository flow is collected in a child of this IO coroutine through launchIn(this),
        // so collection ends when viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            (if (isEdit == true) repository.editPost(params) else repository.addPost(params)).onEach { result ->
                when (result) {
                    is ApiResult.Success -> {

                        // Success and loading callbacks are invoked here on the IO dispatcher, not
                        // on Main. Only the error toasts switch to Main.
                        val responseStatus = result.data?.mResponseStatus
                        if (isEdit == true)
                            successCallBack.invoke(responseStatus, null)
                        else {
                            // For an add, the first element of the response objects is cast to
                            // TPost, and it becomes null if the cast fails. Edits always pass a
                            // null model.
                            val model = result.data?.objects?.iterator()?.next() as? TPost
                            successCallBack.invoke(responseStatus, model)
                        }
                    }

                    is ApiResult.Error -> {
                        // Toasts must be shown on the main thread, hence the switch to
                        // Dispatchers.Main.
                        viewModelScope.launch(Dispatchers.Main) {
                            Utils.showToast(context, result.message ?: "error when add/edit post")
                        }
                    }

                    is ApiResult.ANError -> {
                        (viewModelScope.launch(Dispatchers.Main) {
                            showError(result.anError)
                        })
                    }

                    is ApiResult.ShowHieLoading -> {
                        loadingCallBack.invoke(result.isLoading)
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * The lambda returns true when it showed a message and false to let ErrorHandler deal with the
     * error itself.
     */
    private fun showError(anError: ANError?) {
        ErrorHandler.handle(anError) {
            val errorResponse = anError?.getErrorAsObject(BaseResponses::class.java)
            // If the error body cannot be read as BaseResponses, or it has no status, the lambda
            // returns false.
            if (errorResponse == null || errorResponse.mResponseStatus == null) {
                return@handle false
            }
            val error = errorResponse.mErrors
            if (error != null && error.isNotEmpty()) {
                // Field errors are shown as their distinct messages joined with ", ". For example,
                // two fields that both say "required" produce a single "required".
                val data = error.values.map { it.toString() }.distinct().joinToString()
                Toast.makeText(context, data, Toast.LENGTH_LONG).show()
                return@handle true
            }
            // With no field errors, the status message is shown instead, using the application
            // instance as the context.
            Toast.makeText(
                MainApplication.sApp,
                errorResponse.mResponseStatus!!.getMessage(),
                Toast.LENGTH_LONG
            ).show()
            true
        }
    }
}
