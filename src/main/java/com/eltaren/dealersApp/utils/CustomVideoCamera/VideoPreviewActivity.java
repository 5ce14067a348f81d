/*
 * Plays back a just-recorded video and lets the user accept or discard it. The clip arrives
 * through the static setVideoResult before launch; onCreate finishes at once if none is set.
 * Otherwise it shows resolution, length and file size, sets up a player with standard controls and
 * starts playback. Accept returns the file as the "videoFile" extra with RESULT_OK, cancel
 * finishes without a result, and onDestroy releases the player and clears the shared result.
 */
package com.eltaren.dealersApp.utils.CustomVideoCamera;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.eltaren.dealersApp.R;

import java.util.concurrent.TimeUnit;

public class VideoPreviewActivity extends AppCompatActivity {

    private static final String TAG = "VideoPreviewActivity";
    /**
     * Static handoff from the launching activity; it survives recreation of this activity and is
     * cleared in onDestroy.
     */
    private static VideoResult sVideoResult;

    public static void setVideoResult(VideoResult result) {
        sVideoResult = result;
    }

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_preview2);
        // With no result there is nothing to show, e.g. when launched before setVideoResult or
        // after it was cleared.
        if (sVideoResult == null) {
            finish();
            return;
        }

        videoView = findViewById(R.id.spinnerVideo);

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
        MessageView actualSize = findViewById(R.id.actualResolution);
        MessageView actualLength = findViewById(R.id.actualLength);
        MessageView videoSize = findViewById(R.id.actualSize);

        AspectRatio ratio = AspectRatio.of(sVideoResult.getSize());
        // Shows the size followed by its reduced ratio in parentheses.
        actualSize.setTitleAndMessage("Resolution", sVideoResult.getSize() + " (" + ratio.toString() + ")");

        // Any failure reading metadata or setting up the player is logged and skips the rest of
        // this block; the buttons below are still wired.
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            long millSecond;
            try {
                metaRetriever.setDataSource(this, Uri.fromFile(sVideoResult.getFile()));
                // The duration comes in milliseconds; a missing value makes parseLong throw, which
                // lands in the outer catch.
                millSecond = Long.parseLong(
                        metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                // Releases the retriever even when setDataSource or parsing fails.
                metaRetriever.release();
            }
            // toSeconds truncates, so 12,900 ms shows as 12 Seconds.
            actualLength.setTitleAndMessage("Length", TimeUnit.MILLISECONDS.toSeconds(millSecond) + " Seconds");
            // Converts bytes to mebibytes with two decimals, so 5,242,880 bytes shows as 5.00 MB.
            videoSize.setTitleAndMessage("Size", String.format("%.2f", sVideoResult.getFile().length() / (1024.0 * 1024.0)) + " MB");
            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(false);
            controller.addControlComponent(new PrepareView(this));
            controller.addControlComponent(new CompleteView(this));
            controller.addControlComponent(new ErrorView(this));
            controller.addControlComponent(new VodControlView(this));
            videoView.setVideoController(controller);
            videoView.setUrl(sVideoResult.getFile().getPath());
            playVideo();
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e.getLocalizedMessage(), e);
        }

        Button ok = findViewById(R.id.ok);
        Button cancel = findViewById(R.id.cancel);
        Button details = findViewById(R.id.details);
        View videoDetailsContainer = findViewById(R.id.videoDetailsContainer);
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoDetailsContainer.setVisibility(videoDetailsContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult returns RESULT_CANCELED, so the camera screen stays
                // open for another take.
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("videoFile", sVideoResult.getFile());
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    void playVideo() {
        // Starts only when not already playing, so repeated taps on the view do not restart
        // playback.
        if (!videoView.isPlaying()) {
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // videoView is still null when onCreate finished early for a missing result.
        if (videoView != null) {
            videoView.release();
        }
        // Clear the shared result unless the activity is only being recreated.
        if (!isChangingConfigurations()) {
            setVideoResult(null);
        }
    }

}
