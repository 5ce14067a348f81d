/*
 * Builds intents and Compose activity-result launchers for picking documents, images and videos
 * and for capturing camera photos, then turns each result into a local file handed to a callback.
 * A launcher factory is registered during composition, and a matching intent factory (or a URI for
 * the camera) is what gets launched with it. Picked or captured content flows through
 * getFileFromUri, which copies the stream into the cache directory with the top-level extension
 * functions and drops empty or oversized images. The camera photo path depends on shared state:
 * createCameraImageUri must store the target URI in cameraTakeUri before the TakePicture launcher
 * runs, because the result handler reads it back from there.
 */
package com.eltaren.dealersApp.jetpack.helper.picker

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.rahul.media.main.MediaFactory
import com.rahul.media.utils.MediaUtility
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.helper.Util
import com.eltaren.dealersApp.jetpack.helper.extensions.displayToast
import com.eltaren.dealersApp.modules.app.MainApplication
import com.eltaren.dealersApp.utils.CustomVideoCamera.CameraActivity
import com.eltaren.dealersApp.utils.Utils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.graphics.ImageDecoder
import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class AppPicker {
    /**
     * All members live in the companion, so callers use them as static helpers and the two mutable
     * fields below are shared by every caller in the process.
     */
    companion object {

        /**
         * Maximum accepted image size in bytes: 1024 * 1024 * 24 = 25,165,824 (24 MiB);
         * getFileFromUri rejects any copied image longer than this.
         */
        private var imageSize = 1024 * 1024 * 24
        /**
         * Set by createCameraImageUri and read when the TakePicture result arrives; only one
         * pending capture can be tracked at a time, and the value is never cleared after use.
         */
        var cameraTakeUri: Uri? = null
        /**
         * Create a file picker intent to select any file type (image or application).
         * @return Intent for picking a file.
         */
        fun createFilePickerIntent(): Intent {
            return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/*"))
            }
        }

        /**
         * Create a file picker intent to select only image file type.
         * @return Intent for picking an image file.
         */
        fun createImagePickerIntent(): Intent {
            // Same document picker narrowed to images only; the result is a single content URI,
            // which newImageSinglePickerResultView2 can consume.
            return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
            }
        }

        /**
         * Create a file saver intent to save a file with a specified name.
         * @param fileName The name of the file.
         * @return Intent for saving a file.
         */
        fun createFileSaverIntent(fileName: String): Intent {
            // The user chooses the destination, and the returned URI is where the caller writes;
            // fileName is only the suggested title.
            return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "text/*"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }
        }

        @Composable
        fun videoPickerResultView(context: Context, callBack: (File?) -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> {
            // Only RESULT_OK is handled; a cancelled or failed result never invokes the callback.
            val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // Extract the video file using both options
                    val videoFile: Any? = it.data?.extras?.get("videoFile") // Option 1: Extras

                    // A File placed in the "videoFile" extra is passed through as is, with no size
                    // check; any other result falls back to the content URI in the intent data.
                    if(videoFile is File) {
                        callBack?.invoke(videoFile)
                    } else {
                        val videoUri: Uri? = it?.data?.data
                        if (videoUri != null) {
                            try {
                                context.contentResolver?.let {
                                    // If openInputStream returns null, neither branch runs and the
                                    // callback is not invoked.
                                    it.openInputStream(videoUri!!)?.let { inputStream ->
                                        val videoFile = Util.saveVideoToFile(context, inputStream)
                                        // A null file counts as length 0, so it passes the check
                                        // and the callback receives null; the toast shows the
                                        // limit in megabytes, e.g. a limit of 52,428,800 bytes is
                                        // shown as 50.0.
                                        if ((videoFile?.length() ?: 0L) > Utils.getVideoSize()) {
                                            Utils.showToast(context, "حجم الفيديو يجب ان يكون ${Utils.getVideoSize() / (1024 * 1024.0)} ميجا او اقل")
                                            callBack.invoke(null)
                                        } else {
                                            callBack.invoke(videoFile)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception raised while copying is shown as a toast and
                                // reported to the callback as null.
                                Utils.showToast(context, e.message)
                                callBack.invoke(null)
                            }
                        }
                    }
                }
            }

            return launcher
        }

        /**
         * Create a picker intent to select a video file.
         * @return Intent for picking a video.
         */
        fun createVideoFilePickerIntent(): Intent {
            // ACTION_PICK with a video type opens a gallery-style chooser whose result URI is read
            // by videoPickerResultView.
            return Intent(Intent.ACTION_PICK).apply {
                type = "video/*"
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*"))
            }
        }

        /**
         * Create an intent that opens the in-app video camera.
         * @param context The context used to build the intent.
         * @return Intent for recording a video.
         */
        fun createVideoCameraIntent(context: Context): Intent {
            // Explicit intent for the in-app recorder; its result is handled by
            // videoPickerResultView.
            return Intent(context, CameraActivity::class.java)
        }

        @Composable
        fun imagePickerResultView(callBack: (List<AppPickerFile>) -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> {
            val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // Reads the "all_path" list produced by the MediaFactory picker intents below;
                    // if that extra is missing, the loop is skipped and the callback still
                    // receives an empty list.
                    it.data?.let { data ->
                        var appFiles = ArrayList<AppPickerFile>()
                        // Each source path is copied into a fresh image file, the copy goes
                        // through Utils.checkReduceImg, and the untouched source path is kept as
                        // originalFilePath.
                        data.getStringArrayListExtra("all_path")?.forEach { path ->
                            val file = MediaUtility.createImageFile3(MainApplication.getInstance() as Context)
                            MediaUtility.copy(
                                File(path),
                                file
                            )
                            appFiles.add(
                                AppPickerFile(
                                    filePath = Utils.checkReduceImg(file.path),
                                    originalFilePath = path
                                )
                            )
                        }
                        callBack.invoke(appFiles)
                    }
                }
            }
            return launcher
        }

        /**
         * Create a gallery picker intent for images.
         * @param context The context used to build the intent.
         * @param pickLimit The maximum number of images to pick.
         * @param paths The already selected image paths.
         * @return Intent for picking images from the gallery.
         */
        fun createImagePickerIntent(context: Context, pickLimit: Int, paths: List<String>): Intent {
            // The paths already chosen are passed in so the picker can show them as selected, and
            // pickLimit caps the total count.
            val builder = MediaFactory.MediaBuilder(context)
                .enableHidePlate()
                .fromGallery()
                .setPickCount(pickLimit)
                .setPaths(ArrayList(paths))
                .doCropping()
            // The returned intent is meant for the launcher from imagePickerResultView, which
            // reads its "all_path" result.
            return MediaFactory.create().startJetPack(builder).pickerIntent
        }

        /**
         * Create a camera intent for taking images.
         * @param context The context used to build the intent.
         * @param pickLimit The maximum number of images to take.
         * @param paths The already selected image paths.
         * @return Intent for taking images with the camera.
         */
        fun createOpenCameraIntent(context: Context, pickLimit: Int, paths: List<String>): Intent {
            // Same builder as the gallery variant but sourced from the camera, so results also
            // arrive as "all_path" for imagePickerResultView.
            val builder = MediaFactory.MediaBuilder(context)
                .fromCamera()
                .enableHidePlate()
                .setPickCount(pickLimit)
                .setPaths(ArrayList(paths))
                .doCropping()

            return MediaFactory.create().startJetPack(builder).pickerIntent
        }

        @Composable
        fun cameraTakeImageResultView(context: Context, callBack: ((AppPickerFile) -> Unit)? = null): ManagedActivityResultLauncher<Uri, Boolean> {
            val scope = rememberCoroutineScope()
            // TakePicture writes to the URI given at launch and only reports success, so the
            // handler relies on cameraTakeUri matching the URI that was launched.
            val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) {
             if(it && cameraTakeUri != null) {
                  // Decoding, the MediaStore copy and the cache copy run on the IO dispatcher; the
                  // callback is switched back to Main.
                  scope.launch(Dispatchers.IO) {
                      cameraTakeUri?.let { uri ->
                          val originalBitmap =
                              context.createImageBitmap(uri)  // Open the original photo

                          // Save the original photo into the shared storage
                          originalBitmap?.let {
                              // A null bitmap skips everything, so the callback is not invoked.
                              val sharedImageUri = createImageExternalUri(context, originalBitmap)

                          // createImageExternalUri signals failure with Uri.EMPTY; takeIf turns
                          // that into null, so getFileFromUri returns immediately and no callback
                          // follows.
                          getFileFromUri(context, scope, sharedImageUri.takeIf { it != Uri.EMPTY }) { file ->
                              // Continue with image processing
                              file?.let {
                                  scope.launch(Dispatchers.Main) {
                                      callBack?.invoke(AppPickerFile(filePath = file.path, originalFilePath = file.path))
                                  }
                              }
                          }
                          }
                      }
                  }
              }
            }

            return launcher
        }

        /**
         * Must be called before launching the TakePicture launcher with the returned URI, since
         * storing it in cameraTakeUri is how the result handler finds the photo.
         */
        fun createCameraImageUri(context: Context): Uri {
             return ComposeFileProvider.getImageUri(context).apply {
                 cameraTakeUri = this
             }
         }

        @JvmStatic
        fun createImageExternalUri(context: Context, bitmap: Bitmap): Uri {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "image_ext_${System.currentTimeMillis()}")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

                // Save to gallery on android 10+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/photographer_app"
                    )
                }
            }

            // Declared outside the try so the catch block can delete a row that was inserted
            // before a later step failed.
            var sharedImageUri: Uri? = null

            return try {
                val contentResolver = context.contentResolver

                // Create the final empty image
                sharedImageUri =
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        ?: throw IOException("Failed to create new MediaStore record.")

                // use closes the stream even if compress throws; a null stream goes to the elvis
                // branch and becomes an IOException.
                contentResolver.openOutputStream(sharedImageUri)?.use {
                    /**
                     * Save bitmap to [sharedImageUri]
                     */
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it))
                        throw IOException("Failed to save bitmap.")
                } ?: throw IOException("Failed to open output stream.")

                sharedImageUri
            } catch (e: IOException) {
                // Delete the image
                sharedImageUri?.let { orphanUri ->
                    context.contentResolver.delete(orphanUri, null, null)
                }

                context.displayToast(e.message)

                // Uri.EMPTY is the failure marker that cameraTakeImageResultView filters out.
                Uri.EMPTY
            }
        }

        @Composable
        fun newImageSinglePickerResultView2(context: Context, callBack: ((AppPickerFile) -> Unit)? = null): ManagedActivityResultLauncher<Intent, ActivityResult> {
            val scope = rememberCoroutineScope()
            // A result without data is ignored; otherwise the single data URI is copied off the
            // main thread.
            val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                 scope.launch (Dispatchers.IO){
                     val uri = it.data?.data
                     // isImage keeps its default of true, so the picked content goes through the
                     // image size checks.
                     getFileFromUri(context, scope, uri) { file ->
                         // Continue with image processing
                         file?.let {
                             scope.launch(Dispatchers.Main) {
                                 callBack?.invoke(AppPickerFile(filePath = file.path, originalFilePath = file.path))
                             }
                         }
                     }
                 }
                }
            }
            return launcher
        }

        /**
         * Runs synchronously on the caller's thread and invokes the callback exactly once unless
         * uri is null. Toasts are posted to Main through scope. For example, a 30 MB image exceeds
         * 25,165,824 bytes, so it shows the size-limit toast and passes null.
         */
        private fun getFileFromUri(context: Context, scope: CoroutineScope, uri: Uri?, isImage: Boolean = true, callBack: (File?) -> Unit) {
            if (uri == null) return
            // Detect the MIME type
            val mimeType = Util.getMimeType(context, uri)

            // Open the input stream
            val inputStream = context.contentResolver.openInputStream(uri)

            // Invalid or too large images are reported and passed on as null
            val file = if(isImage) {
                 // Save the file from the input stream
                 val imageFile = context.createImageFileFromStream(inputStream, fileType = mimeType)
                 // A zero-length copy also covers a null input stream, since nothing was written
                 // to the file.
                 if (imageFile.length() <= 0) {
                     scope.launch(Dispatchers.Main) {
                         context.displayToast(context.getString(R.string.invalid_image))
                     }
                     null
                 } else if (imageFile.length() > imageSize) {
                     scope.launch(Dispatchers.Main) {
                         context.displayToast(context.getString(R.string.image_size_limit))
                     }
                     null
                 } else {
                     // The video branch below has no length or size check, so its file is passed
                     // on as is.
                     imageFile
                 }
            } else {
                 // Save the file from the input stream
                 context.createVideoFileFromStream(inputStream, fileType = mimeType)
             }

            callBack(file)
        }


    }
}

