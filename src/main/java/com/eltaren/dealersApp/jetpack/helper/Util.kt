/*
 * Gathers stateless helpers in one companion object: Compose pieces (a blocking loading dialog, an
 * empty-list message, a Coil image loader that hands its painter to a caller lambda), a toast
 * wrapper, extension and MIME lookups built on MimeTypeMap, a routine that copies a stream into a
 * new video file, and a picker for digit-grouping masks. The members keep no shared state and can
 * be called in any order; getIsImage builds on getExtension.
 */
package com.eltaren.dealersApp.jetpack.helper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.rahul.media.utils.MediaUtility
import com.eltaren.dealersApp.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

class Util {
    companion object {

        @Composable
        fun showProgress() {
            // The state starts true, and DialogProperties(false, false) turns off dismissal by
            // back press and by outside taps, so the dialog stays up for as long as the caller
            // keeps this composable in composition.
            val openDialog = remember { mutableStateOf(true) }
            if (openDialog.value)
                Dialog(onDismissRequest = {openDialog.value = false}, properties = DialogProperties(false, false)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(Modifier.padding(8.dp))
                        Text("Loading")
                    }
                }
        }

        @Composable
        fun EmptyListView(modifier: Modifier) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.no_data),
                    color = Color.Gray,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }

        @Composable
        fun LoadImage(
            url: String,
            @DrawableRes placeholder: Int = R.mipmap.no_image,
            @DrawableRes placeholder_error: Int = R.mipmap.no_image,
            loadImage: @Composable ((AsyncImagePainter) -> Unit)
        ) {
            val painter = rememberAsyncImagePainter(
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(data = if (url.startsWith("http")) url else "file://$url")
                    .size(Size.ORIGINAL) // Set the target size to load the image at.
                    .placeholder(placeholder)
                    .error(placeholder_error)
                    .build()
            )
            // The caller decides how the painter is drawn, for example by passing it to an Image
            // with its own modifier.
            loadImage(painter)
        }

        fun showToast(
            message: String?,
            context: Context
        ) {
            // Any exception thrown while building or showing the toast is printed and swallowed,
            // so callers never see a failure.
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun isArabic(): Boolean {
            return true
        }

        fun getIsImage(url: String): Boolean {
            // The "" + prefix turns a null lookup into the text "null", which lacks "image", so
            // unknown extensions give false. Dots are stripped because the fallback in
            // getExtension keeps the leading dot. For "a.png", "png" maps to "image/png", which
            // gives true.
            return ("" + MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(url).replace(".", ""))).lowercase(Locale.ROOT).contains("image")
        }

        fun getExtension(url: String): String {
            // The platform result has no dot. If it is empty, the text from the last dot onward is
            // taken with its dot, e.g. ".pdf". If there is no dot at all, the result is empty.
            // Lowercasing only locates the dot; the returned text keeps its case.
            var type = MimeTypeMap.getFileExtensionFromUrl(url)
            if (type.isNullOrEmpty()) {
                val dotIndex = url.lowercase().lastIndexOf(".")
                type = if (dotIndex >= 0) url.substring(dotIndex) else ""
            }
            return type
        }

        fun getMimeType(context: Context, uri: Uri): String? {
            // Both branches return a file extension, not a MIME type. For content URIs the
            // resolver's type is mapped back to an extension; other URIs take it from their path.
            return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                val mime: MimeTypeMap = MimeTypeMap.getSingleton()
                mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
            } else {
                MimeTypeMap.getFileExtensionFromUrl(
                    Uri.fromFile(File(uri.path ?: "")).toString()
                )
            }
        }

        fun getMimeType(filePath: String): String? {
            // The text after the last dot is used; with no dot, lastIndexOf gives -1 and the whole
            // path is looked up as the extension.
            val extension: String = filePath.substring(filePath.lastIndexOf(".") + 1)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }

        fun saveVideoToFile(context: Context, inputStream: InputStream): File? {
            val file: File?
            try {
                // The whole stream is read into memory, then written to the new file. The input
                // stream is not closed here, so the caller still owns it. Either I/O failure is
                // printed and gives null.
                file = MediaUtility.createVideoFileInternal(context)
                val data = inputStream.readBytes()
                val myOutput = FileOutputStream(file)
                try {
                    myOutput.write(data)
                    myOutput.flush()
                } finally {
                    myOutput.close()
                }
                return file
            } catch (e: FileNotFoundException) {
                e.printStackTrace()

            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        fun getCurrencyMaskFormat(
            value: String?
        ): String? {
            var value = value
            if (value == null) value = ""
            // Returns one # per character, with a comma every three from the right, so "12345"
            // gives "##,###". Inputs of ten or more characters all get the ten-digit pattern, and
            // null or empty input gives "".
            if (value.length >= 10) {
                return "#,###,###,###"
            } else if (value.length >= 9) {
                return "###,###,###"
            } else if (value.length >= 8) {
                return "##,###,###"
            } else if (value.length >= 7) {
                return "#,###,###"
            } else if (value.length >= 6) {
                return "###,###"
            } else if (value.length >= 5) {
                return "##,###"
            } else if (value.length >= 4) {
                return "#,###"
            } else if (value.length >= 3) {
                return "###"
            } else if (value.length >= 2) {
                return "##"
            } else if (value.length > 0) {
                return "#"
            }
            return ""
        }
    }
}
