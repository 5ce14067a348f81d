/*
 * A LinearLayout that inflates a video player layout, attaches a controller built by initPlayer
 * during construction, and lets callers load a URL through setData. setData drives a play overlay:
 * it is visible while the player is idle, hidden in any other state, and tapping it starts
 * playback. Passing null releases the player and leaves the overlay visible but without a click
 * action.
 */
package com.eltaren.dealersApp.jetpack.helper.native_

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.ErrorView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videocontroller.component.VodControlView
import com.dueeeke.videoplayer.player.VideoView
import com.eltaren.dealersApp.databinding.ViewVideoPlayerBinding

class PlayerVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {

    private var _binding: ViewVideoPlayerBinding? = null
    var callBack: PlayerVideoView? = null

    init {
        // Passing true attaches the inflated layout inside this view, and the controller is set
        // right after, once videoView exists.
        _binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context),this@PlayerVideoView,true)

        _binding?.videoView?.setVideoController(this@PlayerVideoView.initPlayer(context))

        callBack?.let {
            this.callBack = it
        }
    }

    fun setData(
        mFileUri: String?
    ) {
        if (mFileUri != null) {
            // Releasing first stops any earlier playback before the new URL is set.
            _binding?.videoView?.release()
            _binding?.videoView?.setUrl(mFileUri)
            _binding?.videoView?.setOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
                // Overlay visibility follows player state: it is shown in STATE_IDLE and hidden in
                // every other state.
                override fun onPlayStateChanged(playState: Int) {
                    if (playState == VideoView.STATE_IDLE) {
                        _binding?.playContainer?.visibility = VISIBLE
                    } else if (playState != VideoView.STATE_IDLE) {
                        _binding?.playContainer?.visibility = GONE
                    }
                }
            })
            _binding?.playContainer?.setOnClickListener {
                // A tap only starts playback when the player is not already playing.
                if (_binding?.videoView?.isPlaying == false)
                    _binding?.videoView?.start()
            }
        } else {
            // Clearing the click listener keeps the visible overlay from acting on a released
            // player.
            _binding?.playContainer?.setOnClickListener(null)
            _binding?.playContainer?.visibility = VISIBLE
            _binding?.videoView?.release()
        }
    }

    /**
     * Returns a new controller on each call, with orientation changes off and seeking and gestures
     * on.
     */
    fun initPlayer(context: Context): StandardVideoController {
        val controller = StandardVideoController(context)

        // Disabling orientation change
        controller.setEnableOrientation(false)

        // Adding control components
        controller.addControlComponent(PrepareView(context))  // Preparation screen
        controller.addControlComponent(CompleteView(context))  // Completion screen
        controller.addControlComponent(ErrorView(context))  // Error screen
        // Kept in a local so its placeholder title can be set after it is added.
        val titleView = TitleView(context)
        controller.addControlComponent(titleView)

        // Adding VOD (Video on Demand) control view with a bottom progress bar
        val vodControlView = VodControlView(context)
        vodControlView.showBottomProgress(true)
        controller.addControlComponent(vodControlView)

        // Adding a view for gesture interactions
        controller.addControlComponent(GestureView(context))

        // Allow user seeking during video playback
        controller.setCanChangePosition(true)

        // Set a placeholder title
        titleView.setTitle(" - ")

        // Enable normal mode
        controller.setEnableInNormal(true)

        // Enable gesture controls for the player
        controller.setGestureEnabled(true)

        // Return the configured controller
        return controller
    }
}
