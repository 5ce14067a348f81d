/*
 * Holds an optional numeric id and name, and prints as its name, or as an empty string when the
 * name is null, through toString.
 */
package com.eltaren.dealersApp.models

import android.os.Parcel
import android.os.Parcelable

data class WkalatModel(
    val id: Long? = null,
    val name: String? = null
) : Parcelable {

    override fun toString(): String {
        return name ?: ""
    }

    override fun describeContents(): Int {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

}