/**
 * Builds the name as "image_" + millis + "_." + fileType, e.g. millis 123 with "png" gives
 * "image_123_.png"; fileType comes from Util.getMimeType and falls back to "jpg" when null.
 */
@Throws(FileNotFoundException::class)
fun Context?.createImageFileFromStream(inputStream: InputStream?, fileType: String?): File {
    val timeStamp: String = System.currentTimeMillis().toString()
    val imageFileName = "image_" + timeStamp + "_" + "." + (fileType ?: "jpg")
    val image = File(this?.cacheDir, imageFileName.convertToEnglish())
    // The stream is opened before the try, and the finally block closes it even if the copy
    // throws; a null input leaves an empty file.
    val output: OutputStream = FileOutputStream(image)
    try {
        inputStream?.copyTo(output)
        output.flush()
    } finally {
        output.close()
    }
    return image
}
@Throws(FileNotFoundException::class)
fun Context?.createVideoFileFromStream(inputStream: InputStream?, fileType: String?): File {
    val timeStamp: String = System.currentTimeMillis().toString()
    // Same naming scheme as images with an "mp4" fallback, e.g. millis 123 and a null type give
    // "video_123_.mp4", written to the cache directory.
    val videoFileName = "video_" + timeStamp + "_" + "." + (fileType ?: "mp4")
    val video = File(this?.cacheDir, videoFileName.convertToEnglish())
    val output: OutputStream = FileOutputStream(video)
    try {
        inputStream?.copyTo(output)
        output.flush()
    } finally {
        output.close()
    }
    return video
}

/**
 * Decodes the full-size image at the URI, using ImageDecoder on API 28 and above and the older
 * MediaStore.Images.Media.getBitmap below that.
 */
fun Context.createImageBitmap(photoUri: Uri): Bitmap? {

    var bitmap: Bitmap? = null

    try {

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
        // Only IOException is caught; in that case the method returns null, and the camera path
        // treats null as a reason to stop.
        e.printStackTrace()
    }
    return bitmap
}
