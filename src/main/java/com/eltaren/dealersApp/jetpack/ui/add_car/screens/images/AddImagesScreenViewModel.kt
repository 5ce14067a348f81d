/*
 * Holds the image list for a car post in a StateFlow that the image grid observes, and drives each
 * image through picking, uploading, featuring and deleting. Picks enter as ToUpload entries;
 * uploads go through the repository (or arrive as event-bus events in updateFileStatus), and their
 * callbacks set each entry's status, progress, server id and featured flag. Every change is
 * written back through updateFilesListContent or a fresh list so the flow emits. The isEdit flag
 * picks the upload and delete endpoints and which server id an entry keeps, and initImageFromEdit
 * seeds the list with already uploaded images.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.eltaren.dealersApp.ErrorHandler
import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile
import com.eltaren.dealersApp.jetpack.features.data.models.FileUploadStatus
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository
import com.eltaren.dealersApp.jetpack.helper.native_.CustomAlertDialog
import com.eltaren.dealersApp.jetpack.helper.picker.AppPickerFile
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TImages
import com.eltaren.dealersApp.modules.app.MainApplication
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper.OnUpdateImageUploadStatus
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper.OnUpdateImageUploadStatus.UpdateUploadStatusType
import com.eltaren.dealersApp.modules.user.UserControll
import com.eltaren.dealersApp.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AddImagesScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val repository: AddPostRepository
) : ViewModel() {
    val isImagesInitFromEdit: MutableState<Boolean> = mutableStateOf(false)
    /**
     * All writes go through the private selectedFilesToUploadState setter. Because a StateFlow
     * skips a value equal to the current one, changing an entry's fields in place emits nothing
     * until a new list is assigned.
     */
    private val _selectedExternalFilesToUploadState = MutableStateFlow<List<AddPostFile>>(
        emptyList()
    )
    val selectedExternalFilesToUploadState: StateFlow<List<AddPostFile>> =
        _selectedExternalFilesToUploadState.asStateFlow()
    /**
     * The list as the grid shows it, newest pick first.
     */
    private var selectedFilesToUploadState: List<AddPostFile>
        get() = _selectedExternalFilesToUploadState.value
        set(value) {
            _selectedExternalFilesToUploadState.value = value
        }


    fun updateFileStatus(
        isEdit: Boolean,
        event: OnUpdateImageUploadStatus,
        callback: ((String?) -> Unit)? = null
    ) {
        if (event.type == UpdateUploadStatusType.progress) {
            // Fraction of the upload done, e.g. 512 of 2048 bytes gives 0.25. With a totalSize of
            // 0 the float division yields NaN or Infinity rather than throwing.
            val progress: Float = event.bytesWritten.toFloat() / event.totalSize.toLong().toFloat()
            // Entries are matched by path against event.file. With no match every ?. step is
            // skipped and updateFilesListContent returns early.
            val updateFile = selectedFilesToUploadState.firstOrNull { it.path == event.file }
            updateFile?.progress = progress
            updateFile?.fileUploadStatus = FileUploadStatus.Uploading
            updateFilesListContent(updateFile)
        } else if (event.type == UpdateUploadStatusType.success) {
          //success
            try {
                // Parses the raw response body. A malformed body throws here, and the catch below
                // marks the entry as failed.
                val objectMapper = ObjectMapper()
                val responseType = object : TypeReference<BaseResponses<Any>>() {}
                val rmCurrent: BaseResponses<Any>? =
                    objectMapper.readValue(event.response, responseType)
                // Success needs a response status, a true status flag and a non-null image info
                // map. Anything else only shows a toast.
                if (rmCurrent?.mResponseStatus != null && rmCurrent.mResponseStatus.status && rmCurrent.mImageInfo != null) {
                    val imageKey: String?
                    val imageId: String?
                    if (rmCurrent.mImageInfo.containsKey("key"))
                        // The cast throws ClassCastException if the map holds a non-string value,
                        // which also lands in the catch block.
                        imageKey = rmCurrent.mImageInfo["key"] as String?
                    else
                        imageKey = null
                    if (rmCurrent.mImageInfo.containsKey("image_id"))
                        imageId = rmCurrent.mImageInfo["image_id"] as String?
                    else
                        imageId = null
                    val updateFile = selectedFilesToUploadState.firstOrNull { it.path == event.file }
                    updateFile?.progress = 0.0f
                    updateFile?.fileUploadStatus = FileUploadStatus.Uploaded
                    // prefer the image id when editing, the temp key otherwise, falling back to the other one
                    updateFile?.id = if (isEdit) imageId ?: imageKey else imageKey ?: imageId
                    updateFile?.path = event.file
                    // The first uploaded image becomes featured when none is. The callback fires
                    // only in that case, with the image id when editing or the temp key otherwise.
                    if (getFeatureImage() == null) {
                        updateFile?.isFeatured = true
                      //callback
                        callback?.invoke(if (isEdit) imageId else imageKey)
                    }
                    updateFilesListContent(updateFile)
                } else {
                    // On a refused response the entry keeps whatever status it had. Only a toast
                    // is shown, with the server message or a fixed text.
                    if (rmCurrent?.mResponseStatus != null) Toast.makeText(
                        context,
                        rmCurrent.mResponseStatus?.message,
                        Toast.LENGTH_LONG
                    ).show()
                    else Toast.makeText(context, "خطأ من السيرفر", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A null event.file marks nothing.
                event.file?.let { setUploadFailed(it) }
            }
        }
        else if (event.type == UpdateUploadStatusType.fail) {
            //fail
            val errorModal = event.anError
            ErrorHandler.handle(errorModal, null)
            val updateFile = selectedFilesToUploadState.firstOrNull { it.path == event.file }
            updateFile?.progress = 0.0f
            updateFile?.fileUploadStatus = FileUploadStatus.Fail
            updateFilesListContent(updateFile)
            // An HTTP 401 clears the stored user session. Any other error code shows the retry
            // hint instead.
            if (errorModal.errorCode == 401) {
                Toast.makeText(context, "يرجى إعادة تسجيل الدخول", Toast.LENGTH_LONG).show()
                UserControll.clearUserSeasion()
                //signout
            } else {
                Toast.makeText(
                    context,
                    "حدث خطأ أثناء رفع الصورة,اضغط على الصورة الغير مرفعة لاعادة رفعها",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        else if (event.type == UpdateUploadStatusType.finish) {
            //finish
        }
    }

    /**
     * Entries seeded by initImageFromEdit have a null originalPath, so only locally picked files
     * appear here.
     */
    fun getOriginalSelectedFilesPath() =
        selectedFilesToUploadState.filter { it.originalPath != null }
            .map { it.originalPath.orEmpty() }

    /**
     * New picks whose originalPath already matches an existing entry are dropped. Duplicates
     * within one pick are kept. New entries go before the existing ones. A null pick adds nothing
     * but still reassigns the current list.
     */
    fun updateSelectedFilesToUpload(selectedFilesToUpload: List<AppPickerFile>?) {
        val currentSelected =
            selectedFilesToUploadState.toMutableList()
        var filesForUi: MutableList<AddPostFile> = mutableListOf()
        val filesToUpload: List<AppPickerFile>?
        filesToUpload = if (currentSelected.isNotEmpty()) {
            //check if selected file already exists in current list to avoid duplication
            selectedFilesToUpload?.filter { file ->
                var isNew = true
                if (currentSelected.isNotEmpty())
                    // Compares against the picker's original path. Entries from edit have a null
                    // originalPath, so a pick whose originalFilePath is also null matches them and
                    // is dropped.
                    isNew = currentSelected.none { it.originalPath == file.originalFilePath }
                isNew
            }
        } else selectedFilesToUpload
        if (filesToUpload != null) {
            for (file in filesToUpload) {
                // A null filePath yields File(""), and the entry still starts as ToUpload with
                // zero progress.
                val filesForUiTemp = AddPostFile(
                    id = null,
                    path = file.filePath,
                    originalPath = file.originalFilePath,
                    file = File(file.filePath.orEmpty()),
                    fileUploadStatus = FileUploadStatus.ToUpload,
                    progress = 0.0f
                )
                filesForUi.add(filesForUiTemp)
            }
        }
        //add new selected files to current list
        currentSelected.let { filesForUi.addAll(it) }
        //update state
        selectedFilesToUploadState = filesForUi
    }

    fun startUploadFile(
        context: Context,
        postID: String?,
        isEdit: Boolean?,
        callback: ((String?) -> Unit)? = null
    ) {
        // Only ToUpload entries are sent, and each one gets its own coroutine through doUpload.
        // Uploading, Uploaded and Fail entries are skipped, so failed files go through
        // onRetryToUploadImageClick instead.
        selectedFilesToUploadState.filter { it.fileUploadStatus == FileUploadStatus.ToUpload }
            .forEach { doUpload(context, it, isEdit, postID) { url -> callback?.invoke(url) } }
    }

    private fun doUpload(
        context: Context,
        filesToUpload: AddPostFile,
        isEdit: Boolean?,
        postID: String?,
        callback: ((String?) -> Unit)? = null
    ) {
        // Editing uploads straight to the post. Otherwise the file goes to the temp endpoint and
        // the server returns a key.
        val url = if (isEdit == true) "dealer-post/upload-image" else "dealer-post/upload-temp-image"
        viewModelScope.launch(Dispatchers.IO) {

            // Entries without a local File, such as those seeded from edit, start no upload.
            filesToUpload.file?.let { file ->
                repository.uploadPostImage(
                    postID = postID.orEmpty(),
                    file = file,
                    url = url,
                    onProgressCallBack = { progress, filePath ->
                        val updateFile =
                            selectedFilesToUploadState.firstOrNull { it.path == filePath }
                        updateFile?.progress = progress
                        updateFile?.fileUploadStatus = FileUploadStatus.Uploading
                        updateFilesListContent(updateFile)
                    },
                    onSuccessCallBack = { result, filePath ->
                        viewModelScope.launch(Dispatchers.Main) {
                            if (result?.mResponseStatus != null) {
                                if (result.mResponseStatus.status) {
                                    // Same preference as updateFileStatus: image_id then key when
                                    // editing, key then image_id otherwise.
                                    val imageId = if (isEdit == true)
                                        result.mImageInfo["image_id"] as String? ?: result.mImageInfo["key"] as String?
                                    else
                                        result.mImageInfo["key"] as String? ?: result.mImageInfo["image_id"] as String?
                                    val updateFile =
                                        selectedFilesToUploadState.firstOrNull { it.path == filePath }
                                    updateFile?.fileUploadStatus = FileUploadStatus.Uploaded
                                    updateFile?.progress = 0.0f
                                    updateFile?.fileUploadStatus = FileUploadStatus.Uploaded
                                    updateFile?.id = imageId
                                    updateFile?.path = filePath
                                    // As in updateFileStatus, the first uploaded image is featured
                                    // when none is. Only then does the callback receive its id.
                                    if (getFeatureImage() == null) {
                                        updateFile?.isFeatured = true
                                        callback?.invoke(imageId)
                                    }
                                    updateFilesListContent(updateFile)
                                } else {
                                    // The server answered but refused the file. The tile switches
                                    // to Fail and the server message is shown.
                                    setUploadFailed(filePath)
                                    Toast.makeText(
                                        context,
                                        result.mResponseStatus?.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                // There was no response status at all, so the entry is marked
                                // failed with a fixed message.
                                setUploadFailed(filePath)
                                Toast.makeText(
                                    context,
                                    "خطأ من السيرفر",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    },
                    onFailCallBack = { error, filePath ->
                        viewModelScope.launch(Dispatchers.Main) {
                            // A transport or API error marks the entry failed and shows the error
                            // message or a default text.
                            setUploadFailed(filePath)
                            Utils.showToast(context, error.message ?: "error when add/edit post")
                        }
                    })
            }
        }
    }

    /**
     * A refused or failed upload shows the tile's retry button.
     */
    private fun setUploadFailed(filePath: String) {
        val updateFile = selectedFilesToUploadState.firstOrNull { it.path == filePath }
        updateFile?.progress = 0.0f
        updateFile?.fileUploadStatus = FileUploadStatus.Fail
        updateFilesListContent(updateFile)
    }

    /**
     * Looks in the given list, or in the current state when none is passed. Both the null and the
     * false flag count as not featured.
     */
    private fun getFeatureImage(files: List<AddPostFile>? = null): AddPostFile? {
        return if (files == null) selectedFilesToUploadState.firstOrNull { it.isFeatured == true } else
            files.firstOrNull { it.isFeatured == true }
    }

    fun onSetFeatureImageClick(it: AddPostFile) {
        // map is used only for its side effect of clearing every flag in place, and its result is
        // discarded.
        selectedFilesToUploadState.map {
            it.isFeatured = false
        }
        // The clicked entry is found by path and marked featured. Only that entry is replaced with
        // a copy, which triggers the emission.
        val featureImage = selectedFilesToUploadState.firstOrNull { file -> file.path == it.path }
        featureImage?.isFeatured = true
        updateFilesListContent(featureImage)
    }

    /**
     * Entries still waiting to upload are removed locally. Uploaded ones need confirmation and a
     * server delete first. Uploading and failed entries are left as they are.
     */
    fun onDeleteImageClick(context: Context, addPostFile: AddPostFile, isEdit: Boolean?, onDeleted: ((String?) -> Unit)? = null) {
        if (addPostFile.fileUploadStatus == FileUploadStatus.ToUpload) {
            clearImage(addPostFile)
        } else if (addPostFile.fileUploadStatus == FileUploadStatus.Uploaded) {
            // The count includes entries of every status, so one uploaded image plus a pending
            // pick still passes this check.
            if (selectedFilesToUploadState.size <= 1 && isEdit == true) {
                Toast.makeText(
                    context,
                    "هذا الاعلان يمتلك حاليا صورة واحدة , لتقوم بحذف هذه الصورة قم برفع صورة أخرى",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            CustomAlertDialog.showDialog(
                context,
                "هل أنت متأكد من أنك تريد حذف هذه الصورة؟",
                "نعم",
                "إلغاء"
            ) {
                // Editing deletes by image_id. A new post deletes by the temp key stored in id,
                // together with the constant is_online flag.
                viewModelScope.launch(Dispatchers.IO) {
                    repository.run {
                        (if (isEdit == true)
                            deleteEditPostImage(hashMapOf<String, String>().apply {
                                put("image_id", addPostFile.id.orEmpty())
                            })
                        else
                            deleteAddPostImage(hashMapOf<String, String>().apply {
                                put("is_online", "0")
                                put("key", addPostFile.id.orEmpty())
                            })).onEach { result ->
                            when (result) {
                                is ApiResult.Success -> {
                                    //data deleted successfully
                                    clearImage(addPostFile)
                                    // Reports the featured image's id after removal, or null when
                                    // the list is now empty.
                                    onDeleted?.invoke(getFeatureImage()?.id)
                                }

                                is ApiResult.Error -> {
                                    // Error toasts need the main thread, so they are posted back
                                    // to Main.
                                    viewModelScope.launch(Dispatchers.Main) {
                                        Utils.showToast(
                                            context,
                                            result.message ?: "error when delete image"
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }.launchIn(this@launch)
                    }
                }
            }
        }
    }

    /**
     * Entries are matched by id here, or by path when the id is null. If the removed entry was the featured one, the
     * first remaining entry becomes featured, so an image stays featured whenever any are left.
     */
    internal fun clearImage(addPostFile: AddPostFile) {
        // With a non-null id every entry with that id is removed, including ones with other paths.
        // With a null id every entry sharing its path is removed. Entries with a null id survive
        // an id match.
        val clearFromList = selectedFilesToUploadState.filter { if (addPostFile.id == null) it.path != addPostFile.path else it.id != addPostFile.id }.toList()
        if (getFeatureImage(clearFromList) == null) {
            // Worked case: removing featured A from [A, B, C] makes B featured. Removing the last
            // entry leaves the empty list unchanged.
            clearFromList.getOrNull(0)?.isFeatured = true
        }
        this@AddImagesScreenViewModel.selectedFilesToUploadState =
            clearFromList
    }

    fun onRetryToUploadImageClick(it: AddPostFile, postID: String?, isEdit: Boolean?, callback: ((String?) -> Unit)? = null) {
        // Resets the listed entry so the tile leaves its failed state before the new attempt.
        val updataFile = selectedFilesToUploadState.firstOrNull { file -> file.path == it.path }
        updataFile?.fileUploadStatus = FileUploadStatus.ToUpload
        updataFile?.progress = 0.0f
        updateFilesListContent(updataFile)
        // Uploads through the injected application context. doUpload reads the File from the
        // clicked object, and the callbacks then find the list entry by path.
        doUpload(context, it, isEdit, postID, callback)
    }

    /**
     * Entries are keyed by path. The updated file keeps its place and is stored as a copy, so the
     * new list differs from the last one and the grid redraws. A null file leaves the state
     * untouched.
     */
    internal fun updateFilesListContent(updateFile: AddPostFile?) {
        if (updateFile == null) {
            return
        }
        // Every entry sharing the path is replaced by a copy of the same object.
        selectedFilesToUploadState = selectedFilesToUploadState.map { if (it.path == updateFile.path) updateFile.copy() else it }
    }

    /**
     * An empty list shows a toast and reports false with 0. Any entry, whatever its upload status,
     * reports true with null.
     */
    fun checkImagesValidation(callback: (Boolean, Int?) -> Unit) {
        if (selectedFilesToUploadState.isEmpty()) {
            Toast.makeText(context, "يجب أن يكون هناك صورة واحدة على الأقل", Toast.LENGTH_LONG)
                .show()
            callback.invoke(false, 0)
        } else {
            callback.invoke(true, null)
        }
    }

    fun canAddImages(): Boolean {
        // The limit is read from stored preferences on each call and compared with every entry,
        // including failed and pending ones.
        val maxImages = MainApplication.getInstance().sMyPrefs.max_upload_photos().get()
        if (selectedFilesToUploadState.size >= maxImages) {
            Toast.makeText(
                context,
                "الحد الأقصى المسموح به هو $maxImages صور",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    fun getImagePickLimit(): Int {
        var currUploadedImages = 0
        if (selectedFilesToUploadState.isNotEmpty()) {
            selectedFilesToUploadState.forEach {
                // Only remote entries count, and the https test is already covered by the http
                // prefix. Worked case: a limit of 10 with 3 URL paths and 2 local picks returns 7.
                // More URLs than the limit give a negative result.
                if (it.path?.startsWith("http") == true || it.path?.startsWith("https") == true)
                    currUploadedImages += 1
            }
        }
        return MainApplication.getInstance().sMyPrefs.max_upload_photos()
            .get() - currUploadedImages
    }

    /**
     * Replaces the whole list rather than merging. Each server image becomes an Uploaded entry
     * whose id is the server id as text and whose path is its URL, featured when is_featured
     * equals 1.
     */
    fun initImageFromEdit(filesFromEdit: List<TImages>) {
        val initFiles = mutableListOf<AddPostFile>()
        filesFromEdit.forEach {
            val mFile = AddPostFile(
                id = it.id.toString(),
                path = it.url,
                originalPath = null,
                file = null,
                fileUploadStatus = FileUploadStatus.Uploaded,
                progress = 0.0f,
                isFeatured = it.is_featured == 1
            )
            initFiles.add(mFile)
        }
        selectedFilesToUploadState = initFiles
    }

}
