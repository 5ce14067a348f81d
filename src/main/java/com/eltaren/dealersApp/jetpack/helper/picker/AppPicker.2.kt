package com.eltaren.dealersApp.jetpack.helper.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies the whole stream into a new cache file and returns it. A null stream leaves the file
 * empty.
 */
@Throws(FileNotFoundException::class)
fun Context?.createImageFileFromStream(inputSteam: InputStream?, fileType: String?): File {
    val timeStamp: String = System.currentTimeMillis().toString()
    // A missing type falls back to jpg, e.g. time 1234 gives "image_1234_.jpg".
    val imageFileName = "image_" + timeStamp + "_" + "." + (fileType ?: "jpg")
    val image = File(this?.cacheDir, imageFileName.convertToEnglish())
    val output: OutputStream = FileOutputStream(image)
    try {
        inputSteam?.copyTo(output)
        output.flush()
    } finally {
        output.close()
    }
    return image
}
/**
 * Same as the image variant, but a missing type falls back to mp4.
 */
@Throws(FileNotFoundException::class)
fun Context?.createVideoFileFromStream(inputSteam: InputStream?, fileType: String?): File {
    val timeStamp: String = System.currentTimeMillis().toString()
    val videoFileName = "video_" + timeStamp + "_" + "." + (fileType ?: "mp4")
    val video = File(this?.cacheDir, videoFileName.convertToEnglish())
    val output: OutputStream = FileOutputStream(video)
    try {
        inputSteam?.copyTo(output)
        output.flush()
    } finally {
        output.close()
    }
    return video
}

fun Context.createImageBitmap(photoUri: Uri): Bitmap? {

    var bitmap: Bitmap? = null

    try {

        // API 28 and up decode through ImageDecoder. Older levels use MediaStore.
        if (Build.VERSION.SDK_INT > 27) {
            val source = ImageDecoder.createSource(
                contentResolver,
                photoUri
            )
            bitmap = ImageDecoder.decodeBitmap(source)
        }

        else {
            bitmap =
                MediaStore.Images.Media.getBitmap (
                    contentResolver,
                    photoUri
                )
        }

    } catch (e: IOException) {
        // The IOException is only printed, so the caller gets null.
        e.printStackTrace()
    }
    return bitmap
}
