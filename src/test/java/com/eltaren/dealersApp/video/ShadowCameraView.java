/*
 * A Robolectric shadow that replaces CameraView's camera-facing methods so that recording can run
 * with no camera present. open and close only toggle a flag, and takeVideo records the target file
 * and the start time. stopVideo writes the file, registers its duration for MediaMetadataRetriever
 * and builds a VideoResult. Events reach the view's listeners through the view's own callbacks
 * object, fetched by reflection, in the order start, end, taken.
 */
package com.eltaren.dealersApp.video;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Stand-in for the camera device behind cameraview's CameraView (this machine has none): it opens
 * at once, and a recording writes a small file at the size the view's SizeSelector picks from the
 * device's sizes; the view's own callbacks then tell its CameraListeners (start, end, onVideoTaken).
 */
@Implements(CameraView.class)
public class ShadowCameraView extends ShadowViewGroup {

    /**
     * These sizes are offered to the view's video SizeSelector, and the first one it returns
     * becomes the result size.
     */
    private static final Size[] DEVICE_SIZES = {new Size(1920, 1080), new Size(1280, 720), new Size(640, 480)};

    @RealObject
    private CameraView view;
    private boolean opened;
    /**
     * recording doubles as the taking-video flag; it is non-null only between takeVideo and
     * stopVideo.
     */
    private File recording;
    private long recordingStart;

    @Implementation
    protected void open() {
        opened = true;
    }

    @Implementation
    protected void close() {
        opened = false;
    }

    @Implementation
    protected boolean isOpened() {
        return opened;
    }

    @Implementation
    protected boolean isTakingVideo() {
        return recording != null;
    }

    @Implementation
    protected void takeVideo(File file) {
        recording = file;
        // Robolectric's SystemClock follows the looper clock, so the time the main looper is idled
        // between start and stop becomes the reported duration.
        recordingStart = SystemClock.uptimeMillis();
        dispatch("dispatchOnVideoRecordingStart");
    }

    @Implementation
    protected void stopVideo() {
        try (FileOutputStream out = new FileOutputStream(recording)) {
            // The file holds zeros only; the duration reported for it comes from the metadata
            // registered below, not from its content.
            out.write(new byte[64 * 1024]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // What a real recording carries in its header.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(recording)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(SystemClock.uptimeMillis() - recordingStart));
        // The size selector is read from the view's private engine field by reflection, by field
        // name.
        CameraEngine engine = ReflectionHelpers.getField(view, "mCameraEngine");
        // The result stub is built reflectively and filled from the view's current settings.
        VideoResult.Stub stub = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        stub.file = recording;
        // Takes the first entry of the list the selector returns from DEVICE_SIZES.
        stub.size = engine.getVideoSizeSelector().select(Arrays.asList(DEVICE_SIZES)).get(0);
        stub.facing = view.getFacing();
        stub.audio = view.getAudio();
        stub.maxSize = view.getVideoMaxSize();
        stub.maxDuration = view.getVideoMaxDuration();
        stub.videoBitRate = view.getVideoBitRate();
        stub.endReason = VideoResult.REASON_USER;
        // Cleared before the end event, so listeners already see isTakingVideo as false.
        recording = null;
        dispatch("dispatchOnVideoRecordingEnd");
        Object callbacks = ReflectionHelpers.getField(view, "mCameraCallbacks");
        // The parameter type is given explicitly so the reflective lookup finds the dispatch
        // method that takes the stub.
        ReflectionHelpers.callInstanceMethod(callbacks, "dispatchOnVideoTaken", ClassParameter.from(VideoResult.Stub.class, stub));
    }

    /**
     * Calls a no-argument dispatch method, by name, on the view's callbacks object.
     */
    private void dispatch(String method) {
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(view, "mCameraCallbacks"), method);
    }
}
