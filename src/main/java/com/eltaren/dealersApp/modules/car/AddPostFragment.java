/*
 * Runs a multi-step form that creates or edits a car listing, with gotoState moving a ViewFlipper
 * between the photos, description, extra-spec and success pages. Picked photos are reduced to
 * local files and uploaded one by one against the server post id that obtainId gets. mLocaFiles,
 * mInuploadProgress and AlreadyUploadedPhotos track whether each path is waiting, in flight or
 * mapped to a server image id. Spinners are filled from cached lookup lists with a placeholder at
 * index 0, and onItemSelected turns positions back into ids, cascading from make to model to
 * extension. sendBtn validates the form and builds request parameters, fetching a template for a
 * new post or saving the base fields for an edit; AddCarMoreInfoComponent then takes over and its
 * callback ends in finishAddCar. Two text watchers keep the VAT-inclusive and VAT-exclusive prices
 * in step, and priceType decides which field drives the other.
 */
package com.eltaren.dealersApp.modules.car;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.rahul.media.main.MediaFactory;
import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TAdds;
import com.eltaren.dealersApp.models.TColor;
import com.eltaren.dealersApp.models.TCylinder;
import com.eltaren.dealersApp.models.TDrivetrainType;
import com.eltaren.dealersApp.models.TEngineSize;
import com.eltaren.dealersApp.models.TExtin;
import com.eltaren.dealersApp.models.TFuelType;
import com.eltaren.dealersApp.models.TImages;
import com.eltaren.dealersApp.models.TMake;
import com.eltaren.dealersApp.models.TModel;
import com.eltaren.dealersApp.models.TPost;
import com.eltaren.dealersApp.models.TStructured;
import com.eltaren.dealersApp.models.TTemplate;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.utils.AlertDialoge;
import com.eltaren.dealersApp.utils.NumberTextWatcher;
import com.eltaren.dealersApp.utils.Utils;
import com.eltaren.dealersApp.utils.ViewImagePicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import butterknife.BindView;

import org.angmarch.views.NiceSpinner;

public class AddPostFragment extends Hilt_AddPostFragment implements AdapterView.OnItemSelectedListener {

    private static final String TAG = "AddPostFragment";

    /**
     * Template returned by getTemplateCar for a new post; it is handed to viewAddMoreSpec to build
     * the extra-spec page.
     */
    TTemplate tTemplate;

    double template_id = 0;

    TStructured carOptionsComforts = new TStructured();
    TStructured carOptionsTechniques = new TStructured();
    TStructured carOptionsSafety = new TStructured();
    TStructured carOptionsExternalFittings = new TStructured();

    String carOptionsDescription = null;

    /**
     * Page index last passed to gotoState; stays -1 until the first gotoState call.
     */
    public int VIEW_FLIPPER_STAT = -1;

    /**
     * Set once the base fields have been accepted, either by a fetched template or a saved edit.
     * After that, sendBtn skips validation and only returns to the extra-spec page.
     */
    private boolean isReachedAddSpec = false;

    private MediaFactory mediaFactory;

    View mkillo;

    TextView uploadBtn;

    EditText mEdtPlace;

    /**
     * Page indices. gotoState passes them straight to setDisplayedChild, so their order must match
     * the order of the ViewFlipper's children.
     */
    public static final int STATE_POST_PHOTOS = 0;


    public static final int STATE_POST_DESCRIPTION = STATE_POST_PHOTOS + 1;

    public static final int STATE_POST_MORE = STATE_POST_DESCRIPTION + 1;

    public static final int STATE_POST_SUCCESS = STATE_POST_MORE + 1;


