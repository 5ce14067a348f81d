/*
 * Holds the one video attached to a car post and drives its upload from selection to deletion. A
 * picked file, or an .mp4 found among an edited post's media, becomes an AddPostFile in a
 * StateFlow that the screen observes. startUploadFile hands that file to the repository. Progress,
 * success and failure then arrive as EventBus events on the main thread, and updateFileStatus
 * folds them back into the same state. The bus registration made in init is undone in onCleared,
 * and isEdit must be set before events arrive because it decides which id is stored on success.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video

import android.content.Context
import android.util.Log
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
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TImages
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper.OnUpdateVideoUploadStatus
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper.OnUpdateVideoUploadStatus.UpdateUploadStatusType
import com.eltaren.dealersApp.modules.user.UserControll
import com.eltaren.dealersApp.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileNotFoundException

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@HiltViewModel
class AddVideoScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    @Named("BASE_URL") val baseURL: String,

    private val repository: AddPostRepository,
) : ViewModel() {

	val isVideoInitFromEdit: MutableState<Boolean> = mutableStateOf(false)

	/**
	 * When true, a failure event is treated as expected, so error handling and the error toast are
	 * skipped.
	 */
	var cancelUpload: MutableState<Boolean> = mutableStateOf(false)

	/**
	 * Set by the screen when it starts an upload; the upload events are then handled for that
	 * mode.
	 */
	var isEdit: Boolean = false

	/**
	 * Registers at construction so that upload events reach this instance, and onCleared removes
	 * the registration.
	 */
	init {
		EventBusHelper.register(this)
	}

	/** The upload service's events, posted by GlobalRequestObserverDelegate. */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onUpdateVideoUploadStatus(event: OnUpdateVideoUploadStatus) = updateFileStatus(isEdit, event)

	override fun onCleared() {
		EventBusHelper.unregister(this)
	}

	/**
	 * Holds a single file rather than a list, and null means no video is selected.
	 */
	private val _selectedVideoFilesToUploadState = MutableStateFlow<AddPostFile?>(null)
	val selectedVideoFilesToUploadState: StateFlow<AddPostFile?> = _selectedVideoFilesToUploadState.asStateFlow()

	/**
	 * Wraps the flow's value so that each assignment here updates what the screen collects.
	 */
	private var selectedFilesToUploadState: AddPostFile?
		get() = _selectedVideoFilesToUploadState.value
		set(value) {
			_selectedVideoFilesToUploadState.value = value
		}

	fun updateFileStatus(
		isEdit: Boolean,
		event: OnUpdateVideoUploadStatus
	) {
		if (event.type === UpdateUploadStatusType.progress) {
			// Divides as floating point, so 2,500,000 of 10,000,000 bytes gives 0.25, and a zero
			// total gives Infinity or NaN rather than an exception.
			val progress = event.bytesWritten.toFloat() / event.totalSize.toLong()
			selectedFilesToUploadState?.progress = progress
			selectedFilesToUploadState?.fileUploadStatus = FileUploadStatus.Uploading
			val updatedFile: AddPostFile? = selectedFilesToUploadState
			updateFilesListContent(updatedFile)
		} else if (event.type === UpdateUploadStatusType.success) {
			try {
				val mapper = ObjectMapper()
				// Parses the raw response string, and mVideoInfo is then read as a map of string
				// values.
				val response = mapper.readValue(
					event.response,
					object : TypeReference<BaseResponses<Any>?>() {})
				// A response without a status gets the generic server-error toast, and so does any
				// parse or cast failure caught below.
				if (response?.mResponseStatus != null) {
					if (response.mResponseStatus.status &&
						response.mVideoInfo != null
					) {
						// If any of these entries is not a string, the cast throws and control
						// moves to the catch block.
						val videoId: String? = response.mVideoInfo["id"] as String?
						val videoScalar: String? = response.mVideoInfo["scalar"] as String?
						val path = response.mVideoInfo["path"] as String?
						Log.e("TestUploadVideo", "REsult:$videoId|$path")
						selectedFilesToUploadState?.progress = 0f
						selectedFilesToUploadState?.fileUploadStatus = FileUploadStatus.Uploaded
						// edited posts are referenced by the video id, new posts by its scalar key
						selectedFilesToUploadState?.id = if (isEdit) videoId else videoScalar
						// The stored path becomes the file reported by the event.
						selectedFilesToUploadState?.path = event.file
						updateFilesListContent(selectedFilesToUploadState)
					} else {
						Toast.makeText(context, response.mResponseStatus.message, Toast.LENGTH_LONG).show()
					}
				} else {
					Toast.makeText(context, "خطأ من السيرفر", Toast.LENGTH_LONG).show()
				}
			} catch (e: Exception) {
				e.printStackTrace()
				Toast.makeText(context, "خطأ من السيرفر", Toast.LENGTH_LONG).show()
			}
		} else if (event.type === UpdateUploadStatusType.fail) {
			val anError = event.anError
			if (!cancelUpload.value) {
				ErrorHandler.handle(anError, null)
				// A 401 code also clears the user's session after the toast.
				if (anError.errorCode == 401) {
					Toast.makeText(context, "يرجى إعادة تسجيل الدخول", Toast.LENGTH_LONG).show()
					UserControll.clearUserSeasion()
				} else {
					Toast.makeText(
						context,
						"حدث خطأ أثناء رفع الفيديو," + anError.localizedMessage + " body: " + anError.errorBody,
						Toast.LENGTH_LONG
					).show()
				}
			}
			// Passing null is ignored by updateFilesListContent, so after a failure the file keeps
			// its Uploading status and its last progress.
			updateFilesListContent(null)
		} else if (event.type === UpdateUploadStatusType.finish) {
		}
	}

	fun updateSelectedFilesToUpload(item: File?) {
		if (item != null) {
			// A new selection starts as ToUpload with no id, and it only gets an id from a
			// successful upload event.
			val file = AddPostFile(
				id = null,
				file = File(item.path ?: ""),
				path = item.path,
				fileUploadStatus = FileUploadStatus.ToUpload,
				progress = 0f,
			)
			selectedFilesToUploadState = file
		} else {
			selectedFilesToUploadState = null
		}
	}

	private fun updateFilesListContent(updateFile: AddPostFile?) {
		// Null leaves the current state unchanged, which is why the failure branch has no effect
		// on state.
		if (updateFile == null) return
		// StateFlow skips values equal to the current one, so reassigning a mutated instance does
		// not by itself promise a new emission.
		selectedFilesToUploadState = updateFile
	}

	fun startUploadFile(
		context: Context,
		isOnline: Boolean?,
		keyPost: String,
	) {
		try {
			val files = selectedFilesToUploadState
			// Only a ToUpload file starts an upload, so calls made while the file is Uploading or
			// Uploaded do nothing. Exceptions from doUpload are printed and swallowed.
			if (files != null && files.fileUploadStatus == FileUploadStatus.ToUpload) {
				doUpload(context, keyPost, files, isOnline)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	@Throws(FileNotFoundException::class, ClassNotFoundException::class)
	private fun doUpload(
		context: Context,
		keyPost: String,
		filesToUpload: AddPostFile,
		isOnline: Boolean?,
	) {
		// A true isOnline picks the online endpoint, and false or null picks the dealer temp-video
		// endpoint.
		val url = ((if (isOnline == true) baseURL + "online/upload-video-with-key"
		else baseURL + "dealer-post/upload-temp-video-with-key"))
		repository.uploadVideo(context, url, keyPost, filesToUpload, isOnline)
		// The file is marked Uploading right after it is handed to the repository, so a second
		// startUploadFile call skips it.
		filesToUpload.fileUploadStatus = FileUploadStatus.Uploading
		updateFilesListContent(filesToUpload)
	}

	fun onDeleteVideoClick(
		context: Context,
		addPostFile: AddPostFile?,
		isEdit: Boolean?,
		isOnline: Boolean?,
		callback: () -> Unit
	) {
		// Anything not yet uploaded, including a null file, is only cleared locally, with no
		// server call.
		if (addPostFile?.fileUploadStatus != FileUploadStatus.Uploaded) {
			callback.invoke()
			clearVideo()
		} else if (addPostFile.fileUploadStatus == FileUploadStatus.Uploaded) {
			CustomAlertDialog.showDialog(
				context,
				"هل أنت متأكد من أنك تريد حذف هذا الفيديو؟",
				"نعم",
				"إلغاء"
			) {
				(viewModelScope.launch(Dispatchers.IO) {
					callback.invoke()
					val params: HashMap<String, String> = HashMap<String, String>()
					// Online posts send is_online 1 with the key, edited posts send image_id, and
					// new posts send is_online 0 with the key. A missing id falls back to an empty
					// value.
					val request =
						if (isOnline == true) {
							params["is_online"] = "1"
							params["key"] = addPostFile.id ?: ""
							repository.deleteOnlineAddPostImage(params)
						} else {
							if (isEdit == true) {
								params["image_id"] = addPostFile.id ?: ""
								repository.deleteEditPostImage(params)
							} else {
								params["is_online"] = "0"
								params["key"] = addPostFile.id ?: ""
								repository.deleteAddPostImage(params)
							}
						}

					// The result flow is collected inside the launched coroutine. Success clears
					// the video, and errors show a toast on the main dispatcher.
					request.onEach { result ->
						when (result) {
							is ApiResult.ShowHieLoading -> {
							}
							is ApiResult.Success -> {
								clearVideo()
							}
							is ApiResult.Error -> {
								viewModelScope.launch(Dispatchers.Main) {
									Utils.showToast(
										context,
										result.message ?: "error when delete video"
									)
								}
							}
							else -> {}
						}
					}.launchIn(this)
				})
			}
		}
	}

	internal fun clearVideo() {
		selectedFilesToUploadState = null
	}

	@Throws(FileNotFoundException::class, ClassNotFoundException::class)
	fun onRetryToUploadImageClick(it: AddPostFile, postID: String?, keyPost: String, isEdit: Boolean?, isOnline: Boolean?) {
		// Resets the current state to ToUpload with zero progress, while the upload itself uses
		// the passed item.
		selectedFilesToUploadState?.fileUploadStatus = FileUploadStatus.ToUpload
		selectedFilesToUploadState?.progress = 0f
		updateFilesListContent(selectedFilesToUploadState)
		doUpload(context, keyPost, it, isOnline)
	}

	fun initVideoFromEdit(filesFromEdit: List<TImages>) {
		var item: AddPostFile? = null
		// Each .mp4 entry overwrites item, so the last match wins and its list index becomes its
		// position. If no entry matches, the current state stays as it was.
		filesFromEdit.forEachIndexed { index, build ->
			if (!build.url.isNullOrEmpty() && (build.url.contains(".mp4", ignoreCase = true))) {
				item = AddPostFile(
					build.id.toString(),
					build.url,
					null,
					file = null,
					progress = 0f,
					position = index,
					fileUploadStatus = FileUploadStatus.Uploaded,
				)
			}
		}
		if (item != null) {
			selectedFilesToUploadState = item

		}
	}
}
