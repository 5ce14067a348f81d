/*
 * Callback for reporting a SubCategory whose entered text changed.
 */
package com.eltaren.dealersApp.modules.car

import com.eltaren.dealersApp.models.SubCategory

interface OnCheckedChange {
    fun onChecked(item: SubCategory)
}
