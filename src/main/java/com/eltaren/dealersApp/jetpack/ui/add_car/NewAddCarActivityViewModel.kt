/*
 * Holds the Compose state for the add and edit car screens and fetches the key and request id for
 * a new post. getCreatePost collects the repository's result flow on the IO dispatcher. Successes
 * fill keyPost and postID, errors become toast events on eventFlow, and loading updates drive
 * showHideProgressState. A successful submit is handed to AddCarSubmitResultHandler, which gets
 * this view model and can change its state.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaren.dealersApp.jetpack.features.data.UIEvent
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info.AddCarSubmitResultHandler
import com.eltaren.dealersApp.models.ResponseStatuses
import com.eltaren.dealersApp.models.TImages
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.models.TStructured
import com.eltaren.dealersApp.modules.app.MainApplication
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.accompanist.pager.PagerState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class NewAddCarActivityViewModel @Inject constructor(
    @ApplicationContext private val application: Context,
    private val repository: AddPostRepository
) : ViewModel() {


    /**
     * Each of these fields is a Compose MutableState or snapshot map, so composables that read
     * them recompose when they are written. They are public and mutable, so screens and the result
     * handler can write them directly.
     */
    val mPostCreatedId: MutableState<Long> = mutableStateOf(0L)
    val postTitle: MutableState<String> = mutableStateOf("")
    var isSuccess: MutableState<Boolean> = mutableStateOf(false)
    var image: MutableState<TImages?> = mutableStateOf<TImages?>(null)
    var isEdit: MutableState<Boolean> = mutableStateOf(false)
    var keyPost: MutableState<String> = mutableStateOf("")
    var mPost: MutableState<TPost> = mutableStateOf(TPost())
    var postID: MutableState<Long> = mutableStateOf(0L)
    var featureImageID: MutableState<String?> = mutableStateOf<String?>(null)
    /**
     * Observable key/value map: Compose notices when entries are added, changed or removed, not
     * only when the map reference is replaced.
     */
    var params: SnapshotStateMap<String, String> = mutableStateMapOf<String, String>()
    var templateID: MutableState<Long> = mutableStateOf(0L)
    var carOptionsStructuredChanged: MutableState<Boolean> = mutableStateOf(false)
    var carOptionsComforts: MutableState<TStructured> = mutableStateOf(TStructured())
    var carOptionsTechniques: MutableState<TStructured> = mutableStateOf(TStructured())
    var carOptionsSafety: MutableState<TStructured> = mutableStateOf(TStructured())
    var carOptionsExternalFittings: MutableState<TStructured> = mutableStateOf(TStructured())
    var carOptionsDescription: MutableState<String?> = mutableStateOf<String?>(null)



    /**
     * With no replay and a spare buffer of five, emit never suspends. When the buffer is full, the
     * oldest pending event is dropped. Only collectors subscribed at the moment of emission
     * receive an event.
     */
    private val _eventFlow = MutableSharedFlow<UIEvent>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventFlow: SharedFlow<UIEvent> = _eventFlow.asSharedFlow()

    /**
     * Written both by ShowHieLoading results from the repository and by showHideLoading, so the
     * most recent writer wins.
     */
    private val _showHideProgressState = MutableStateFlow(false)

    val showHideProgressState: StateFlow<Boolean> = _showHideProgressState.asStateFlow()

    /**
     * The collection is launched into the IO coroutine's own scope, so it is a child of
     * viewModelScope and is cancelled when the view model is cleared. Calling this again starts a
     * second, independent collection.
     */
    fun getCreatePost() {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing dealer id is sent as the text "null"
            repository.getCreatePost((application as? MainApplication)?.sMyPrefs?.dealerId()?.get().toString())
                .onEach {
                    // onEach handles results one at a time, so a delay in one branch holds back
                    // every later result from the same flow.
                    when (it) {
                        is ApiResult.Success ->
                        {
                            // If the response has no data, the fields fall back to an empty key
                            // and id 0 rather than null, and Done is still emitted.
                            keyPost.value = it.data?.keyPost ?: ""
                            postID.value = it.data?.mPostRequestId ?: 0L
                            _eventFlow.emit(UIEvent.Done())
                        }

                        is ApiResult.Error -> {
                            // The error toast is emitted one second after the error arrives.
                            delay(1000)
                            _eventFlow.emit(UIEvent.ShowToast(it.message ?: "Unknown error"))
                        }

                        is ApiResult.ANError -> {
                            // The raw error body text is shown as the toast message when there is
                            // one.
                            delay(1000)
                            _eventFlow.emit(
                                UIEvent.ShowToast(
                                    it.anError?.errorBody ?: "Unknown error"
                                )
                            )
                        }

                        is ApiResult.ShowHieLoading -> {
                            _showHideProgressState.value = it.isLoading

                        }
                    }
                }.launchIn(this)
        }
    }



    /**
     * Lets screens toggle the same progress flag that the repository's loading results control.
     */
    fun showHideLoading(isShow : Boolean){
        _showHideProgressState.value = isShow
    }

    /**
     * The submit succeeded: see AddCarSubmitResultHandler (edit closes the screen, create moves
     * on to the success page).
     */
    fun onAddCarSuccess(
        context: Context,
        scope: CoroutineScope,
        pagerState: PagerState?,
        response: ResponseStatuses?,
        data: TPost?
    ) = AddCarSubmitResultHandler(this, context, scope, pagerState).invoke(response, data)

}
