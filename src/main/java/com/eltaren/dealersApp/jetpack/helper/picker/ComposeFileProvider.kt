/*
 * Creates an empty JPEG file under the app cache's images folder and hands back a content URI for
 * it, served by this FileProvider subclass configured from provider_paths. The authority passed to
 * getUriForFile has to match this provider's declared authority, or FileProvider rejects the file.
 */
package com.eltaren.dealersApp.jetpack.helper.picker

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ComposeFileProvider : FileProvider(
    R.xml.provider_paths
){
    companion object {
        fun getImageUri (context: Context): Uri{
            // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
                Date()
            )
            val imageFilePath = File(context.cacheDir, "images")
            // createTempFile fails if the folder is missing, so it is created first.
            imageFilePath.mkdirs()
            val imageFileName = ("JPEG_" + timeStamp).convertToEnglish()
            // Random digits appended by createTempFile keep two captures in the same second apart.
            val imageFile = File.createTempFile(imageFileName, ".jpg", imageFilePath)
            imageFile.deleteOnExit()

            return FileProvider.getUriForFile(context, "com.eltaren.dealersApp.provider", imageFile)
        }
    }
}
