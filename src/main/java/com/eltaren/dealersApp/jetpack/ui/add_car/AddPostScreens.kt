/*
 * Pairs each add-post screen with the title shown to the user and its enum identifier.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car

sealed class AddPostScreens(val title: String, val screenName: AddPostScreenName) {
    object ExternalImagesScreen: AddPostScreens(
        "صور السيارة",
        AddPostScreenName.ExternalImagesScreenName
    )
    object AddInfoScreen: AddPostScreens(
        "إضافة مواصفات السيارة",
        AddPostScreenName.AddInfoScreenName
    )
    /**
     * Shares its title with AddInfoScreen, so compare screenName, not title, to tell them apart.
     */
    object AddMoreInfoScreen: AddPostScreens(
        "إضافة مواصفات السيارة",
        AddPostScreenName.AddMoreInfoScreenName
    )
    object SuccessScreen: AddPostScreens(
        "تم",
        AddPostScreenName.SuccessScreenName
    )
}
