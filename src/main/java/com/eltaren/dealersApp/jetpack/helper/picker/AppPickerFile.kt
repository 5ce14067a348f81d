/*
 * Holds a picked file's path and its original path, both nullable.
 */
package com.eltaren.dealersApp.jetpack.helper.picker

data class AppPickerFile(
    val filePath: String?,
    val originalFilePath: String?,
)
