/*
 * Identifies each add-post screen, one constant per AddPostScreens object.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car

enum class AddPostScreenName {
    ExternalImagesScreenName,
    AddInfoScreenName,
    AddMoreInfoScreenName,
    SuccessScreenName
}
