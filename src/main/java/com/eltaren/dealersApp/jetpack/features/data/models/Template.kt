/*
 * Maps a JSON template, read by Jackson through the JsonProperty names, into a recursive tree. A
 * node can hold a list of child templates under "data" and nested templates for vehicle attributes
 * such as doors, engine type, fuel figures, gears, horse power and seats, along with its own id,
 * name, template id and type.
 */
package com.eltaren.dealersApp.jetpack.features.data.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class Template(

		@JsonProperty("data")
		val items: List<Template>?,

		@JsonProperty("doors")
		val doors: Template?,

		@JsonProperty("engine_type")
		val engineType: Template?,

		@JsonProperty("fuel_economy")
		val fuelEconomy: Template?,

		@JsonProperty("fuel_tank")
		val fuelTank: Template?,

		@JsonProperty("gear_speed")
		val gearSpeed: Template?,

		@JsonProperty("horse_power")
		val horsePower: Template?,

		@JsonProperty("seats")
		val seats: Template?,

		@JsonProperty("id")
		val id: Number?,

		@JsonProperty("name")
		val name: String?,

		@JsonProperty("template_id",)
		val templateId: Int?,

		@JsonProperty("type")
		val type: String?,
):Parcelable {
    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TODO("Not yet implemented")
    }
    /**
     * Compares all twelve properties in declaration order. Nested templates and the items list use
     * their own equals, so two trees are equal only when every level matches. id is compared
     * through Number.equals, so an Int 5 and a Long 5 are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Template) return false
        if (items != other.items) return false
        if (doors != other.doors) return false
        if (engineType != other.engineType) return false
        if (fuelEconomy != other.fuelEconomy) return false
        if (fuelTank != other.fuelTank) return false
        if (gearSpeed != other.gearSpeed) return false
        if (horsePower != other.horsePower) return false
        if (seats != other.seats) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (templateId != other.templateId) return false
        if (type != other.type) return false
        return true
    }
}
