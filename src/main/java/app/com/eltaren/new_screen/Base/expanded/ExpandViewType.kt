/*
 * Row kinds for the expandable list; BaseHeaderProvider uses Header's ordinal as its view type.
 */
package app.com.eltaren.new_screen.Base.expanded

enum class ExpandViewType(type:Int) {
    Header(1),
    ITEM(2),
    INSPECTION(3)
}
