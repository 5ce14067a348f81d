/*
 * Builds an expandable checklist of car options from cached site data, adds a final free-text
 * description section, and hands the choices to a CallBack. setData fills mainStructureList and
 * mStructuredDataList with the same Structured sections and attaches
 * CarInspectionExpandableAdapter. It then marks selections from the post when editing, or from the
 * template otherwise. The adapter reports taps back through onChecked, which changes the shared
 * SubCategory objects that sendBtn later turns into form parameters.
 */
package com.eltaren.dealersApp.modules.car

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.eltaren.dealersApp.databinding.ComponentAddCarMoreInfoPostBinding
import com.eltaren.dealersApp.models.Structured
import com.eltaren.dealersApp.models.SubCategory
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.models.TStructured
import com.eltaren.dealersApp.models.TSubCategory
import com.eltaren.dealersApp.models.TTemplate
import com.eltaren.dealersApp.modules.app.MainApplication

class AddCarMoreInfoComponent : ConstraintLayout, OnCheckedChange {

    private var _binding: ComponentAddCarMoreInfoPostBinding? = null

    constructor(context: Context): this(context,null)
    constructor(context: Context,attrs: AttributeSet?): this(context,attrs,0)
    /**
     * Only this constructor inflates the binding, attached to this layout; the shorter
     * constructors delegate here, so every construction path inflates it.
     */
    constructor(context: Context,attrs: AttributeSet?,defStyle: Int): super(context,attrs,defStyle){
        _binding = ComponentAddCarMoreInfoPostBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * Format string with one %s placeholder.
     */
    var success: String = "تم إضافة السيارة %s بنجاح, شكراً لك ."

    val mainStructureList = mutableListOf<BaseNode>()
    /**
     * Maps a section index, written as a string, to that section's item count; the description
     * section counts 1.
     */
    var listHeight = HashMap<String, Int>()
    lateinit var callBack: CallBack
    /**
     * Holds the same Structured objects as mainStructureList. setStructureData and sendBtn treat
     * index 0 as comforts, 1 as techniques, 2 as safety, 3 as external fittings and the last one
     * as the description, so the site data must list those four categories first and in that
     * order.
     */
    private val mStructuredDataList = arrayListOf<Structured>()
    var adapterSection: CarInspectionExpandableAdapter?=null
    private lateinit var params: Map<String, String>

    /**
     * Must run before sendBtn, which reads the lateinit params and callBack; it also wires the
     * send button.
     */
    fun setData(mTemplet: TTemplate?, isEdit: Boolean, post: TPost?, params: Map<String, String>, callBack: CallBack) {
        this.callBack = callBack
        _binding?.btnSend?.setOnClickListener { sendBtn() }
        this.params = params
        mainStructureList.clear()

        (MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getPostStructuredData",TStructured::class.java) as ArrayList<TStructured>).forEachIndexed { i,t ->
            val structured = Structured()
            structured.category = t.category
            val temp = mutableListOf<BaseNode>()
            t.subCategory.forEach { tt->
                val st= SubCategory()
                st.id = tt.id
                st.name = tt.name
                // isEnabled here is this view's own enabled state, copied onto every item.
                st.isEnabled = isEnabled
                temp.add(st)
            }
            // toList copies the list but shares its SubCategory objects, so selection flags later
            // set through subCategory show up in the adapter's nodes.
            structured.subCategory = temp.toList() as? List<SubCategory>
            structured.addSubItem(temp)
            structured.positionList = i
            listHeight[i.toString()] = t.subCategory.size
            mainStructureList.add(structured)
            mStructuredDataList.add(structured)

        }

        // Extra section holding the free-text description, marked with id -2
        val structured = Structured()
        structured.category = "مواصفات اضافية"
        val t = mutableListOf<BaseNode>()
        val st= SubCategory()
        st.id = -2
        st.isEnabled = isEnabled
        st.name = post?.description
        t.add(st)
        structured.addSubItem(t)
        structured.subCategory = t.toList() as? List<SubCategory>
        // The size is read before the add, so positionList equals this section's index, for
        // example 4 when the site data has four sections.
        structured.positionList = mainStructureList.size
        listHeight[mainStructureList.size.toString()] = 1
        mainStructureList.add(structured)
        mStructuredDataList.add(structured)

        // Selections are applied only after the adapter exists; setStructureData refreshes the
        // adapter when it is done.
        initStructuredData()

        if (isEdit){
            setStructureData(post?.carOptionsComforts,post?.carOptionsTechniques,post?.carOptionsSafety,post?.carOptionsExternalFittings,isEdit,post,mTemplet)
        }else{
            setStructureData(mTemplet?.carOptionsComforts,mTemplet?.carOptionsTechniques,mTemplet?.carOptionsSafety,mTemplet?.carOptionsExternalFittings,isEdit,post,mTemplet)
        }
    }

    private fun initStructuredData() {
        adapterSection = CarInspectionExpandableAdapter(this)
        _binding?.recyclerViewStructuredData?.adapter = adapterSection

        adapterSection?.setList(mainStructureList)
    }

    fun setStructureData(carOptionsComforts: TStructured?, carOptionsTechniques: TStructured?, carOptionsSafety: TStructured?, carOptionsExternalFittings: TStructured?,isEdit: Boolean,post: TPost? = null,templet: TTemplate? = null) {
        // An item ends up selected only if some id in the array matches it. Each mismatch clears
        // the flag, and a match sets it and stops the scan; for example, ids [5, 7] checked
        // against item 7 give false, then true. A null group or an empty array clears every flag
        // in section 0.
        carOptionsComforts?.subCategoryData.let { array->
            if (!array.isNullOrEmpty()){
                mStructuredDataList[0].subCategory?.forEach { structure->
                    for (item in array) {
                        if ((item?.id ?: 0) == structure.id){
                            structure.isSelected = true
                            break
                        }else{
                            structure.isSelected = false
                        }
                    }
                }
            }else{
                mStructuredDataList[0].subCategory?.forEach { structure->
                    structure.isSelected = false
                }
            }
        }

        // Same matching as above, applied to section 1.
        carOptionsTechniques?.subCategoryData.let { array->
            if (!array.isNullOrEmpty()){
                mStructuredDataList[1].subCategory?.forEach { structure->
                    for (item in array) {
                        if ((item?.id ?: 0) == structure.id){
                            structure.isSelected = true
                            break
                        }else{
                            structure.isSelected = false
                        }
                    }
                }
            }else{
                mStructuredDataList[1].subCategory?.forEach { structure->
                    structure.isSelected = false
                }
            }
        }

        carOptionsSafety?.subCategoryData.let { array->
            if (!array.isNullOrEmpty()){
                mStructuredDataList[2].subCategory?.forEach { structure->
                    for (item in array) {
                        if ((item?.id ?: 0) == structure.id){
                            structure.isSelected = true
                            break
                        }else{
                            structure.isSelected = false
                        }
                    }
                }
            }else{
                mStructuredDataList[2].subCategory?.forEach { structure->
                    structure.isSelected = false
                }
            }
        }

        carOptionsExternalFittings?.subCategoryData.let { array->
            if (!array.isNullOrEmpty()){
                mStructuredDataList[3].subCategory?.forEach { structure->
                    for (item in array) {
                        if ((item?.id ?: 0) == structure.id){
                            structure.isSelected = true
                            break
                        }else{
                            structure.isSelected = false
                        }
                    }
                }
            }else{
                mStructuredDataList[3].subCategory?.forEach { structure->
                    structure.isSelected = false
                }
            }
        }

        if (isEdit){
            // An empty post description leaves the text that setData already placed in the
            // description item.
            if (!TextUtils.isEmpty(post?.description ?: "")){
                val lastSubCategoryList = mStructuredDataList.map { it.subCategory }.last()
                if (!lastSubCategoryList.isNullOrEmpty())
                    lastSubCategoryList.first().also {
                        it.name = post?.description ?: ""
                    }
            }
        }else{
            // New posts start from the template's description_ar, or from an empty string when it
            // is missing.
            val lastSubCategoryList = mStructuredDataList.map { it.subCategory }.last()
            if (!lastSubCategoryList.isNullOrEmpty())
                lastSubCategoryList.first().also {
                    it.name = templet?.description_ar ?: ""
                }
        }

        adapterSection?.notifyDataSetChanged()
    }

    fun sendBtn() {
        // The description is the text of the first item in the last section, or empty when that
        // section has no items.
        val other = mStructuredDataList.map { it.subCategory }.last()
        var desc =""
        if (!other.isNullOrEmpty())
            other.first().also {
                desc = it.name ?: ""
            }

        // Works on a copy, so the stored params stay unchanged between presses.
        val params = params.toMutableMap()

        params["description"] = desc

        mStructuredDataList.forEachIndexed { i, item ->

            val name = when(i){
                0->{ "car_options_comforts" }
                1->{ "car_options_techniques" }
                2->{ "car_options_safety" }
                3->{ "car_options_external_fittings" }
                else->{""}
            }

            // Only the first four sections map to keys; the description section is skipped here.
            if(name.isEmpty()) return@forEachIndexed

            // Drops any key that contains the section name, ignoring case, such as
            // car_options_safety[0] entries in the incoming params, before writing fresh ones.
            params.entries.removeIf { it.key.contains(name, true) }

            var count = 0
            var isArrayEmpty = true
            item.subCategory.forEach {
                if (it.isSelected) {
                    // Indexes count only the selected items, with no gaps; for example, selected
                    // ids 3 and 9 give car_options_safety[0]=3 and car_options_safety[1]=9.
                    params[name + "[$count]"] = it.id.toString()
                    count++
                    isArrayEmpty = false
                }
            }

            if (isArrayEmpty) {
                // With nothing selected, the bare key is sent with an empty value instead.
                params[name] = ""
            }

        }

        callBack.onClickAddCar(params)
    }

    override fun onChecked(item: SubCategory) {
        mStructuredDataList.forEach { structure->
            for (subCategory in structure.subCategory) {
                if(item.id == subCategory.id){
                    // Id -2 marks the description item, so its text is copied instead of toggling
                    // a selection.
                    if (item.id!=-2L){
                        subCategory.isSelected = !subCategory.isSelected
                    }else{
                        subCategory.name = item.name ?: ""
                    }
                    break
                }
            }
        }
    }
}
