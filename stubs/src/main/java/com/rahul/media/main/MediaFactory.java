package com.rahul.media.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library's MediaFactory (not served here). start() opens
 * PickerActivity for result with request code 222 (from the fragment when the builder was made
 * with one); it answers RESULT_OK with "all_path": the paths given by setPaths followed by the new
 * picks, at most setPickCount paths in all. Cropping and plate hiding are not done.
 */
public class MediaFactory {

    public static final int MEDIA_REQUEST_CODE = 222;

    private Intent pickerIntent;

    public static MediaFactory create() {
        return new MediaFactory();
    }

    /** Starts the picker for result (request code 222). */
    public MediaFactory start(MediaBuilder builder) {
        pickerIntent = builder.intent();
        if (builder.fragment != null) {
            builder.fragment.startActivityForResult(pickerIntent, MEDIA_REQUEST_CODE);
        } else if (builder.context instanceof Activity) {
            ((Activity) builder.context).startActivityForResult(pickerIntent, MEDIA_REQUEST_CODE);
        } else {
            builder.context.startActivity(pickerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return this;
    }

    /** Only builds the picker intent, for the caller to launch (getPickerIntent). */
    public MediaFactory startJetPack(MediaBuilder builder) {
        pickerIntent = builder.intent();
        return this;
    }

    public Intent getPickerIntent() {
        return pickerIntent;
    }

    public static class MediaBuilder {
        private final Context context;
        private final Fragment fragment;
        private boolean fromCamera;
        private int pickCount = 1;
        private ArrayList<String> paths = new ArrayList<>();

        public MediaBuilder(Context context) {
            this.context = context;
            this.fragment = null;
        }

        public MediaBuilder(Fragment fragment) {
            this.context = fragment.requireContext();
            this.fragment = fragment;
        }

        public MediaBuilder fromGallery() {
            fromCamera = false;
            return this;
        }

        public MediaBuilder fromCamera() {
            fromCamera = true;
            return this;
        }

        public MediaBuilder setPickCount(int pickCount) {
            this.pickCount = pickCount;
            return this;
        }

        /** Accepted; the stand-in does not crop. */
        public MediaBuilder doCropping() {
            return this;
        }

        /** Accepted; the stand-in does not hide number plates. */
        public MediaBuilder enableHidePlate() {
            return this;
        }

        /** Paths already picked; they lead the "all_path" result. */
        public MediaBuilder setPaths(List<String> paths) {
            this.paths = new ArrayList<>(paths);
            return this;
        }

        private Intent intent() {
            return new Intent(context, PickerActivity.class)
                    .putExtra(PickerActivity.EXTRA_FROM_CAMERA, fromCamera)
                    .putExtra(PickerActivity.EXTRA_PICK_COUNT, pickCount)
                    .putStringArrayListExtra(PickerActivity.EXTRA_PATHS, paths);
        }
    }
}
