/*
 * Runs one round trip to a system picker: onCreate launches it unless the activity is being
 * restored, and onActivityResult copies the returned images into cache files through copyPicked
 * and copy. It appends them to the given paths up to pickCount and answers RESULT_CANCELED when
 * nothing new was added or no picker app exists.
 */
package com.rahul.media.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.rahul.media.utils.MediaUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library's picker screen (not served here): it has no UI of its
 * own. It opens the system gallery (ACTION_GET_CONTENT image/*) or camera (ACTION_IMAGE_CAPTURE),
 * copies each picked image into a new file in the app's cache dir and finishes RESULT_OK with
 * "all_path": the paths it was given followed by the new ones, at most the pick count in all.
 */
public class PickerActivity extends Activity {

    public static final String EXTRA_FROM_CAMERA = "from_camera";
    public static final String EXTRA_PICK_COUNT = "pick_count";
    public static final String EXTRA_PATHS = "paths";
    public static final String RESULT_PATHS = "all_path";

    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_URI = "camera_uri";

    /** Where the camera writes the photo (a MediaStore row), or null to take its thumbnail. */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the picker is already open, so only the camera URI is restored and
        // nothing is launched again.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_FROM_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                cameraUri = null;
            }
            if (cameraUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (remaining() > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        ArrayList<String> paths = new ArrayList<>(given());
        try {
            if (resultCode == RESULT_OK) {
                for (String path : copyPicked(data)) {
                    if (paths.size() >= pickCount()) break;
                    paths.add(path);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The temporary MediaStore row is removed after copying, whether the copy succeeded,
            // failed or the user cancelled.
            if (cameraUri != null) getContentResolver().delete(cameraUri, null, null);
        }
        if (paths.size() > given().size()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_PATHS, paths));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Copies what the picker returned into new cache files, at most remaining() of them. */
    private List<String> copyPicked(Intent data) throws IOException {
        List<String> copied = new ArrayList<>();
        if (getIntent().getBooleanExtra(EXTRA_FROM_CAMERA, false)) {
            if (cameraUri != null) {
                copied.add(copy(cameraUri));
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = MediaUtility.createImageFile3(this);
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                copied.add(file.getPath());
            }
            return copied;
        }
        if (data == null) return copied;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (copied.size() >= remaining()) break;
            copied.add(copy(uri));
        }
        return copied;
    }

    private String copy(Uri uri) throws IOException {
        File file = MediaUtility.createImageFile3(this);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            MediaUtility.copy(in, file);
        }
        return file.getPath();
    }

    private List<String> given() {
        List<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        return paths == null ? new ArrayList<>() : paths;
    }

    private int pickCount() {
        return getIntent().getIntExtra(EXTRA_PICK_COUNT, 1);
    }

    private int remaining() {
        return pickCount() - given().size();
    }
}
