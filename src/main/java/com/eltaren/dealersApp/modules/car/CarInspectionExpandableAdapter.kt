/*
 * Shows a two-level expandable list: Structured nodes are headers and SubCategory nodes are rows
 * with a checkbox or a free-text field. Both providers are registered in init, and getItemType
 * sends each node to a provider by its class. Row selection is kept in subCategoryList, one entry
 * per id, filled as rows are bound. Binding reads the checkbox state from that list, and a click
 * toggles it there. In this adapter, onCheckedChange is called only when the text of a -2L row
 * changes, not when a checkbox is clicked.
 */
package com.eltaren.dealersApp.modules.car

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.com.eltaren.new_screen.Base.expanded.BaseHeaderProvider
import app.com.eltaren.new_screen.Base.expanded.BaseItemProvider
import app.com.eltaren.new_screen.Base.expanded.ExpandViewType

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.models.Structured
import com.eltaren.dealersApp.models.SubCategory

class CarInspectionExpandableAdapter(val onCheckedChange: OnCheckedChange):
    BaseNodeAdapter() {
    /**
     * Keeps the first SubCategory bound for each id, and that entry holds the selection. Two nodes
     * with id 5 share one isSelected flag: the first one stored. The entry is not removed when the
     * node leaves the list.
     */
    var subCategoryList:MutableList<SubCategory> = mutableListOf()
    init {
        // The header row spans the full width, and the item provider uses the default span.
        addFullSpanNodeProvider(HeaderProvider())
        addNodeProvider(ItemProvider())
    }

    inner class HeaderProvider : BaseHeaderProvider<Structured>(R.layout.view_structured_head) {

        override fun bindData(helper: BaseViewHolder, item: Structured) {
            setArrowSpin(helper,item, isAnimate = true, R.id.iv_expand)
            helper.getView<TextView>(R.id.category_name).text=item.category
        }
    }
    inner class ItemProvider : BaseItemProvider<SubCategory>(R.layout.view_structured_item) {


        /**
         * Rebinds a possibly recycled row view, so every listener and visibility setting is reset
         * here.
         */
        override fun bindData(helper: BaseViewHolder, item: SubCategory) {
            Log.d("enter in item", item.toString())
            val subCategoryName=helper.getView<TextView>(R.id.sub_category_name)
            val checkmark=helper.getView<CheckBox>(R.id.check)
            val description=helper.getView<EditText>(R.id.description)
            val rlSubCategory=helper.getView<ConstraintLayout>(R.id.cl_sub_category)
            subCategoryName.text=item.name
            // This must run before isChecked. Because of it, the lookup always finds an entry, and
            // a new id starts as whatever isSelected the node already holds.
            addItem(item)
            checkmark.isChecked=isChecked(item)

            // Toggles the stored entry for this id, not the bound instance, then copies the new
            // state to the checkbox.
            checkmark.setOnClickListener {
                setCheck(item,true,checkmark)
            }
            // Free-text entry: the typed text becomes the item's name and is reported back
            (description.getTag(R.id.description) as? TextWatcher)?.let { description.removeTextChangedListener(it) }
            // Rows with id -2L swap the checkbox area for the EditText.
            if(item.id == -2L){
                description.visibility=View.VISIBLE
                rlSubCategory.visibility=View.GONE
                // The old watcher was removed and the new one is added after this line, so filling
                // the field does not report a change.
                description.setText(item.name)
                val watcher = object : TextWatcher{
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // Writes to the bound node, which may not be the instance stored in
                        // subCategoryList.
                        item.name = description.text.toString()
                        onCheckedChange.onChecked(item)
                    }

                }
                description.addTextChangedListener(watcher)
                // The watcher is stored on the view so the next bind of this recycled view can
                // remove it first.
                description.setTag(R.id.description, watcher)
            }else {
                description.visibility=View.GONE
                rlSubCategory.visibility=View.VISIBLE
            }
        }
        override fun itemViewType(): Int {
            // This matches the value getItemType returns for SubCategory nodes.
            return ExpandViewType.ITEM.ordinal
        }
    }

    /**
     * Finds the first stored entry with the same id and flips its isSelected. An id that is not
     * stored does nothing. The flag argument is not read.
     */
    private fun setCheck(item:SubCategory,flag:Boolean,checkmark: CheckBox){
        var itemIndex=-1
        for ((i,s) in subCategoryList.withIndex()){
            if (s.id==item.id){
               itemIndex=i
                break
            }
        }
        Log.d("set Checked item", "item id:${item.id} item index :${itemIndex}")
        if (itemIndex >=0 ){
            subCategoryList[itemIndex].isSelected = !subCategoryList[itemIndex].isSelected
            checkmark.isChecked=subCategoryList[itemIndex].isSelected
        }

    }
    /**
     * Adds the item only if no stored entry has its id, so duplicates keep the first instance.
     */
    private fun addItem(item: SubCategory){
        var itemIndex=-1
        for ((i,s) in subCategoryList.withIndex()){
            if (s.id==item.id){
                itemIndex=i
                break
            }
        }
        if (itemIndex < 0){
            subCategoryList.add(item)
        }
    }
    /**
     * Returns the stored entry's isSelected, or false when the id is not stored.
     */
    private fun isChecked(item: SubCategory):Boolean{
        var itemIndex=-1
        for ((i,s) in subCategoryList.withIndex()){
            if (s.id==item.id){
                itemIndex=i
                break
            }
        }
        Log.d("isChecked item", "item id:${item.id} item index :${itemIndex}")
        return if (itemIndex >= 0){
            subCategoryList[itemIndex].isSelected
        }else{
            false;
        }
    }
    /**
     * Structured nodes map to Header and SubCategory nodes map to ITEM, by enum ordinal. Any other
     * node yields -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when(data[position]) {
            is Structured -> {
                ExpandViewType.Header.ordinal
            }
            is SubCategory -> {
                ExpandViewType.ITEM.ordinal
            }
            else -> {
                -1
            }
        }
    }

}