    /**
     * Request code handed to requestPermissions in isCallPermissionEnabled.
     */
    final private static int REQUEST_CODE_ASK_PERMISSIONS = 22;
    @BindView(R.id.view_add_more_spec)
    AddCarMoreInfoComponent viewAddMoreSpec;
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.edt_title)
    EditText mEdtTitle;
    @BindView(R.id.edt_mill)
    EditText mEdtMill;
    @BindView(R.id.details)
    EditText mDetails;
    @BindView(R.id.price_set)
    RadioButton mPriceSet;
    @BindView(R.id.et_price)
    EditText mEdtPrice;
    @BindView(R.id.price_not_set)
    RadioButton mPriceNotSet;

    @BindView(R.id.group_price_include)
    Group group_price_include;
    @BindView(R.id.priceGroup)
    View priceGroup;
    @BindView(R.id.new_car_price)
    View newCarPrice;
    @BindView(R.id.rb_car_vat)
    RadioButton rb_car_vat;
    @BindView(R.id.rb_car_non_vat)
    RadioButton rb_car_non_vat;
    @BindView(R.id.ln_car_vat)
    View ln_car_vat;
    @BindView(R.id.ln_car_non_vat)
    View ln_car_non_vat;
    View ln_car_zero_vat;
    @BindView(R.id.et_price_include_vat)
    EditText priceIncludesVat;
    @BindView(R.id.et_price_exclude_vat)
    EditText priceExcludesVat;
    @BindView(R.id.make)
    NiceSpinner mMake;
    @BindView(R.id.tv_make_label)
    TextView tvMakeLabel;
    @BindView(R.id.model)
    NiceSpinner mModel;
    @BindView(R.id.model_group)
    View modelGroup;
    @BindView(R.id.ext_group)
    View extGroup;

    @BindView(R.id.cabins_layout)
    LinearLayout mCabinsLayout;
    @BindView(R.id.cylinders_layout)
    LinearLayout mCylindersLayout;
    /**
     * Performs the image uploads in uploadPath, reporting through progress, result and error
     * callbacks.
     */
    @Inject
    AddPostRepository addPostRepository;
    @BindView(R.id.ext)
    NiceSpinner mExtin;
    @BindView(R.id.year)
    NiceSpinner mYear;
    @BindView(R.id.desc_scroll)
    ScrollView descScroll;
    @BindView(R.id.imported_type)
    NiceSpinner mImportedTypeSpinner;
    @BindView(R.id.gearbox)
    NiceSpinner mGearboxSpinner;
    @BindView(R.id.add_num)
    NiceSpinner mAddsSpinner;
    @BindView(R.id.cylinders)
    NiceSpinner mCylindersSpinner;
    @BindView(R.id.fuel)
    NiceSpinner mFuelTypeSpinner;
    @BindView(R.id.cabins)
    NiceSpinner mCabinsSpinner;
    @BindView(R.id.driveTrain)
    NiceSpinner driveTrain;
    @BindView(R.id.drivetrain_group)
    View driveTrainGroup;

    @BindView(R.id.colors)
    NiceSpinner colors;
    @BindView(R.id.engine_sizes)
    NiceSpinner engineSizes;

    @BindView(R.id.success_iv_msg)
    TextView mSuccesMsg;
    @BindView(R.id.recycleImgThump)
    BaseRecyclerView mRecycleImgThump;
    @BindView(R.id.uploadBtn)
    View mPostidview;
    @BindView(R.id.thumpgroup)
    View mThumpgroup;


    @BindView(R.id.view_img_picker)
    ViewImagePicker mViewImagePicker;
    /**
     * Set after fixScroll's delayed scroll has run, so later visits to the description page keep
     * their scroll position.
     */
    boolean called;
    @BindView(R.id.newcar)
    RadioButton newcar;
    @BindView(R.id.used)
    RadioButton mUsed;
    @BindView(R.id.radios_price)
    View radiosPrice;

    /**
     * Set when a new post reaches the success page in finishAddCar.
     */
    public boolean isSuccess;

    /**
     * Model ids in the same order as the model spinner entries after its placeholder, so spinner
     * position p maps to mMadeIds.get(p - 1). buildModels rebuilds it.
     */
    private final List<Long> mMadeIds = new LinkedList<>();
    /**
     * Extension ids, aligned with the extension spinner the same way. An empty list means the
     * chosen model has no extensions, and sendBtn then does not require one.
     */
    private final List<Long> mExtinIds = new LinkedList<>();
    private final List<Long> mAddsIds = new LinkedList<>();
    List<TMake> mMakes = new ArrayList<>();

    List<String> engineSizeNames = new LinkedList<>();
    List<String> colorsNames = new LinkedList<>();

    List<TAdds> mAdds = new ArrayList<>();
    List<TFuelType> mFuelTypes = new ArrayList<>();
    List<TDrivetrainType> mDriveTrainType = new ArrayList<>();
    List<TColor> mColors = new ArrayList<>();
    List<TEngineSize> mEngineSizes = new ArrayList<>();
    List<TCylinder> mCylinders = new ArrayList<>();
    /**
     * Paths whose upload has started. uploadPath adds them; failures and clearImage remove them.
     * Success does not remove them, because AlreadyUploadedPhotos is checked first from then on.
     */
    List<String> mInuploadProgress = Collections.synchronizedList(new ArrayList<>());

    /**
     * Working set recomputed by startUpload: picker paths that are neither uploaded nor in flight.
     */
    Set<String> mImagesToUpload = new HashSet<>();

    /**
     * Maps an image path to the image id returned by the server, kept in insertion order. Edit
     * mode seeds it with the URLs and ids of the post's existing images.
     */
    Map<String, String> AlreadyUploadedPhotos = new LinkedHashMap<>();
    /**
     * Maps a path to the reduced file prepared for upload. Entries leave once the path is
     * uploaded, so the file of a failed upload stays here and the next beginUpload sends it again.
     */
    Map<String, File> mLocaFiles = new LinkedHashMap<>();

    /**
     * Server id of the feature image, or the marker "-1" while none is chosen.
     */
    public String featureImageID = "-1";
    /**
     * Server id of the post being built, sent with every image upload. 0 means obtainId has not
     * received one yet.
     */
    public long mPostCreatedId = 0;


    /**
     * Ids picked in the spinners; 0 means the placeholder is selected.
     */
    public long mSelectedMarkId = 0;
    public long mSelectedColorId = 0;
    public long mSelectedEngineId = 0;
    public long mSelectedModelId = 0;
    public long mSelectedSubModelId = 0;
    public long mSelectedYear = 0;
    /**
     * Three states. -1 means the chosen model has no drivetrain choice. 0 means the drivetrain
     * group is shown but nothing is picked. Any other value is the spinner position, not the type
     * id.
     */
    public long mSelectedDriveTrainType = -1;

    /**
     * Featured image of the post being edited, found by initEditImages. gotoState and sendBtn fall
     * back to it while featureImageID is still "-1".
     */
    TImages image = null;

    /**
     * Post being edited; the edit branch of sendBtn passes it to viewAddMoreSpec.
     */
    TPost mPostToEdit = null;

    /**
     * Selects edit mode. The existing post is bound instead of creating one, and the upload
     * endpoint and finishPostCar action both switch to their edit forms.
     */
    public boolean postToEdit;

    public int priceType = 0;   //0 exclude, 1 include

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads the cached lookup lists by key before the view exists. The build methods called
        // from postView read these fields, and several of them tolerate a null list.
        mMakes = MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getMakes", TMake.class);
        mAdds = MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getCarOptions", TAdds.class);

        mFuelTypes = MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getFuelType", TFuelType.class);
        mDriveTrainType = MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getDrivetrainTypes", TDrivetrainType.class);
        mColors = MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getColors", TColor.class);
        mEngineSizes = MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getEngineSizes", TEngineSize.class);
        mCylinders = MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getCylinders", TCylinder.class);


    }


    /**
     * Wires the listeners, builds every spinner and finally calls obtainId, which either binds the
     * edited post or requests a new post id.
     */
    @Override
    protected void postView() {
        super.postView();

        Log.d(TAG, "postView: postview");

        // Gives the picker a reference to this fragment so it can call back into it and launch
        // pickers from it.
        mViewImagePicker.setmAddPostFragment(this);

        mViewImagePicker.setHostFragment(this);

        // Checking the no-price radio hides the price entry block; unchecking it shows the block
        // again.
        mPriceNotSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                priceGroup.setVisibility(b ? View.GONE : View.VISIBLE);
            }
        });
        // For a new car, the mileage view and the used-car price radios are hidden and the new-car
        // VAT price block replaces the regular price group. Unchecking reverses all four changes.
        newcar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mkillo.setVisibility(b ? View.GONE : View.VISIBLE);
                radiosPrice.setVisibility(b ? View.GONE : View.VISIBLE);
                newCarPrice.setVisibility(b ? View.VISIBLE : View.GONE);
                priceGroup.setVisibility(b ? View.GONE : View.VISIBLE);
            }
        });
        // Choosing used forces the price-set radio, so the regular price field is active by
        // default.
        mUsed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) mPriceSet.setChecked(true);
            }
        });

        // All spinners share this fragment as listener; onItemSelected tells them apart by
        // comparing their inner list views.
        mMake.setOnItemSelectedListener(this);
        mModel.setOnItemSelectedListener(this);
        mYear.setOnItemSelectedListener(this);
        mExtin.setOnItemSelectedListener(this);
        driveTrain.setOnItemSelectedListener(this);
        mAddsSpinner.setOnItemSelectedListener(this);
        mFuelTypeSpinner.setOnItemSelectedListener(this);
        colors.setOnItemSelectedListener(this);
        engineSizes.setOnItemSelectedListener(this);

        // Limits the used-car price to 10 characters, grouping commas included, and reformats it
        // as the user types.
        mEdtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mEdtPrice.addTextChangedListener(new NumberTextWatcher(mEdtPrice, false));

        // The builders run after the listeners are attached and put a placeholder at index 0 of
        // every spinner. buildModels(0) and buildExtintion(0L, 0L) start with the model and
        // extension groups hidden. The null call below hides the cabins layout until a model is
        // chosen.
        buildMakes();
        buildEngineSize();
        buildColors();
        buildModels(0);
        buildYear();
        buildExtintion(0L, 0L);
        buildAdds();
        buildDriveTrainType();
        buildCylinders();
        buildCabins();
        haveCylindersCabinsDriveTrainType(null, null);
        buildGearBox();
        buildImportType();
        buildFuelType();
        initImageThump();


        // A new post defaults to the non-VAT radio; in edit mode, initEditDesc sets the radios
        // from the stored post instead.
        if (!postToEdit) {
            rb_car_non_vat.setChecked(true);
            rb_car_vat.setChecked(false);
        }
        // Makes the VAT-exclusive field the driver. Setting its text to itself fires textWatcher
        // again, so the VAT-inclusive field is recomputed with VAT.
        ln_car_non_vat.setOnClickListener(view -> {
            priceType = 0;
            rb_car_non_vat.setChecked(true);
            rb_car_vat.setChecked(false);
            group_price_include.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(priceExcludesVat.getText().toString())) priceExcludesVat.setText(priceExcludesVat.getText().toString());
        });
        // With the VAT radio, the VAT-inclusive block is hidden and the two fields carry the same
        // figure. priceType 1 lets the VAT-inclusive field drive.
        ln_car_vat.setOnClickListener(view -> {
            priceType = 1;
            rb_car_non_vat.setChecked(false);
            rb_car_vat.setChecked(true);
            group_price_include.setVisibility(View.GONE);
        });
        // Each watcher writes the other field only when priceType names its own field, so a write
        // from one watcher is not sent back by the other.
        priceIncludesVat.addTextChangedListener(textWatcherIncludeVat);
        priceExcludesVat.addTextChangedListener(textWatcher);

        // Focus decides which field drives: typing in the focused field recomputes the other one.
        priceExcludesVat.setOnFocusChangeListener((view, focused) -> {
            if (focused) priceType = 0;
        });

        priceIncludesVat.setOnFocusChangeListener((view, focused) -> {
            if (focused) priceType = 1;
        });


        // Runs last because bindDataFromEdit selects spinner entries by index, which needs every
        // spinner already built.
        obtainId();
    }

    private void fixScroll() {
        // Returns once the scroll has been done. Until the delayed runnable runs, each repeated
        // call posts another one.
        if (called) {
            return;
        }
        // The 100 ms delay lets the description page lay out before it is scrolled to the top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (descScroll != null)
                    descScroll.fullScroll(View.FOCUS_UP);
                called = true;
            }
        }, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only request code 222 is handled; its chosen paths arrive in
        // the all_path extra.
        if (resultCode == -1 && data != null) {
            switch (requestCode) {
                case 222:
                    ArrayList<String> newPaths = data.getStringArrayListExtra("all_path");
                    // Drops paths already in the picker, so picking the same photo again does not
                    // add it twice.
                    newPaths.removeAll(mViewImagePicker.mPaths);
                    int the_all = newPaths.size() + mViewImagePicker.mPaths.size();
                    // Trims the tail of the new list so the total stays within the
                    // max_upload_photos preference. Example: limit 10, 8 existing and 4 new give
                    // the_all 12 and up 2, so the last two new paths are dropped.
                    if (the_all > MainApplication.getInstance().sMyPrefs.max_upload_photos().get()) {
                        int up = the_all - MainApplication.getInstance().sMyPrefs.max_upload_photos().get();
                        newPaths.subList(newPaths.size() - up, newPaths.size()).clear();
                    }
                    // The picker's path list is also the thumbnail grid's data, so updateThump
                    // refreshes the grid before uploading starts.
                    mViewImagePicker.addPaths(newPaths);
                    updateThump();
                    startUpload();
                    break;
            }
        }

    }

    /**
     * Handles a single image returned as a content Uri. It is decoded, saved by bitmapToFile under
     * the app's files directory, and fed through the same add, refresh and upload steps as
     * multi-select results.
     */
    public ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }

                if (getActivity() == null) {
                    return;
                }

                Intent data = result.getData();
                if (data == null) {
                    return;
                }

                Uri selecteMediaUri = data.getData();
                if (selecteMediaUri == null) {
                    return;
                }

                ContentResolver resolver = getActivity().getContentResolver();
                if (resolver == null) {
                    return;
                }

                // A stream that fails to open is logged and left null, which ends the handler.
                InputStream inpStream = null;
                try {
                    inpStream = resolver.openInputStream(selecteMediaUri);
                } catch (Exception ex) {
                    Log.e(TAG, "imageLauncher: "+ex.getLocalizedMessage(), ex);
                }
                if (inpStream == null) {
                    return;
                }

                // decodeStream returns null for data it cannot decode, which also ends the handler
                // below.
                Bitmap outputImageBitmap = BitmapFactory.decodeStream(inpStream);
                try {
                    inpStream.close();
                } catch (Exception ex) {
                    Log.e(TAG, "imageLauncher: "+ex.getLocalizedMessage(), ex);
                }
                if (outputImageBitmap == null) return;
                // bitmapToFile returns null only without an activity, and the activity was checked
                // above.
                File file = bitmapToFile(outputImageBitmap);
                String realImagePath = file.getPath();

                Log.d(TAG, "real image path: " + realImagePath);

                // Skips the image when the write failed, because bitmapToFile deletes the file in
                // that case.
                if (file.exists() && !realImagePath.isEmpty()) {
                    ArrayList<String> newPaths = new ArrayList<String>();
                    newPaths.add(realImagePath);
                    mViewImagePicker.addPaths(newPaths);
                    updateThump();
                    startUpload();
                }
            }
    );

    public void gotoState(int statId) {

        VIEW_FLIPPER_STAT = statId;

        // Every branch casts getActivity to AddPostActivity to toggle its OK action, so the host
        // must be that activity. Only the description page shows the action.
        switch (statId) {
            case STATE_POST_PHOTOS:
                // When editing, the first visit to the photos page adopts the post's featured
                // image if none is chosen, and posts SetFeatureImage with its URL.
                if (image != null && featureImageID.equals("-1")) {
                    featureImageID = image.getId() + "";
                    new EventBusHelper.SetFeatureImage(image.getUrl()).postEvent();
                }


                ((AddPostActivity) getActivity()).showOk(false);

                break;
            case STATE_POST_DESCRIPTION:

                // Scrolls the description page to the top the first time it is shown.
                fixScroll();
                ((AddPostActivity) getActivity()).showOk(true);
                break;

            case STATE_POST_SUCCESS:
                ((AddPostActivity) getActivity()).showOk(false);

                // Wraps the title in a colored font tag, puts it into the %s of the success
                // template and renders the result as HTML.
                mSuccesMsg.setText(Html.fromHtml(String.format(Locale.ENGLISH, success, "<font color=\"#0049b0\">" + mEdtTitle.getText() + "</font>")));
                break;


        }
        // The state value is the child index, so STATE_POST_MORE shows the third child.
        mViewFlipper.setDisplayedChild(statId);
        // The animations are set after the switch, so they take effect on the next
        // setDisplayedChild.
        mViewFlipper.setInAnimation(getContext(), R.anim.in_from_left);
        mViewFlipper.setOutAnimation(getContext(), R.anim.out_right);

        // Every page change clears the loading indicator, including changes made from network
        // callbacks.
        hideLoading();
    }


    /**
     * Uploads path again only when all three hold: it is not already uploaded (compared
     * case-insensitively), it is not in flight, and it still has a prepared file in mLocaFiles.
     * Otherwise it only logs.
     */
    public void reTry(String path) {
        boolean isUploaded = false;
        for (Map.Entry<String, String> entry : AlreadyUploadedPhotos.entrySet()) {
            String thumpName = entry.getKey();
            if (thumpName.equalsIgnoreCase(path)) {
                isUploaded = true;
            }
        }
        if (!(isUploaded || mInuploadProgress.contains(path)) && mLocaFiles.containsKey(path)) {
            File file = mLocaFiles.get(path);
            uploadPath(path, file);
        }
        Log.d(TAG, "reTry: isUploaded: " + isUploaded);
    }


    private void startUpload() {
        // Reuses the mImagesToUpload field: it is cleared, refilled with every picker path, then
        // narrowed below.
        Set<String> imagesToUpload = mImagesToUpload;
        imagesToUpload.clear();
        imagesToUpload.addAll(mViewImagePicker.mPaths);

        Log.d(TAG, "startUpload: mViewImagePicker.mPaths -> "+mViewImagePicker.mPaths);

        // Removes paths that are already uploaded, and drops their prepared files.
        for (Map.Entry<String, String> entry : AlreadyUploadedPhotos.entrySet()) {
            String thumpName = entry.getKey();
            if (imagesToUpload.contains(thumpName)) {
                imagesToUpload.remove(thumpName);
            }
            if (mLocaFiles.containsKey(thumpName)) {
                mLocaFiles.remove(thumpName);
            }
        }
        // Paths with an upload in flight are skipped so they are not sent twice.
        for (String imgString : mInuploadProgress) {
            if (imagesToUpload.contains(imgString)) {
                imagesToUpload.remove(imgString);
            }
        }
        // Nothing is shown or prepared when every path is already uploaded or in flight.
        if (!imagesToUpload.isEmpty()) {
            showLoading("جارى التحضير لرفع الصور..");
            prepareImage(imagesToUpload);
        }
    }

    protected void prepareImage(Set<String> imagesToUpload) {
        Iterator<String> pathIterator = imagesToUpload.iterator();
        while (pathIterator.hasNext()) {
            String pathString = pathIterator.next();
            try {
                // Utils.checkReduceImg returns the path of the file to send. A path that throws is
                // logged and kept out of mLocaFiles, so it is not uploaded.
                mLocaFiles.put(pathString, new File(Utils.checkReduceImg(pathString)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // beginUpload sends everything left in mLocaFiles, including files kept from earlier
        // failed uploads.
        beginUpload();
    }

    protected void beginUpload() {
        // Hides the preparation message; each image then reports its own progress through
        // UpdateStatus events.
        hideLoading();

        // Drops prepared files for paths that finished uploading in the meantime.
        Iterator<Map.Entry<String, String>> mUplIterator = AlreadyUploadedPhotos.entrySet().iterator();
        while (mUplIterator.hasNext()) {
            Map.Entry<String, String> entry = mUplIterator.next();
            String imagePath = entry.getKey();
            try {
                if (mLocaFiles.containsKey(imagePath)) {
                    mLocaFiles.remove(imagePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Iterator<Map.Entry<String, File>> iterator = mLocaFiles.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, File> entry = iterator.next();
            // Each remaining file that is neither uploaded nor in flight gets its own upload;
            // uploadPath marks it as in flight first.
            if (!((AlreadyUploadedPhotos.containsKey(entry.getKey()) || mInuploadProgress.contains(entry.getKey())))) {
                String path = entry.getKey();
                File file = entry.getValue();
                uploadPath(path, file);
            }
        }
    }

    public void obtainId() {
        // Edit mode fills the form from MainApplication.sLastClickPost, whose id becomes
        // mPostCreatedId. A new post asks the server for an id only while mPostCreatedId is still
        // 0.
        if (postToEdit) bindDataFromEdit(MainApplication.sLastClickPost);
        else if (mPostCreatedId == 0) {
            try {
                showLoading("جاري التحضير لرفع اعلانك..");
            } catch (Exception e) {
                e.printStackTrace();
            }
            EltarenRestClient.createPost(new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
            }) {
                @Override
                public void onResponse(final BaseResponses<Object> response) {
                    super.onResponse(response);
                    // On success with a non-zero id, the view bound to R.id.uploadBtn is hidden.
                    // Every other outcome falls through and shows it, including a null response, a
                    // false status or a zero id.
                    if (response != null && response.mResponseStatus != null) {
                        if (response.mResponseStatus.getStatus()) {
                            mPostCreatedId = response.mPostRequestId;
                            if (mPostCreatedId != 0 && mPostidview != null) {
                                mPostidview.setVisibility(View.GONE);
                                return;
                            }
                        } else {
                            Toast.makeText(getActivity(), response.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    if (mPostidview != null) mPostidview.setVisibility(View.VISIBLE);
                }


                @Override
                public void onError(ANError err) {
                    super.onError(err);
                    // A failed request also shows the R.id.uploadBtn view.
                    if (mPostidview != null) mPostidview.setVisibility(View.VISIBLE);
                }


                @Override
                public void onFinish() {
                    try {
                        hideLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } else mPostidview.setVisibility(View.GONE);
    }

    // 1 = uploaded, -1 = upload in progress, 0 = not uploaded yet
    public int getPathStatus(String path) {
        // Uploaded paths are matched case-insensitively and checked before the in-flight list. So
        // a finished upload reports 1 even though uploadPath never removes it from
        // mInuploadProgress. A match also discards the path's prepared file.
        Iterator<Map.Entry<String, String>> it = AlreadyUploadedPhotos.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String thumpName = entry.getKey();
            if (thumpName.equalsIgnoreCase(path)) {
                try {
                    if (mLocaFiles.containsKey(path)) {
                        mLocaFiles.remove(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 1;
            }
        }

        // The in-flight check uses exact string matching, unlike the uploaded check above.
        if (mInuploadProgress.contains(path)) return -1;
        else return 0;

    }

    /**
     * Resolves a content Uri to a file path with two queries. The first reads the first column of
     * the Uri's first row as a document id and keeps the part after its last colon, so "image:42"
     * yields "42". The second looks that id up by _ID in the external images table and returns its
     * DATA column.
     */
    public String getImageFilePath(Uri sourceUri) {

        String path = null;

        Cursor cursor = null;
        try {
            String imageId = null;
            String selector = MediaStore.Images.Media._ID + " = ? ";

            cursor = getActivity().getContentResolver().query(sourceUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                String docId = cursor.getString(0);
                docId = docId.substring(docId.lastIndexOf(":") + 1);
                imageId = docId;
                cursor.close();
            }

            cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selector, new String[]{imageId}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                if (cursor.moveToFirst() && cursor.getCount() >= 1) {
                    int imagePathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // The path is read only when the DATA column index is above 0; otherwise the
                    // result stays null.
                    if (imagePathColumn > 0) {
                        path = cursor.getString(imagePathColumn);
                    }
                }
                cursor.close();
            }
        } catch (Exception ex) {
            // Any failure is logged, the cursor is closed if still open, and null is returned.
            Log.e(TAG, "getImageFilePath: ", ex);
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }

        return path;
    }


    /**
     * Saves the bitmap as a JPEG at quality 90 in the app's files directory, named after the
     * current Date.toString() in lowercase with spaces replaced by underscores. It returns null
     * without an activity; if writing fails it deletes the File and still returns it.
     */
    public File bitmapToFile(Bitmap bitmap) {
        File filesDir = null;
        try {

            Context ctx = getActivity();
            if (ctx == null) return null;

            filesDir = new File(ctx.getFilesDir()+File.separator + new Date().toString().replace(" ", "_").toLowerCase(Locale.ROOT) +".jpg");
            filesDir.createNewFile();

            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            // The whole JPEG is held in memory and written in one call; try-with-resources closes
            // the stream even if the write throws.
            byte[] bitmapData = bos.toByteArray();

            //write the bytes in file
            try (FileOutputStream fos = new FileOutputStream(filesDir)) {
                fos.write(bitmapData);
                fos.flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (filesDir != null) filesDir.delete();
        }
        return filesDir;
    }

    private void uploadPath(final String path, File file) {

        // Marked in flight before the request, so startUpload, beginUpload and reTry skip the path
        // while it is pending.
        mInuploadProgress.add(path);
        Log.i("uploadPath", file.length() + "," + file.getAbsolutePath());
        Log.i("TetUploadImages", "startUpload:" + path);
        String url = null;
        // Edit mode uploads straight to the existing post; a new post uses the temp-image
        // endpoint.
        if (!postToEdit) url = EltarenRestClient.getAbsoluteUrl("dealer-post/upload-temp-image");
        else url = EltarenRestClient.getAbsoluteUrl("dealer-post/upload-image");

        // Three callbacks follow: progress, result and error. Each catches its own exceptions and
        // returns null.
        addPostRepository.uploadPostImage("" + mPostCreatedId, file, url,
                (progress, throwable) -> {
                    try {
                        // progress is scaled to a percentage, so 0.42 posts 42; status -1 marks
                        // the thumbnail as in flight.
                        new EventBusHelper.UpdateStatus(Math.round(progress * 100), -1, path).postEvent();
                    } catch (Exception ex) {
                        Log.e(TAG, "uploadPath: "+ex.getLocalizedMessage(), ex);
                    }
                    return null;
                },
                (res, throwable) -> {
                    try {
                        if (res != null && res.mResponseStatus != null) {
                            Log.d(TAG, "uploadPath: " + res);
                            // Success needs both a true status and image info. The returned
                            // image_id becomes the path's value in AlreadyUploadedPhotos.
                            if (res.mResponseStatus.getStatus() && res.mImageInfo != null) {
                                String siID = res.mImageInfo.get("image_id");
                                Log.i("TetUploadImages", "REsult:" + siID + "|" + path);
                                AlreadyUploadedPhotos.put(path, siID);
                                try {
                                    if (mLocaFiles.containsKey(path)) {
                                        mLocaFiles.remove(path);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Status 1 at 100 marks the thumbnail as done.
                                new EventBusHelper.UpdateStatus(100, 1, path).postEvent();
                                // While no feature image is chosen, an empty SetFeatureImage event
                                // is posted; featureImageID itself stays "-1" here.
                                if (featureImageID.equals("-1")) {
                                    new EventBusHelper.SetFeatureImage("").postEvent();
                                }
                            } else {
                                // A refused upload clears the in-flight mark and resets the
                                // thumbnail to status 0. The prepared file is kept, so beginUpload
                                // or reTry can send it again.
                                mInuploadProgress.remove(path);
                                new EventBusHelper.UpdateStatus(0, 0, path).postEvent();
                                Log.e(TAG, "uploadPath: " + res.mResponseStatus.getMessage());
                                Toast.makeText(getActivity(), res.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // A null response or missing status is handled like a refusal, but
                            // with a generic server-error toast.
                            mInuploadProgress.remove(path);
                            new EventBusHelper.UpdateStatus(0, 0, path).postEvent();
                            Toast.makeText(getActivity(), "خطأ من السيرفر", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "uploadPath: "+ex.getLocalizedMessage(), ex);
                        ex.printStackTrace();
                    }
                    return null;
                },
                (anError, throwable) -> {
                    try {
                        Log.e(TAG, "uploadPath: "+ anError.getLocalizedMessage(), anError);
                        // A network error resets the path the same way, shows the R.id.uploadBtn
                        // view and hides any loading indicator.
                        mInuploadProgress.remove(path);
                        new EventBusHelper.UpdateStatus(0, 0, path).postEvent();
                        if (mPostidview != null) mPostidview.setVisibility(View.VISIBLE);
                        hideLoading();
                    } catch (Exception ex) {
                        Log.e(TAG, "uploadPath: "+ ex.getLocalizedMessage(), ex);
                    }
                    return null;
                });
    }

    /**
     * Case-insensitive lookup of a path's server image id; returns an empty string when the path
     * has no upload.
     */
    public String getImageId(String path) {
        Iterator<Map.Entry<String, String>> it = AlreadyUploadedPhotos.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String thumpName = entry.getKey();
            if (thumpName.equalsIgnoreCase(path)) {
                return entry.getValue();
            }
        }
        return "";
    }


    private void clearImage(String path) {
        // The id is read before the path leaves AlreadyUploadedPhotos, so the feature-image check
        // below can still compare it.
        String imageID = getImageId(path);
        // Removing the path from mPaths also removes its thumbnail, because the picker and the
        // thumbnail grid both show this list.
        mViewImagePicker.mPaths.remove(path);

        if (mLocaFiles.containsKey(path)) {
            mLocaFiles.remove(path);
        }

        mViewImagePicker.mList.getCycleAdapter().notifyDataSetChanged();
        updateThump();

        if (mImagesToUpload.contains(path)) {
            mImagesToUpload.remove(path);
        }

        if (mInuploadProgress.contains(path)) {
            mInuploadProgress.remove(path);
        }

        if (AlreadyUploadedPhotos.containsKey(path)) {
            AlreadyUploadedPhotos.remove(path);
        }


        // When no photo remains, every tracking collection is emptied.
        if (mViewImagePicker.mPaths.isEmpty()) {
            AlreadyUploadedPhotos.clear();
            mInuploadProgress.clear();
            mImagesToUpload.clear();
            mLocaFiles.clear();
        }

        // If the removed image was the feature image, the first remaining picker entry becomes the
        // feature, with id "" if it has not finished uploading. An empty list throws inside the
        // try, and the feature resets to "-1".
        if (featureImageID.equals(imageID)) {
            try {
                String newFeature = (String) mViewImagePicker.mList.getData().get(0);
                featureImageID = getImageId(newFeature);
                new EventBusHelper.SetFeatureImage(newFeature).postEvent();
            } catch (Exception e) {
                e.printStackTrace();
                featureImageID = "-1";
            }
        }
    }


    public void removeImage(String path) {
        // Paths not yet uploaded are removed locally at once; paths still uploading cannot be
        // removed.
        int status = getPathStatus(path);
        if (status == 0) {
            clearImage(path);
            return;
        }

        if (status == -1) return;
        // In edit mode the last uploaded image cannot be deleted, because isDeleteEnable needs
        // more than one uploaded image.
        if (!isDeleteEnable() && postToEdit) {
            Toast.makeText(getActivity(), "هذا الاعلان يمتلك حاليا صورة واحدة , لتقوم بحذف هذه الصورة قم برفع صورة أخرى", Toast.LENGTH_SHORT).show();
            return;
        }


        try {
            // An uploaded image needs a confirmation dialog and a server delete before it is
            // removed.
            AlertDialoge dialog = new AlertDialoge(getContext());
            dialog.setMessage(Html.fromHtml("هل أنت متأكد من أنك تريد حذف هذه الصورة؟"));
            dialog.setCancel("إلغاء");
            dialog.setOk("نعم");
            dialog.setListeners(new AlertDialoge.IInteractiveListener() {
                @Override
                public void onOkClick() {
                    dialog.dismiss();
                    String imageID = getImageId(path);
                    // Without a server id there is nothing to delete remotely, so the image is
                    // only cleared locally.
                    if (TextUtils.isEmpty(imageID)) {
                        clearImage(path);
                        return;
                    }
                    Log.i("TetUploadImages", "delete:" + imageID);
                    try {
                        showLoading("جاري الحذف..");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The image is cleared locally on any server response, whatever its status; on
                    // a request error it stays.
                    EltarenRestClient.deleteImage(postToEdit, imageID, new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
                    }) {
                        @Override
                        public void onResponse(BaseResponses<Object> response) {
                            super.onResponse(response);
                            try {
                                clearImage(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError err) {
                            super.onError(err);

                        }


                        @Override
                        public void onFinish() {
                            try {
                                hideLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
                }

                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and ignored.
            e.printStackTrace();
        }
    }


    /**
     * Moving on to the description page needs at least one picked photo; the uploads need not be
     * finished yet, since sendBtn checks that later.
     */
    protected void sendImages() {
        if (mViewImagePicker.mPaths.isEmpty()) {
            Toast.makeText(getActivity(), "يجب رفع صورة واحدة على الأقل", Toast.LENGTH_LONG).show();
            return;
        }
        gotoState(STATE_POST_DESCRIPTION);

    }

    /**
     * Entries are name||logo strings after a placeholder. Makes without a name are skipped.
     * onItemSelected reads mMakes.get(pos - 1), so positions line up only while every make has a
     * name.
     */
    private void buildMakes() {
        List<String> makeNames = new LinkedList<>();
        makeNames.add("اختر الماركة");
        // The extension group starts hidden until a model with extensions is chosen.
        extGroup.setVisibility(View.GONE);
        if (mMakes != null) {
            for (TMake make : mMakes) {
                if (make.getName() != null) {
                    makeNames.add(make.getName() + "||" + make.getLogo());
                }
            }
        }

        mMake.attachDataSource(makeNames);
        mMake.setSelectedIndex(0);
    }
    /**
     * Appends to engineSizeNames without clearing it, so it suits only the first build; the
     * overload that takes an id clears and rebuilds.
     */
    private void buildEngineSize() {
        engineSizeNames.add("اختر سعة المحرك");
        if (mEngineSizes != null) {
            for (TEngineSize size : mEngineSizes) {
                engineSizeNames.add(size.getName());
            }
        }

        engineSizes.attachDataSource(engineSizeNames);
        engineSizes.setSelectedIndex(0);
    }

    /**
     * Each color entry is name||icon||color. Colors with an empty color value get the ic_block
     * drawable and the rest get circle_color. Unlike most builders, this one does not check
     * mColors for null.
     */
    private void buildColors() {
        colorsNames.add("اختر اللون");
        for (TColor size : mColors) {
            String icon = TextUtils.isEmpty(size.getColor()) ? "drawable/ic_block" : "drawable/circle_color";
            colorsNames.add(size.getName() + "||" + icon + "||" + size.getColor());
        }
        colors.attachDataSource(colorsNames);
        colors.setSelectedIndex(0);
    }

    /**
     * getSelectedFuelType maps the spinner text back to an id, so each label must equal its stored
     * name, ignoring case.
     */
    private void buildFuelType() {
        fuelTypesNames.clear();
        fuelTypesNames.add("إختر الوقود");
        if (mFuelTypes != null) {
            for (TFuelType type : mFuelTypes) {
                fuelTypesNames.add(type.getName());
            }
        }
        mFuelTypeSpinner.setSelectedIndex(0);

        mFuelTypeSpinner.attachDataSource(fuelTypesNames);
        mFuelTypeSpinner.setSelectedIndex(0);
    }




    /**
     * A makeId of 0 hides the model group and leaves only the placeholder. Otherwise the last make
     * with that id supplies the models, and their ids fill mMadeIds in spinner order.
     */
    private void buildModels(long makeId) {
        List<String> modelsNames = new LinkedList<>();
        modelsNames.add("اختر النوع");
        mMadeIds.clear();
        if (makeId > 0) {
            modelGroup.setVisibility(View.VISIBLE);
            List<TModel> models = null;

            for (TMake make : mMakes) {
                if (make.getId() == makeId) {
                    models = make.getModels();
                }
            }
            // A make without a model list returns before the spinner is touched. The spinner keeps
            // its previous entries while mMadeIds is already empty.
            if (models == null) return;
            for (TModel model : models) {
                mMadeIds.add(model.getId());
                modelsNames.add(model.getName());
            }
        } else {
            modelGroup.setVisibility(View.GONE);
        }
        // The selection is reset both before and after attaching, so the placeholder ends up
        // selected whatever the spinner held before.
        mModel.setSelectedIndex(0);
        mModel.attachDataSource(modelsNames);
        mModel.setSelectedIndex(0);
    }


    /**
     * Rebuilds the list and selects the entry whose id matches, comparing ids as strings. Position
     * i + 1 skips the placeholder, so a match at list index 2 selects 3; no match leaves 0.
     */
    private void buildEngineSize(int engineSizeId) {
        engineSizeNames.clear();
        engineSizeNames.add("اختر سعة المحرك");
        int position = 0;
        for (int i = 0; i < mEngineSizes.size() ; i++) {
            TEngineSize size = mEngineSizes.get(i);
            engineSizeNames.add(size.getName());
            if (String.valueOf(size.getId()).equals(String.valueOf(engineSizeId))) position = i + 1;
        }
        engineSizes.attachDataSource(engineSizeNames);
        engineSizes.setSelectedIndex(position);
    }

    /**
     * Same rebuild and id-to-position selection as the engine-size overload, with the color label
     * format of buildColors.
     */
    private void buildColors(int colorId) {
        colorsNames.clear();
        colorsNames.add("اختر اللون");
        int position = 0;
        for (int i = 0; i < mColors.size() ; i++) {
            TColor size = mColors.get(i);
            String icon = TextUtils.isEmpty(size.getColor()) ? "drawable/ic_block" : "drawable/circle_color";
            colorsNames.add(size.getName() + "||" + icon + "||" + size.getColor());
            if (String.valueOf(size.getId()).equals(String.valueOf(colorId))) position = i + 1;
        }
        colors.attachDataSource(colorsNames);
        colors.setSelectedIndex(position);
    }





    /**
     * Year labels kept as a field because initEditYear searches them for the stored year.
     */
    List<String> yearsFrom = new LinkedList<>();

    /**
     * Lists next year first and counts down to 1990 after the placeholder; if the current year is
     * Y, the entries are Y + 1, Y, and so on to 1990. The chosen label is sent as text, and no
     * selection is reset here.
     */
    private void buildYear() {
        int year = Calendar.getInstance(Locale.US).get(Calendar.YEAR) + 1;
        yearsFrom.clear();
        yearsFrom.add("إختر السنة");
        while (year >= 1990) {
            yearsFrom.add(Integer.toString(year));
            year--;
        }
        mYear.attachDataSource(yearsFrom);
    }

    /**
     * A null or 0 modelId clears the extensions and keeps the group hidden. Otherwise the model's
     * extensions fill mExtinIds in spinner order, and the group is shown only when at least one
     * exists.
     */
    private void buildExtintion(Long makeId, Long modelId) {
        List<String> namesExtin = new LinkedList<>();
        namesExtin.add("إختر الفئة");
        extGroup.setVisibility(View.GONE);
        mExtinIds.clear();

        if (modelId != null && modelId != 0) {

            List<TExtin> extins = null;
            List<TModel> models = null;

            for (TMake make : mMakes) {
                if (make.getId() == makeId) {
                    models = make.getModels();
                    break;
                }
            }
            if (models != null) {
                for (TModel model : models) {
                    if (model.getId() == modelId) {
                        extins = model.getModel_ext();
                        break;
                    }
                }

            }

            if (extins != null && !extins.isEmpty()) {
                for (TExtin ext : extins) {
                    mExtinIds.add(ext.getId());
                    namesExtin.add(ext.getName());
                }
                extGroup.setVisibility(View.VISIBLE);
            }
        }
        mExtin.setSelectedIndex(0);
        mExtin.attachDataSource(namesExtin);
        mExtin.setSelectedIndex(0);


    }

    /**
     * getSelectedDriveTrainType maps the spinner text back to an id, so the labels must equal the
     * stored names.
     */
    private void buildDriveTrainType() {
        List<String> dtvalueNames = new LinkedList<>();
        dtvalueNames.add("إختر النوع");
        if (mDriveTrainType != null) {
            for (TDrivetrainType type : mDriveTrainType) {
                dtvalueNames.add(type.getName());
            }
        }
        driveTrain.setSelectedIndex(0);
        driveTrain.attachDataSource(dtvalueNames);
        driveTrain.setSelectedIndex(0);
    }


    /**
     * mAddsIds is filled in spinner order, but getSelectedAdd resolves the choice by name. A null
     * mAdds returns before the spinner is attached.
     */
    private void buildAdds() {
        addsNames.clear();
        addsNames.add("إختر الإضافة");
        mAddsIds.clear();
        if (mAdds == null) return;
        for (TAdds adds : mAdds) {
            mAddsIds.add(adds.getId());
            addsNames.add(adds.getName());
        }
        mAddsSpinner.setSelectedIndex(0);
        mAddsSpinner.attachDataSource(addsNames);
        mAddsSpinner.setSelectedIndex(0);
    }

    /**
     * Label lists kept as fields because initEditDesc searches addsNames and fuelTypesNames for
     * stored names.
     */
    List<String> cylindersNames = new LinkedList<>();
    List<String> cabinsNames = new LinkedList<>();
    List<String> gearBoxNames = new LinkedList<>();
    List<String> importTypeNames = new LinkedList<>();
    List<String> addsNames = new LinkedList<>();
    List<String> fuelTypesNames = new LinkedList<>();

    /**
     * getSelectedCylinders maps position p back to mCylinders.get(p - 1), so this list must follow
     * mCylinders order.
     */
    private void buildCylinders() {
        cylindersNames.clear();
        cylindersNames.add("إختر عدد السلندرات");
        if (mCylinders != null) {
            for (TCylinder cylinder : mCylinders) {
                cylindersNames.add(cylinder.getName());
            }
        }
        mCylindersSpinner.setSelectedIndex(0);
        mCylindersSpinner.attachDataSource(cylindersNames);
        mCylindersSpinner.setSelectedIndex(0);
    }

    /**
     * Fixed list whose positions 1 and 2 are the values sent and read back.
     */
    private void buildCabins() {
        cabinsNames.clear();
        cabinsNames.add("إختر الغمارات");
        cabinsNames.add("غمارة");
        cabinsNames.add("غمارتين");
        mCabinsSpinner.setSelectedIndex(0);
        mCabinsSpinner.attachDataSource(cabinsNames);
        mCabinsSpinner.setSelectedIndex(0);
    }

    /**
     * Fixed list; positions 1 to 3 are the transmission values sent by sendBtn and restored by
     * initEditDesc.
     */
    private void buildGearBox() {
        gearBoxNames.clear();
        gearBoxNames.add("إختر نوع القير");
        gearBoxNames.add("عادي");
        gearBoxNames.add("اوتوماتيك");
        gearBoxNames.add("CVT");
        mGearboxSpinner.setSelectedIndex(0);
        mGearboxSpinner.attachDataSource(gearBoxNames);
        mGearboxSpinner.setSelectedIndex(0);
    }

    /**
     * Fixed list; positions 1 to 3 are the origin values sent by sendBtn and restored by
     * initEditDesc.
     */
    private void buildImportType() {
        importTypeNames.clear();
        importTypeNames.add("إختر الوارد");
        importTypeNames.add("سعودي");
        importTypeNames.add("خليجي");
        importTypeNames.add("اخرى");
        mImportedTypeSpinner.setSelectedIndex(0);
        mImportedTypeSpinner.attachDataSource(importTypeNames);
        mImportedTypeSpinner.setSelectedIndex(0);
    }



    public void haveCylindersCabinsDriveTrainType(Long markId, Long modelId) {
        // The drivetrain resets to -1 first, so it becomes required only when the chosen model
        // offers it. A null make or model only hides the cabins layout.
        mSelectedDriveTrainType = -1;
        if (markId == null || modelId == null) {
            mCabinsLayout.setVisibility(View.GONE);
            return;
        }


        List<TModel> models = null;

        // Finds the make, then the model inside it, by unboxed id comparison. A missing make
        // returns with the layouts unchanged.
        for (TMake make : mMakes) {
            if (make.getId() == markId) {
                models = make.getModels();
                break;
            }
        }
        if (models == null) return;
        for (TModel model : models) {
            if (model.getId() == modelId) {
                // The cylinders layout and the drivetrain group are only ever shown here, while
                // cabins are shown or hidden. So a cylinders layout shown for an earlier model
                // stays visible.
                if (model.getHave_cylindars()) {
                    buildCylinders();
                    mCylindersLayout.setVisibility(View.VISIBLE);
                }
                if (model.getHave_cabin()) {
                    buildCabins();
                    mCabinsLayout.setVisibility(View.VISIBLE);
                } else mCabinsLayout.setVisibility(View.GONE);
                if (model.isHave_drivetrain()) {
                    buildDriveTrainType();
                    // 0 marks the drivetrain as required but not yet picked, which sendBtn
                    // rejects.
                    mSelectedDriveTrainType = 0;
                    driveTrainGroup.setVisibility(View.VISIBLE);
                }
                return;
            }
        }

    }


    /**
     * Returns the name of the make with this id, or an empty string when none matches.
     */
    public String getMarkName(long markId) {
        for (TMake make : mMakes) {
            if (make.getId() == markId) return make.getName();
        }
        return "";
    }

    private void updateThump() {
        // Refreshes the grid from the shared path list, then resizes its container to the new
        // photo count.
        mRecycleImgThump.getCycleAdapter().notifyDataSetChanged();
        recalculatemThumpgroup();
    }

    private void initImageThump() {
        mRecycleImgThump.setSwipeToRefresh(false);
        // The fragment is set as the tag of the inner RecyclerView.
        mRecycleImgThump.getmRecyclerView().setTag(this);
        mRecycleImgThump.setFixSize();
        mRecycleImgThump.disableEmptyView();
        mRecycleImgThump.setIsItemLoadMore(false);
        mRecycleImgThump.setRowItemResId(R.layout.view_image_thump);
        // Three-column grid whose data is the picker's own mPaths list, so later changes to that
        // list appear after notifyDataSetChanged.
        mRecycleImgThump.setLayoutManager(BaseRecyclerView.ManagerType.GRID, 3, 1, false);
        mRecycleImgThump.setNewData(mViewImagePicker.mPaths);
        mRecycleImgThump.hidePageLoadProgress();


        mRecycleImgThump.create();
    }


    protected void edit() {
        gotoState(STATE_POST_PHOTOS);
    }

    /**
     * Validates in a fixed order and stops with a toast at the first failure: make, model, year,
     * extension (only if the model has any), drivetrain, cylinders, engine size, color, title, at
     * least one photo, all uploads finished, then price.
     */
    public void sendBtn() {


        // Once the base fields have been accepted, the button only returns to the extra-spec page.
        if (isReachedAddSpec) {
            gotoState(STATE_POST_MORE);
            return;
        }
        long postId = mPostCreatedId;
        long markId = mSelectedMarkId;

        if (markId == 0) {
            Toast.makeText(getContext(), "من فضلك قم باختيار الماركة", Toast.LENGTH_LONG).show();
            return;
        }
        long modelId = mSelectedModelId;
        if (modelId == 0) {
            Toast.makeText(getContext(), "من فضلك قم باختيار النوع", Toast.LENGTH_LONG).show();
            return;
        }

        // Index 0 is the year placeholder.
        if (mYear.getSelectedIndex() == 0) {
            Toast.makeText(getContext(), "من فضلك قم باختيار الموديل", Toast.LENGTH_LONG).show();
            return;
        }

        long extIdd = mSelectedSubModelId;
        if (extIdd == 0 && !mExtinIds.isEmpty()) {
            Toast.makeText(getContext(), "من فضلك قم باختيار الفئة", Toast.LENGTH_LONG).show();
            return;
        }

        long selectedAdds = getSelectedAdd();

        // cabins holds the value of getSelectedCylinders and cabinss that of getSelectedCabins.
        // Each is sent only while its layout is visible.
        long cabins = getSelectedCylinders();
        long cabinss = getSelectedCabins();

        long selectedGearBox = getSelectedGearBox();


        long selectedImportedType = getSelectedImportType();
        long selectedFuelType = getSelectedFuelType();
        // driveTrainId stays -1 when the model has no drivetrain. Otherwise it is the id looked up
        // from the spinner text, or 0 for the placeholder.
        long driveTrainId = mSelectedDriveTrainType;

        if (mSelectedDriveTrainType != -1) {
            driveTrainId = getSelectedDriveTrainType();
        }


        // 0 means the drivetrain group is shown and nothing is picked.
        if (mSelectedDriveTrainType == 0) {
            Toast.makeText(getContext(), "من فضلك قم باختيار نوع الدفع", Toast.LENGTH_LONG).show();
            return;
        }

        // This check reads the cylinders spinner alone, whether or not the cylinders layout is
        // visible.
        if (getSelectedCylinders() <= 0) {
            Toast.makeText(getContext(), "من فضلك قم باختيار نوع السلندر", Toast.LENGTH_LONG).show();
            return;
        }

        if (mSelectedEngineId <= 0) {
            Toast.makeText(getContext(), "من فضلك قم باختيار سعة المحرك", Toast.LENGTH_LONG).show();
            return;
        }

        if (mSelectedColorId <= 0) {
            Toast.makeText(getContext(), "من فضلك قم باختيار اللون", Toast.LENGTH_LONG).show();
            return;
        }



        String title = mEdtTitle.getText().toString().trim();


        mEdtTitle.setError(null);
        if (TextUtils.isEmpty(title)) {
            mEdtTitle.setFocusable(true);
            mEdtTitle.setError("هذا الحقل مطلوب");
            mEdtTitle.requestFocus();
            return;
        }

        // isNew is 0 for a used car and 1 otherwise. A new car sends mileage "0" and takes its
        // price from the VAT fields below.
        long isNew = mUsed.isChecked() ? 0 : 1;


        String mill = newcar.isChecked() ? "0" : mEdtMill.getText().toString().trim();


        mDetails.setError(null);
        String details = mDetails.getText().toString().trim();

        if (mViewImagePicker.mPaths.isEmpty()) {
            Toast.makeText(getContext(), "يجب أن يكون هناك صورة واحدة على الأقل", Toast.LENGTH_LONG).show();
            gotoState(STATE_POST_PHOTOS);
            return;
        }
        // Every picked path must have a server id. A path still uploading, or one that failed,
        // sends the user back to the photos page.
        for (String path : mViewImagePicker.mPaths) {
            if (!AlreadyUploadedPhotos.containsKey(path)) {
                Toast.makeText(getContext(), "يجب الانتظار الى حين رفع جميع الصور بنجاح", Toast.LENGTH_LONG).show();
                gotoState(STATE_POST_PHOTOS);
                return;
            }
        }
        // Optional fields are always present in the map and are sent as an empty string when
        // unset.
        Map<String, String> params = new HashMap<>();


        params.put("post_id", "" + postId);
        params.put("make_id", "" + markId);
        params.put("model_id", "" + modelId);
        params.put("extension_id", "" + extIdd);
        params.put("color", "" + mSelectedColorId);

        // The year is sent as the spinner's label text.
        params.put("year", mYear.getText() + "");
        params.put("is_new", "" + isNew);
        params.put("title", title);
        params.put("milage", mill);

        params.put("engine_size", mSelectedEngineId > 0 ? mSelectedEngineId + "" : "");

        if (selectedAdds > 0) params.put("car_options", selectedAdds + "");
        else params.put("car_options", "");

        params.put("description", details);

        if (cabins > 0 && mCylindersLayout.getVisibility() == View.VISIBLE) {
            params.put("cylindars", "" + cabins);
        } else params.put("cylindars", "");

        if (cabinss > 0 && mCabinsLayout.getVisibility() == View.VISIBLE) {
            params.put("cabin_numbers", "" + cabinss);
        } else params.put("cabin_numbers", "");

        if (selectedImportedType > 0) {
            params.put("car_origin", "" + selectedImportedType);
        } else params.put("car_origin", "");

        if (selectedGearBox > 0) {
            params.put("transmission_type", "" + selectedGearBox);
        } else params.put("transmission_type", "");

        if (selectedFuelType > 0) {
            params.put("fuel_type", "" + selectedFuelType);
        } else params.put("fuel_type", "");
        if (driveTrainId > 0) {
            params.put("drivetrain_type", "" + driveTrainId);
        } else params.put("drivetrain_type", "");


        // A chosen feature image is always sent. When editing with none chosen, the post's
        // original featured image is adopted and sent. A new post with none chosen sends no
        // feature_image_id.
        if (featureImageID != null && !featureImageID.equals("-1"))
            params.put("feature_image_id", featureImageID);
        else if (postToEdit && featureImageID != null && featureImageID.equals("-1") && image != null) {
            params.put("feature_image_id", this.featureImageID = image.getId() + "");
        }

        // New car: with the VAT radio, the price comes from the VAT-exclusive field and preowned
        // is 1; otherwise it comes from the VAT-inclusive field and preowned is 0.
        // price_excludes_vat is required either way, and grouping commas are stripped.
        if (isNew == 1) {
            String mPrice = "" + (rb_car_vat.isChecked() ? priceExcludesVat.getText().toString().replace(",", "").trim() : priceIncludesVat.getText().toString().replace(",", "").trim());
            if (mPrice.trim().isEmpty()) {
                Toast.makeText(getContext(), "من فضلك قم باختيار السعر", Toast.LENGTH_LONG).show();
                return;
            }
            params.put("price", mPrice);
            params.put("preowned", "" + (rb_car_vat.isChecked() ? 1 : 0));
            String mPriceExclude = "" + priceExcludesVat.getText().toString().replace(",", "").trim();
            if (mPriceExclude.trim().isEmpty()) {
                Toast.makeText(getContext(), "من فضلك قم باختيار السعر", Toast.LENGTH_LONG).show();
                return;
            }
            params.put("price_excludes_vat", mPriceExclude);
        } else {
            // Used car: the no-price radio sends "0"; otherwise the typed price is sent without
            // grouping commas.
            String mPrice = mPriceNotSet.isChecked() ? "0" : mEdtPrice.getText().toString().replace(",", "").trim();
            if (mPrice.trim().isEmpty()) {
                Toast.makeText(getContext(), "من فضلك قم باختيار السعر", Toast.LENGTH_LONG).show();
                return;
            }
            params.put("price", mPrice);
        }
        Log.e("params", params.toString());
        try {
            showLoading("جاري الارسال..");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An edit saves the base fields now with with_template 0, then opens the extra-spec page
        // for the stored post. A new post instead fetches a template from these parameters. Both
        // pass the same params map on, and the page's callback ends in finishAddCar.
        if (postToEdit) {
            params.put("with_template", "0");
            EltarenRestClient.finishPostCar(postToEdit ? "edit" : "add", params, new RequestJsonHandler<BaseResponses<TPost>>(new TypeReference<BaseResponses<TPost>>() {
            }) {
                @Override
                public void onResponse(BaseResponses<TPost> response) {
                    super.onResponse(response);
                    try {
                        hideLoading();
                        if (response != null && response.mResponseStatus != null) {
                            if (response.mResponseStatus.getStatus()) {
                                // isReachedAddSpec is set only after a successful save, so a
                                // refused save leaves sendBtn validating again.
                                gotoState(STATE_POST_MORE);
                                isReachedAddSpec = true;
                                viewAddMoreSpec.setData(null, true, mPostToEdit, params, new CallBack() {
                                    @Override
                                    public void onClickAddCar(Map<String, String> params) {
                                        finishAddCar(params);
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), response.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "خطأ في البيانات المرجعة", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                @Override
                public void onError(ANError err) {
                    try {
                        hideLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFinish() {
                    try {
                        hideLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } else {
            EltarenRestClient.getTemplateCar(params,
                    new RequestJsonHandler<BaseResponses<TTemplate>>(new TypeReference<BaseResponses<TTemplate>>() {
                    }) {
                        @Override
                        public void onResponse(final BaseResponses<TTemplate> response) {
                            super.onResponse(response);
                            // A failed response hides the loading indicator here, since this
                            // handler has no onFinish override; on success, gotoState hides it.
                            if (response == null || response.mResponseStatus == null || !response.mResponseStatus.getStatus()) {
                                hideLoading();
                                Toast.makeText(getActivity(), "خطأ في البيانات المرجعة", Toast.LENGTH_LONG).show();
                                return;
                            }
                            tTemplate = response.getTemplate();
                            viewAddMoreSpec.setData(tTemplate, false, null, params, new CallBack() {
                                @Override
                                public void onClickAddCar(Map<String, String> params) {
                                    finishAddCar(params);
                                }
                            });
                            isReachedAddSpec = true;
                            gotoState(STATE_POST_MORE);

                        }


                        @Override
                        public void onError(ANError err) {
                            super.onError(err);
                            // Without onFinish, the error path has to hide the loading indicator
                            // itself.
                            hideLoading();
                        }

                    });
        }
    }





    /**
     * Sends the complete parameter map from the extra-spec page with with_template 1, using the
     * add or edit action according to postToEdit.
     */
    private void finishAddCar(Map<String, String> params) {
        Log.e("params", params.toString());
        try {
            showLoading("جاري الارسال..");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("with_template", "1");
        EltarenRestClient.finishPostCar(postToEdit ? "edit" : "add", params, new RequestJsonHandler<BaseResponses<TPost>>(new TypeReference<BaseResponses<TPost>>() {
        }) {
            @Override
            public void onResponse(BaseResponses<TPost> response) {
                super.onResponse(response);
                try {
                    hideLoading();
                    if (response != null && response.mResponseStatus != null) {
                        if (response.mResponseStatus.getStatus()) {
                            // The first returned post, if any, updates mPostCreatedId, so the
                            // RefreshPost event carries the saved id.
                            if (response.getData().size() != 0) {
                                TPost post = response.getData().iterator().next();
                                if (post != null) {
                                    mPostCreatedId = post.getmPpostId();
                                }
                            }
                            // An edit finishes the activity and then posts RefreshPost; a new post
                            // shows the success page and sets isSuccess.
                            if (postToEdit) {
                                getActivity().finish();
                                new EventBusHelper.RefreshPost(mPostCreatedId).postEvent();
                            } else {
                                gotoState(STATE_POST_SUCCESS);
                                isSuccess = true;
                            }
                        } else {
                            Toast.makeText(getActivity(), response.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "خطأ في البيانات المرجعة", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onError(ANError err) {
                try {
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFinish() {
                try {
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Maps positions 1 to 3 to the same value. The placeholder and any other index give -1, which
     * sendBtn sends as an empty string.
     */
    private long getSelectedImportType() {
        if (mImportedTypeSpinner.getSelectedIndex() == 0) {
            return -1;
        } else if (mImportedTypeSpinner.getSelectedIndex() == 1) {
            return 1;
        } else if (mImportedTypeSpinner.getSelectedIndex() == 2) {
            return 2;
        } else if (mImportedTypeSpinner.getSelectedIndex() == 3) {
            return 3;
        } else return -1;
    }

    /**
     * Same position-to-value mapping as getSelectedImportType, for the transmission spinner.
     */
    private long getSelectedGearBox() {
        if (mGearboxSpinner.getSelectedIndex() == 0) {
            return -1;
        } else if (mGearboxSpinner.getSelectedIndex() == 1) {
            return 1;
        } else if (mGearboxSpinner.getSelectedIndex() == 2) {
            return 2;
        } else if (mGearboxSpinner.getSelectedIndex() == 3) {
            return 3;
        } else return -1;
    }





    /**
     * Positions 1 and 2 map to themselves; anything else gives -1.
     */
    private long getSelectedCabins() {
        if (mCabinsSpinner.getSelectedIndex() == 0) {
            return -1;
        } else if (mCabinsSpinner.getSelectedIndex() == 1) {
            return 1;
        } else if (mCabinsSpinner.getSelectedIndex() == 2) {
            return 2;
        } else return -1;
    }

    /**
     * Returns the id of the cylinder at position - 1, or -1 for the placeholder.
     */
    private long getSelectedCylinders() {
        if (mCylindersSpinner.getSelectedIndex() == 0) {
            return -1;
        } else return mCylinders.get(mCylindersSpinner.getSelectedIndex() - 1).getId();
    }

    /**
     * Resolves the option by a case-insensitive match of the spinner text against the option
     * names. The placeholder text matches nothing and gives 0.
     */
    private long getSelectedAdd() {
        String name = mAddsSpinner.getText().toString();
        if (mAdds == null) return 0;
        for (TAdds adds : mAdds) {
            if (adds.getName().equalsIgnoreCase(name)) return adds.getId();
        }
        return 0;
    }
    /**
     * Same name-based lookup as getSelectedAdd, for fuel types.
     */
    private long getSelectedFuelType() {
        String name = mFuelTypeSpinner.getText().toString();
        if (mFuelTypes == null) return 0;
        for (TFuelType type : mFuelTypes) {
            if (type.getName().equalsIgnoreCase(name)) return type.getId();
        }
        return 0;
    }


    /**
     * Same name-based lookup, for drivetrain types; a null list or no match gives 0.
     */
    private long getSelectedDriveTrainType() {
        String name = driveTrain.getText().toString();
        if (mDriveTrainType != null)
            for (TDrivetrainType type : mDriveTrainType) {
                if (type.getName().equalsIgnoreCase(name))
                    return type.getId();
            }

        return 0;
    }

    /**
     * Returns the 1-based position of the id, which matches the spinner because of its
     * placeholder. With ids [5, 7, 9], 7 gives 2. An unknown id returns the list size (3 here),
     * and a null list returns 0.
     */
    private long getSelectedDriveTrainTypePosition(long driveTrainId) {
        long i = 0;
        if (mDriveTrainType != null)
            for (TDrivetrainType type : mDriveTrainType) {
                if (type.getId() == driveTrainId)
                    return ++i;
                i++;


            }

        return i;
    }

    /**
     * gotoState fills %s with the highlighted title.
     */
    public String success = "تم إضافة السيارة %s بنجاح, شكراً لك .";

    private void updateTitle() {
        getMarkName(mSelectedMarkId);
    }

    /**
     * Also clears the shared last-clicked post after finishing the activity.
     */
    protected void showThisAd() {
        getActivity().finish();
        MainApplication.sLastClickPost=null;
    }

    protected void addAnother() {
        getActivity().finish();
    }

    protected void finish() {
        getActivity().finish();
    }


    /**
     * Order matters here. initEditMark builds the model list that initEditModel looks up in
     * mMadeIds, and initEditModel builds the extension list that initEditSubModel looks up in
     * mExtinIds. The form then opens directly on the description page.
     */
    private void bindDataFromEdit(TPost post) {
        uploadBtn.setText("تعديل السيارة");
        // The post id is cast to int before being stored in the long field.
        mPostCreatedId = (int) post.getmPpostId();
        initEditMark(post.getMake().getId());
        // Engine size and color are restored only when the post has a positive id for them.
        if(post.getEngineSize()>0)initEditEngineSize(post.getEngineSize());
        if(post.getColor()>0) initEditColor(post.getColor());
        initEditModel(post, post.getModel().getId());
        initEditSubModel();
        initEditYear(post.getYear());
        initEditImages(post.getImages());
        initEditDesc(post);
        gotoState(STATE_POST_DESCRIPTION);
    }

    /**
     * Existing images count as uploaded under their URL, so sendBtn accepts them and removeImage
     * asks for a server delete. The last image flagged as featured becomes image.
     */
    private void initEditImages(List<TImages> images) {
        for (TImages img : images) {
            AlreadyUploadedPhotos.put(img.getUrl(), img.getId() + "");
            if (img.getIs_featured() == 1) {
                image = img;
            }
        }
        mViewImagePicker.setImagesFromEdit(images);
        mViewImagePicker.mList.getCycleAdapter().notifyDataSetChanged();

        updateThump();
    }

    /**
     * Selects pos + 1 to skip the placeholder, which relies on mMakes positions matching the
     * spinner entries, then builds that make's models.
     */
    private void initEditMark(long mark_id) {
        mSelectedMarkId = mark_id;
        if (mMakes != null)
            for (TMake make : mMakes) {
                if (make.getId() == mSelectedMarkId) {
                    int pos = mMakes.indexOf(make);
                    mMake.setSelectedIndex(pos + 1);
                    buildModels(mSelectedMarkId);
                    break;
                }
            }
    }
    /**
     * The final selection comes from buildEngineSize, which rebuilds the list and picks the entry
     * with the matching id.
     */
    private void initEditEngineSize(int engineSizeId) {
        mSelectedEngineId = engineSizeId;
        engineSizes.setSelectedIndex(engineSizeId-1);
        buildEngineSize(engineSizeId );

    }

    /**
     * The final selection comes from buildColors, which rebuilds the list and picks the entry with
     * the matching id.
     */
    private void initEditColor(int colorId) {
        mSelectedColorId = colorId;
        colors.setSelectedIndex(colorId-1);
        buildColors(colorId );

    }

    private void initEditModel(TPost post, long model_id) {
        mSelectedModelId = model_id;
        // indexOf gives -1 for an unknown id, which selects 0, the placeholder.
        if (!mMadeIds.isEmpty()) mModel.setSelectedIndex(mMadeIds.indexOf(mSelectedModelId) + 1);

        // Extensions and option blocks are rebuilt for this model before the drivetrain is
        // restored. The drivetrain is restored only when the model shows its group.
        buildExtintion(mSelectedMarkId, mSelectedModelId);

        haveCylindersCabinsDriveTrainType(mSelectedMarkId, mSelectedModelId);

        if (post.getDrivetrainType() != null && driveTrainGroup.getVisibility() == View.VISIBLE) {

            initEditDriveTrainType(post.getDrivetrainType().getId());

        }
    }

    private void initEditSubModel() {
        // Reads the extension from MainApplication.sLastClickPost, the same post obtainId passed
        // in. An id missing from mExtinIds selects the placeholder, while mSelectedSubModelId
        // keeps the id.
        TExtin ext = MainApplication.sLastClickPost.getModel_ext();
        if (ext != null) {
            mSelectedSubModelId=ext.getId();
            if(!mExtinIds.isEmpty())mExtin.setSelectedIndex(mExtinIds.indexOf(mSelectedSubModelId) + 1);
        }
    }

    /**
     * Rebuilds the year labels and selects the one equal to the stored year. A year outside the
     * range from next year down to 1990 leaves the selection unchanged.
     */
    private void initEditYear(int i) {
        mSelectedYear = i;
        buildYear();
        for (int j = 0; j < yearsFrom.size(); j++) {
            String y = yearsFrom.get(j);
            if (y.equalsIgnoreCase("" + mSelectedYear)) mYear.setSelectedIndex(j);
        }
    }

    /**
     * Stores the spinner position rather than the id, the same convention onItemSelected uses, so
     * sendBtn treats the drivetrain as picked.
     */
    private void initEditDriveTrainType(long drivetrainId) {
        mSelectedDriveTrainType = getSelectedDriveTrainTypePosition(drivetrainId);
        driveTrain.setSelectedIndex((int) mSelectedDriveTrainType);
    }



    private void initEditDesc(TPost post) {
        mPostToEdit = post;
        mEdtTitle.setText("" + post.getTitle());
        // For a new car, the VAT radios follow preowned and the VAT-exclusive price is filled in,
        // which runs textWatcher. A used car shows the mileage view instead.
        if (post.getIs_new() == 1) {
            mUsed.setChecked(false);
            newcar.setChecked(true);
            mkillo.setVisibility(View.GONE);
            rb_car_vat.setChecked(post.getPreowned() == 1);
            rb_car_non_vat.setChecked(post.getPreowned() == 0);
            group_price_include.setVisibility(post.getPreowned() == 1 ? View.GONE : View.VISIBLE);
            priceExcludesVat.setText(post.getPriceExcludesVat() + "");
        } else {
            mUsed.setChecked(true);
            newcar.setChecked(false);
            mkillo.setVisibility(View.VISIBLE);
        }
        // A stored price of 0 checks the no-price radio; any other price is written to the
        // used-car field.
        if (post.getPrice() == 0) mPriceNotSet.setChecked(true);
        else mEdtPrice.setText("" + post.getPrice());
        mEdtMill.setText("" + post.getMilage());
        if (!TextUtils.isEmpty(post.getAddress())) mEdtPlace.setText("" + post.getAddress());
        if (!TextUtils.isEmpty(post.getDescription())) mDetails.setText("" + post.getDescription());

        // Option and fuel type are restored by matching names against the spinner labels, the
        // inverse of getSelectedAdd and getSelectedFuelType.
        TAdds add = post.getCar_option();
        if (add != null) {
            for (String addName : addsNames) {
                if (addName.equalsIgnoreCase(add.getName())) try {
                    mAddsSpinner.setSelectedIndex(addsNames.indexOf(addName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        TFuelType type = post.getFuel_Type();
        if (type != null) {
            for (String typeString : fuelTypesNames) {
                if (typeString.equalsIgnoreCase(type.getName())) try {
                    mFuelTypeSpinner.setSelectedIndex(fuelTypesNames.indexOf(typeString));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // The cylinder value is a cylinder id and is selected at its list index + 1.
        if (post.getCylindars_num() > 0)
            if (mCylinders != null) {
                for (int i = 0; i < mCylinders.size(); ++i) {
                    TCylinder cylinder = mCylinders.get(i);
                    if (post.getCylindars_num() == cylinder.getId()) {
                        mCylindersSpinner.setSelectedIndex(i + 1);
                    }
                }
            }
        // Cabin, transmission and origin values equal their spinner positions. A post without a
        // cabin count hides the cabins layout.
        if (post.getCabin_numbers() > 0) {
            if (post.getCabin_numbers() == 1) mCabinsSpinner.setSelectedIndex(1);
            else if (post.getCabin_numbers() == 2) mCabinsSpinner.setSelectedIndex(2);
        } else mCabinsLayout.setVisibility(View.GONE);

        if (post.getTransmission_type() > 0)
            if (post.getTransmission_type() == 1) mGearboxSpinner.setSelectedIndex(1);
            else if (post.getTransmission_type() == 2) mGearboxSpinner.setSelectedIndex(2);
            else if (post.getTransmission_type() == 3) mGearboxSpinner.setSelectedIndex(3);

        if (post.getCar_origin() > 0)
            if (post.getCar_origin() == 1) mImportedTypeSpinner.setSelectedIndex(1);
            else if (post.getCar_origin() == 2) mImportedTypeSpinner.setSelectedIndex(2);
            else if (post.getCar_origin() == 3) mImportedTypeSpinner.setSelectedIndex(3);


    }

    /**
     * True only while more than one image has a server id.
     */
    public boolean isDeleteEnable() {
        return AlreadyUploadedPhotos.size() > 1;
    }

    protected void thumpClick() {
        gotoState(STATE_POST_PHOTOS);
    }

    /**
     * Sizes the thumbnail area. Up to three photos use the thump_h_p height; more use one
     * thump_h_pp row per three photos, rounded up, so 7 photos give 3 rows. Width -1 is
     * MATCH_PARENT.
     */
    private void recalculatemThumpgroup() {
        int len = mViewImagePicker.mPaths.size();
        int pDp = (int) getResources().getDimension(R.dimen.thump_h_p);
        int hDp = (int) getResources().getDimension(R.dimen.thump_h_pp);
        if (len < 4) mThumpgroup.setLayoutParams(new LinearLayout.LayoutParams(-1, pDp));
        else {
            int count = len % 3 == 0 ? len / 3 : len / 3 + 1;
            mThumpgroup.setLayoutParams(new LinearLayout.LayoutParams(-1, hDp * count));
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Position 0 of every spinner is its placeholder, so pos - 1 indexes the backing list. A
        // new make clears the model and extension choices, rebuilds the models, empties the
        // extension spinner and hides cabins.
        if (mMake.getList() == adapterView) {
            mSelectedMarkId = 0;
            if (pos > 0)
                mSelectedMarkId = mMakes.get(pos - 1).getId();
            mSelectedModelId = 0;
            mSelectedSubModelId = 0;
            buildModels(mSelectedMarkId);
            buildExtintion(null, null);
            haveCylindersCabinsDriveTrainType(null, null);


        } else if (mModel.getList() == adapterView) {
            // A new model clears the extension choice, then rebuilds the extensions and option
            // blocks for it.
            mSelectedModelId = 0;
            mSelectedSubModelId = 0;
            if (pos > 0)
                mSelectedModelId = mMadeIds.get(pos - 1);


            buildExtintion(mSelectedMarkId, mSelectedModelId);
            haveCylindersCabinsDriveTrainType(mSelectedMarkId, mSelectedModelId);
        } else if (mExtin.getList() == adapterView) {
            mSelectedSubModelId = 0;
            if (pos > 0)
                mSelectedSubModelId = mExtinIds.get(pos - 1);
        } else if (colors.getList() == adapterView) {
            mSelectedColorId = 0;
            if (pos > 0)
                mSelectedColorId = mColors.get(pos - 1).getId();
        } else if (engineSizes.getList() == adapterView) {
            mSelectedEngineId = 0;
            if (pos > 0)
                mSelectedEngineId = mEngineSizes.get(pos - 1).getId();
        } else if (driveTrain.getList() == adapterView) {
            // Stores the position, not the type id; pos 0 gives 0, which sendBtn rejects.
            mSelectedDriveTrainType = 0;
            if (pos > 0)
                mSelectedDriveTrainType = pos;
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }



    /**
     * Formats the VAT-exclusive price as the user types. While that field drives (priceType 0), it
     * also writes the VAT-inclusive price into the other field.
     */
    TextWatcher textWatcher = new TextWatcher() {
        private DecimalFormat decimalFormat;
        // Whether the new text contains a decimal point; afterTextChanged uses it to choose
        // between its two patterns.
        private boolean hasFractionalPart = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                String priceText = priceExcludesVat.getText().toString();
                if (!TextUtils.isEmpty(priceText)) {
                    // A lone 0 or 00 clears both fields, so a price cannot start with zero.
                    if (priceText.equals("0") || priceText.equals("00")) {
                        priceExcludesVat.setText("");
                        priceIncludesVat.setText("");
                    }
                }

                // Uses the decimal separator of the US format built in afterTextChanged; any
                // failure is only printed.
                hasFractionalPart = charSequence.toString().contains(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                decimalFormat = (DecimalFormat) nf;
                decimalFormat.applyPattern("#,###.##");
                decimalFormat.setDecimalSeparatorAlwaysShown(true);

                DecimalFormat decimalFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                decimalFormat2.applyPattern("#,###");

                // Detaches itself before setText so reformatting does not re-enter this method. It
                // is re-attached at the end, even after an exception.
                priceExcludesVat.removeTextChangedListener(this);

                int cl = priceExcludesVat.getText().length();

                if (!TextUtils.isEmpty(priceExcludesVat.getText().toString())) {
                    // Strips grouping commas, parses and reformats, so 12345 becomes 12,345. Text
                    // with a decimal point keeps up to two fraction digits and always shows the
                    // point.
                    String formatted = editable.toString().replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");

                    Number n = decimalFormat.parse(formatted);

                    int cp = priceExcludesVat.getSelectionStart();
                    if (hasFractionalPart) {
                        priceExcludesVat.setText(decimalFormat.format(n));
                    } else {
                        priceExcludesVat.setText(decimalFormat2.format(n));
                    }
                    // Keeps the cursor by the same digit by shifting it by the length change: with
                    // the cursor after 12345 (position 5), the text grows by one, so it moves to
                    // 6. An out-of-range result puts it before the last character.
                    int pos = cp + (priceExcludesVat.getText().length() - cl);
                    if (pos > 0 && pos <= priceExcludesVat.getText().length()) {
                        priceExcludesVat.setSelection(pos);
                    } else {
                        priceExcludesVat.setSelection(priceExcludesVat.getText().length() - 1);
                    }

                    if (priceType == 0) {
                        String priceText = priceExcludesVat.getText().toString();
                        if (priceText.length() > 0) {
                            // The multiplication by 1.15 is rounded to a whole number with a
                            // minimum of 1, so 12,345 gives 14196.75, shown as 14197.
                            if (rb_car_non_vat.isChecked()) {
                                // add 15% VAT
                                long priceWithTax = Math.round(Double.parseDouble(priceText.replace(",", "")) * 1.15);
                                Log.e("price with tax", "priceText=" + priceWithTax + " priceWithTax=" + priceWithTax);
                                priceIncludesVat.setText(priceWithTax <= 1 ? (1 + "") : (priceWithTax + ""));
                            } else {
                                // With the VAT radio, both fields hold the same figure.
                                priceIncludesVat.setText(priceText);
                            }
                        } else {
                            priceIncludesVat.setText("");
                        }
                    }
                } else {
                    // Clearing this field also clears the VAT-inclusive field.
                    priceExcludesVat.setText("");
                    priceIncludesVat.setText("");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            priceExcludesVat.addTextChangedListener(this);
        }
    };


    /**
     * Mirror of textWatcher for the VAT-inclusive field, with the same formatting and cursor
     * handling. While priceType is 1, it writes the VAT-exclusive price by dividing by 1.15.
     */
    TextWatcher textWatcherIncludeVat = new TextWatcher() {
        private DecimalFormat decimalFormat;
        private boolean hasFractionalPart = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                String priceText = priceIncludesVat.getText().toString();
                if (!TextUtils.isEmpty(priceText)) {
                    if (priceText.equals("0") || priceText.equals("00")) {
                        priceExcludesVat.setText("");
                        priceIncludesVat.setText("");
                    }
                }

                hasFractionalPart = charSequence.toString().contains(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                decimalFormat = (DecimalFormat) nf;
                decimalFormat.applyPattern("#,###.##");
                decimalFormat.setDecimalSeparatorAlwaysShown(true);

                DecimalFormat decimalFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                decimalFormat2.applyPattern("#,###");

                priceIncludesVat.removeTextChangedListener(this);

                int cl = priceIncludesVat.getText().length();

                if (!TextUtils.isEmpty(priceIncludesVat.getText().toString())) {
                    String formatted = editable.toString().replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");

                    Number n = decimalFormat.parse(formatted);

                    int cp = priceIncludesVat.getSelectionStart();
                    if (hasFractionalPart) {
                        priceIncludesVat.setText(decimalFormat.format(n));
                    } else {
                        priceIncludesVat.setText(decimalFormat2.format(n));
                    }
                    int pos = cp + (priceIncludesVat.getText().length() - cl);
                    if (pos > 0 && pos <= priceIncludesVat.getText().length()) {
                        priceIncludesVat.setSelection(pos);
                    } else {
                        priceIncludesVat.setSelection(priceIncludesVat.getText().length() - 1);
                    }

                    if (priceType == 1) {
                        String priceText = priceIncludesVat.getText().toString();
                        if (priceText.length() > 0) {
                            if (rb_car_non_vat.isChecked()) {
                                // remove 15% VAT
                                long priceWithTax = Math.round(Double.parseDouble(priceText.replace(",", "")) / 1.15);
                                Log.e("price with tax", "priceText=" + priceWithTax + " priceWithTax=" + priceWithTax);
                                // Example: 14,197 / 1.15 is about 12345.2, shown as 12345; results
                                // of 1 or less show 1.
                                priceExcludesVat.setText(priceWithTax <= 1 ? (1 + "") : (priceWithTax + ""));
                            } else {
                                priceExcludesVat.setText(priceText);
                            }
                        } else {
                            priceExcludesVat.setText("");
                        }
                    }

                } else {
                    // Clearing this field also clears the VAT-exclusive field.
                    priceExcludesVat.setText("");
                    priceIncludesVat.setText("");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            priceIncludesVat.addTextChangedListener(this);
        }
    };

    void callUs() {
        showCaller();
    }

    void callUs2() {
        showCaller();
    }

    /**
     * Opens the dialer, which needs no permission.
     */
    void showCaller() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:555010100"));
        startActivity(callIntent);

    }

    /**
     * Returns true only if CALL_PHONE is already granted. Otherwise it starts the asynchronous
     * permission request with REQUEST_CODE_ASK_PERMISSIONS, shows a toast and returns false, so
     * callers must check again once the user has answered.
     */
    public boolean isCallPermissionEnabled() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_CODE_ASK_PERMISSIONS);
            Toast.makeText(getActivity(), "تحتاج تفعيل صلاحية الاتصال لاستخدام هذه الميزة", Toast.LENGTH_LONG).show();
            return false;
        } else return true;
    }



}
