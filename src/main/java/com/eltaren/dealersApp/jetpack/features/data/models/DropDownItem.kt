/*
 * One option of a drop-down list, with an id, an optional label and an optional color; two items
 * are equal only when all three fields match.
 */
package com.eltaren.dealersApp.jetpack.features.data.models

data class DropDownItem(
    val id: String?,
    val name: String? = null,
    val color: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropDownItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (color != other.color) return false
        return true
    }
}
