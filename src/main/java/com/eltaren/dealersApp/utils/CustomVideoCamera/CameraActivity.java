/*
 * Records a video with a full-screen camera preview, shows a running seconds counter while
 * recording, and hands the finished clip to VideoPreviewActivity for review. The capture button
 * starts or stops recording. The camera listener reacts to recording start and end by swapping the
 * button icon and starting or cancelling the counter timer. A taken clip is passed to the preview
 * screen through a static setter before that screen starts. If the user accepts it, its file is
 * passed back to this activity's own caller as the "videoFile" extra and this activity finishes.
 */
package com.eltaren.dealersApp.utils.CustomVideoCamera;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.rahul.media.utils.MediaUtility;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.app.MainApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CameraActivity extends AppCompatActivity {

    private CameraView camera;
    private AppCompatTextView txtTime;
    private AppCompatImageButton captureVideo;
    private long mCaptureTime;
    /**
     * Request code for the preview launch; onActivityResult only acts on replies carrying this
     * code.
     */
    private int RESULT_VIDEO_CAP = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_camera);

        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE);

        txtTime = findViewById(R.id.txtTime);
        txtTime.setVisibility(View.GONE);
        captureVideo = findViewById(R.id.captureVideo);

        camera = findViewById(R.id.camera);
        // Ties camera opening and closing to this activity's lifecycle, so no explicit open or
        // close is made in onResume or onPause.
        camera.setLifecycleOwner(this);
        // The size and duration caps are read from stored preferences each time the activity is
        // created.
        camera.setVideoMaxSize(MainApplication.getInstance().sMyPrefs.max_video_size().get());
        camera.setVideoMaxDuration(MainApplication.getInstance().sMyPrefs.max_video_duration().get());
        // 7,200,000 bits per second, about 7.2 Mbit/s.
        camera.setVideoBitRate(7200000);
        camera.addCameraListener(new CameraListener() {
            // Counter timer, replaced at each recording start and cancelled at each recording end.
            Timer timer;

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                super.onCameraOpened(options);
                onOpened(options);
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
                onError(exception);
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                txtTime.setVisibility(View.VISIBLE);
                timer = startTimer();
                captureVideo.setImageDrawable(getDrawable(R.drawable.capture_active_red));
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                captureVideo.setImageDrawable(getDrawable(R.drawable.capture_active));
                txtTime.setVisibility(View.GONE);
                // Guards against a recording end with no started timer; the label is reset to "0s"
                // so the next recording's counter starts clean.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    txtTime.setText("0s");
                }
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                // The result travels through a static field rather than the intent, so it must be
                // set before the preview activity starts.
                VideoPreviewActivity.setVideoResult(result);
                startActivityForResult(new Intent(CameraActivity.this, VideoPreviewActivity.class), RESULT_VIDEO_CAP);
            }


        });

        captureVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One button both starts and stops; a stop here leads to onVideoRecordingEnd and
                // then onVideoTaken, which opens the preview.
                if (camera.isTakingVideo()) {
                    camera.stopVideo();
                } else {
                    captureVideo();
                }
            }
        });

        findViewById(R.id.toggleCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCamera();
            }
        });

        // Prefer 1280x720 when the camera offers it, otherwise keep all sizes
        camera.setVideoSize(new SizeSelector() {

            @NonNull
            @Override
            public List<com.otaliastudios.cameraview.size.Size> select(@NonNull List<com.otaliastudios.cameraview.size.Size> source) {
                // Collects at most one entry because the loop stops at the first match, e.g.
                // source [1920x1080, 1280x720, 640x480] yields [1280x720].
                List<com.otaliastudios.cameraview.size.Size> sizes = new ArrayList<>();
                for (Size s : source) {
                    if (s.getWidth() == 1280 && s.getHeight() == 720) {
                        sizes.add(s);
                        break;
                    }
                }
                // With no 1280x720 entry, e.g. [1920x1080, 640x480], the whole source list is
                // returned and the camera chooses among all sizes.
                if (sizes.isEmpty()) {
                    return source;
                } else {
                    return sizes;
                }


            }

        });


    }

    private Timer startTimer() {
        // A one-element array lets the anonymous task change the count, since captured locals must
        // be effectively final.
        final int[] count = {0};
        Timer timer = new Timer();
        // First tick after one second and then every second, so the label reads 1s, 2s and so on;
        // the update is posted to the UI thread because TimerTask runs on the timer's own thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count[0] = count[0] + 1;
                        txtTime.setText(count[0] + "s");
                    }
                });
            }
        }, 1000, 1000);
        return timer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == RESULT_VIDEO_CAP) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {

                try {
                    Intent resultIntent = new Intent();
                    // The preview returns the video as a File under "videoFile", and it is
                    // forwarded under the same key; if data or its extras are missing, the trace
                    // is printed, no result is set and the caller gets RESULT_CANCELED.
                    resultIntent.putExtra("videoFile", (File)data.getExtras().get("videoFile"));
                    setResult(RESULT_OK, resultIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Finishes on any RESULT_OK reply, whether or not forwarding succeeded; a non-OK
                // reply keeps the camera screen open for another take.
                finish();

            }
        }
    }

    /**
     * important selects a long toast, otherwise a short one.
     */
    private void message(@NonNull String content, boolean important) {
        if (important) {
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
        }
    }

    private void onOpened(@NonNull CameraOptions options) {
    }

    private void onError(@NonNull CameraException exception) {
        // Reports the exception's reason code in a long toast.
        String message = "Got CameraException #" + exception.getReason();
        message(message, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void captureVideo() {
        // Taps while the camera is not open are ignored.
        if (!camera.isOpened()) {
            return;
        }

        mCaptureTime = System.currentTimeMillis();
        message("Capturing video...", false);
        try {
            // Records into a new file from MediaUtility; if creating the file throws, the trace is
            // printed and no recording starts.
            camera.takeVideo(MediaUtility.createVideoFileInternal(CameraActivity.this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void toggleCamera() {
        if (!camera.isOpened()) return;
        // toggleFacing returns the facing now in use, which picks the toast text.
        switch (camera.toggleFacing()) {
            case BACK:
                message("Switched to back camera!", false);
                break;

            case FRONT:
                message("Switched to front camera!", false);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean valid = true;
        // valid turns false as soon as any result is not granted, so the camera opens only when
        // every requested permission was granted and it is still closed.
        for (int grantResult : grantResults) {
            valid = valid && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (valid && !camera.isOpened()) {
            camera.open();
        }
    }
}
