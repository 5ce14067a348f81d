/*
 * Frame view that keeps the list of image paths for a post, shows them in a two-column grid and
 * starts camera or gallery picking up to the configured photo limit. Paths starting with "http"
 * count as already uploaded images, and other paths as local files. Upload status, removal, retry,
 * the feature image and the gallery launcher all go through the attached AddPostFragment. Callers
 * must assign mList before afterView, and attach the fragments before the pick actions run.
 */
package com.eltaren.dealersApp.utils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rahul.media.main.MediaFactory;
import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.MyRecycleView.ItemDecorationAlbumColumns;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.TImages;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.car.AddPostFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewImagePicker extends FrameLayout {
    public BaseRecyclerView mList;
    /**
     * Shared with the grid through setNewData; addPaths mutates it and then notifies the adapter.
     */
    public List<String> mPaths = new ArrayList<>();
    Fragment hostFragment;
    private MediaFactory mediaFactory;
    AddPostFragment mAddPostFragment;

    private int max_upload_photos;


    public ViewImagePicker(@NonNull Context context) {
        super(context);
        init();
    }

    public ViewImagePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewImagePicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ViewImagePicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The photo limit is read once, at construction, so later preference changes do not reach
        // an existing view.
        max_upload_photos = MainApplication.getInstance().sMyPrefs.max_upload_photos().get();
    }

    public void setHostFragment(Fragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    /**
     * Sets up mList as a fixed two-column grid with no refresh, paging or empty view. The recycler
     * is tagged with this view so item views can reach it. create runs last, after all settings
     * are applied.
     */
    protected void afterView() {
        mList.setSwipeToRefresh(false);
        mList.setFixSize();
        mList.setIsItemLoadMore(false);
        mList.addItemDecoration(new ItemDecorationAlbumColumns(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing), 2));
        mList.setRowItemResId(R.layout.view_image_item);
        mList.setLayoutManager(BaseRecyclerView.ManagerType.GRID, 2, 1, false);
        mList.setNewData(mPaths);
        mList.hidePageLoadProgress();
        mList.disableEmptyView();
        mList.getmRecyclerView().setTag(this);

        mList.create();
    }

    /**
     * Acts only when the fragment knows a non-empty id for the path. It then posts a
     * RemoveFeatureImage event for the path, records the id as the post's feature image and shows
     * the given marker view.
     */
    public void setFeatureImageID(String path, ImageView imageView) {
        if (mAddPostFragment != null) {
            String featureImageID = mAddPostFragment.getImageId(path);
            if (featureImageID != null && !featureImageID.equals("")) {
                new EventBusHelper.RemoveFeatureImage(path).postEvent();
                mAddPostFragment.featureImageID = featureImageID;
                imageView.setVisibility(View.VISIBLE);
                Log.i("featureImageID", "featureImageID: " + featureImageID);
            }
        }

    }

    /**
     * False when no fragment is attached, the path has no id, the ids differ or a lookup throws.
     */
    public boolean getIsFeatureImage(String path) {
        try {
            if (mAddPostFragment != null) {
                String featureImageID = mAddPostFragment.getImageId(path);
                if (featureImageID != null && !featureImageID.equals("")) {
                    if (featureImageID.equals(mAddPostFragment.featureImageID)) {
                        Log.e("ViewImagePicker", "IsFeatureImage: true path:" + path);
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Needs mAddPostFragment to be set.
     */
    public String getFeatureImageID() {
        return mAddPostFragment.featureImageID;
    }

    /**
     * Remote paths use up slots but are not handed to the picker. With a limit of 10, 3 remote
     * paths and 2 local ones, the picker gets the 2 local paths and a pick count of 10 - 3 = 7.
     */
    protected void cameraClick() {
        if (mPaths.size() >= max_upload_photos) {
            Toast.makeText(getContext(), "الحد الأقصى المسموح به هو " + max_upload_photos + " صور", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        int downloadPhotos = 0;
        for (String path : mPaths) {
            if (!path.startsWith("http") && !path.startsWith("https")) {
                paths.add(path);
            } else
                downloadPhotos++;

        }

        int leftPhotoSize = max_upload_photos - downloadPhotos;

        MediaFactory.MediaBuilder builder = new MediaFactory.MediaBuilder(hostFragment)
                .fromCamera()
                .enableHidePlate()
                .setPickCount(leftPhotoSize)
                .setPaths(paths)
                .doCropping();

        // The picker is kept in mediaFactory and runs against hostFragment, so hostFragment must
        // be set first.
        mediaFactory = MediaFactory.create().start(builder);
    }

    protected void galleryClick() {
        if (mPaths.size() >= max_upload_photos) {
            Toast.makeText(getContext(), "الحد الأقصى المسموح به هو " + max_upload_photos + " صور", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (String path : mPaths) {
            if (!path.startsWith("http") && !path.startsWith("https"))
                paths.add(path);
        }
        pickAImage();
    }

    /**
     * Launches the fragment's registered launcher for any image type, so mAddPostFragment must be
     * attached.
     */
    public void pickAImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mAddPostFragment.imageLauncher.launch(intent);
    }

    /**
     * Adds only paths not already present, keeping the order they arrive in, then refreshes the
     * whole grid. Null or empty input does nothing.
     */
    public void addPaths(ArrayList<String> paths) {
        if (paths == null || paths.isEmpty()) return;
        for (String path : paths) {
            if (mPaths.contains(path))
                continue;
            mPaths.add(path);
        }
        mList.getCycleAdapter().notifyDataSetChanged();
    }

    /**
     * Ignores unknown or null paths. The removal itself is left to the fragment; mPaths is not
     * changed here.
     */
    public void removePath(String path) {
        if (path == null || !mPaths.contains(path)) return;
        if (mAddPostFragment != null) mAddPostFragment.removeImage(path);
    }

    public void reTryupload(String path) {
        if (mAddPostFragment != null) mAddPostFragment.reTry(path);
    }

    /**
     * Status code from the fragment, or 0 when none is attached.
     */
    public int getPathStatus(String path) {
        return mAddPostFragment != null ? mAddPostFragment.getPathStatus(path) : 0;
    }


    public void setmAddPostFragment(AddPostFragment mAddPostFragment) {
        this.mAddPostFragment = mAddPostFragment;
    }


    /**
     * Appends the URL of each existing image, without addPaths' duplicate check and without
     * notifying the adapter. Because these paths start with "http", cameraClick counts them as
     * already used slots.
     */
    public void setImagesFromEdit(List<TImages> images) {
        List<String> paths = new ArrayList<>();
        for (TImages image : images) {
            paths.add(image.getUrl());
        }
        mPaths.addAll(paths);
    }

    public boolean isDeleteEnable() {
        if (mAddPostFragment != null)
            return mAddPostFragment.isDeleteEnable();
        else
            return false;
    }
}
