/*
 * Shows the dealer's settings screen inside the home activity. Once the views are bound,
 * afterViews makes the activity's gradient bar 160 dp tall and fetches the dealer info. The
 * response stores the three bid flags in the app preferences, sets the company name and loads the
 * logo. galleryClick starts a single cropped gallery pick, and the picked path comes back through
 * onActivityResult to startUpload. startUpload previews the local file, posts a reduced copy and,
 * on success, stores the returned image URL and posts an update event. The mImageView and title
 * fields are filled in by SettingAllFragment_ before afterViews runs, and both request callbacks
 * use them.
 */
package com.eltaren.dealersApp.modules.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fasterxml.jackson.core.type.TypeReference;
import com.rahul.media.main.MediaFactory;
import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TDealerInfo;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.base.BaseFragment;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.home.FragmentAttatched;
import com.eltaren.dealersApp.modules.home.HomeActivity;
import com.eltaren.dealersApp.utils.GlideLoadApp;
import com.eltaren.dealersApp.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the view references that SettingAllFragment_ fills in onViewChanged and clears in
 * onDestroyView. The click methods are package-private so that subclass can call them from its
 * listeners.
 */
public class SettingAllFragment extends BaseFragment {

    /**
     * Shows the server logo, or the local preview while an upload is running.
     */
    ImageView mImageView;

    TextView title;

    @Override
    protected void afterViews() {
        super.afterViews();

        // 160 dp is converted to pixels for the screen's density. The cast assumes the host is a
        // HomeActivity and throws ClassCastException for any other host.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.convertDpToPx(
                getActivity(), 160));
        ((HomeActivity) getActivity()).gradientBar.setLayoutParams(params);

        // The request starts only after binding, because its response writes into title and
        // mImageView.
        requestInfo();
    }

    private void requestInfo() {
        // An empty map sends no extra parameters. The anonymous TypeReference keeps the full
        // generic type BaseResponses<TDealerInfo>, so the handler can parse the JSON into it.
        EltarenRestClient.getDealerInfo(new HashMap(), new RequestJsonHandler<BaseResponses<TDealerInfo>>(
                new TypeReference<BaseResponses<TDealerInfo>>() {
                }) {
            @Override
            public void onResponse(BaseResponses<TDealerInfo> baseResponses) {
                super.onResponse(baseResponses);
                try {
                    // Three outcomes: a missing body or status shows a fixed error toast, a false
                    // status or missing dealer_info shows the server's message, and success
                    // updates the preferences and views. Any exception, such as a null title after
                    // onDestroyView, is caught and only printed.
                    if (baseResponses != null && baseResponses.mResponseStatus != null) {
                        if (baseResponses.mResponseStatus.getStatus() && baseResponses.dealer_info != null) {
                            TDealerInfo dealer_info = baseResponses.dealer_info;

                            // The flags are written before any view is touched, so
                            // SettingsBidsActivity later reads these values even if a view update
                            // below throws.
                            MainApplication.getInstance().sMyPrefs.showCashBids().put(baseResponses.dealer_info.getShow_cash_bids());
                            MainApplication.getInstance().sMyPrefs.showInstallmentBids().put(baseResponses.dealer_info.getShow_installment_bids());
                            MainApplication.getInstance().sMyPrefs.sendBidsToPhoneNumber()
                                    .put(baseResponses.dealer_info.getSend_bids_to_phone_number());

                            title.setText(dealer_info.getCompany_name());

                            // Only an exactly empty image URL stops here, before the logo load. The
                            // flags and the title above are already set by then.
                            if("".equals(dealer_info.getImage_url())){
                                return;
                            }

                            // A null image URL does not match the empty-string check and reaches
                            // getImagePath. no_image is passed for both of the helper's fallback
                            // image arguments.
                            GlideLoadApp.GlideAppImg(
                                    getActivity(),
                                    ApiConstants.getImagePath(dealer_info.getImage_url()),
                                    null,
                                    R.mipmap.no_image,
                                    R.mipmap.no_image)
                                    .into(mImageView);
                        } else {
                            // In this branch the status exists but is false, or dealer_info is
                            // missing. The server's message is shown as it is.
                            Toast.makeText(getActivity(), baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "خطأ في البيانات المرجعة", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                // No callback is given, so no screen-specific handling runs for this request.
                ErrorHandler.handle(anError,null);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title and search toggle change only when the host implements FragmentAttatched. Any
        // other host is left as it is.
        if (getActivity() instanceof FragmentAttatched) {
            ((FragmentAttatched) getActivity()).changeTitle("اعدادات التطبيق");
            ((FragmentAttatched) getActivity()).showSearch(false);
        }

    }

    /**
     * This method and the two below are bound to buttons in SettingAllFragment_.onViewChanged.
     * Each starts its screen through the underscore class's intent builder.
     */
    void settignsBids() {
        SettingsBidsActivity_.intent(getActivity()).start();
    }

    void settigns() {
        SettingActivity_.intent(getActivity()).start();
    }

    void phones() {
        PhonesManagerActivity_.intent(getActivity()).start();
    }

    protected void galleryClick() {

        // The builder is given this fragment, and the result is read in onActivityResult below.
        // setPickCount(1) asks for one image, which is cropped.
        MediaFactory.MediaBuilder builder = new MediaFactory.MediaBuilder(this).fromGallery().
                setPickCount(1).doCropping();
        MediaFactory.create().start(builder);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data is ignored. Only request code 222 starts an
        // upload.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 222) {
                // Upload the first picked image
                List<String> selectedImageList = data
                        .getStringArrayListExtra("all_path");
                String mItem = selectedImageList.iterator().next();
                startUpload(mItem);
            }
        }
    }


    /**
     * The local file is shown at once and then uploaded. Only a successful response loads another
     * image, so after a failed upload the preview stays in the view.
     */
    private void startUpload(String imagePath) {

        GlideLoadApp.GlideAppImg(
                getActivity(),
                Uri.parse("file://" + imagePath).toString(),
                null,
                R.mipmap.no_image,
                R.mipmap.no_image)
                .into(mImageView);

        // An exception from showLoading is printed, and the upload still starts.
        try {
            showLoading("جاري التعديل..");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The posted file is the one at the path checkReduceImg returns, which is not necessarily
        // the picked path.
        EltarenRestClient.postDealerImage((new File(Utils.checkReduceImg(imagePath))), new RequestJsonHandler<BaseResponses<Object>>(
                new TypeReference<BaseResponses<Object>>() {
                }) {
            @Override
            public void onResponse(BaseResponses<Object> baseResponses) {
                super.onResponse(baseResponses);
                try {

                    if (baseResponses != null && baseResponses.mResponseStatus != null) {
                        if (baseResponses.mResponseStatus.getStatus()) {
                            // A null or empty image_url still counts as success. The toast shows,
                            // but the preference, the view and the event are left unchanged.
                            if(!TextUtils.isEmpty(baseResponses.image_url)){
                                MainApplication.getInstance().sMyPrefs.userICon().put(baseResponses.image_url);
                                // Clearing the image first drops the local preview before the
                                // server copy loads.
                                mImageView.setImageURI(null);
                                GlideLoadApp.GlideAppImg(
                                        getActivity(),
                                        Uri.parse(ApiConstants.getImagePath(baseResponses.image_url)).toString(),
                                        null,
                                        R.mipmap.no_image,
                                        R.mipmap.no_image)
                                        .into(mImageView);
                                // Posted after userICon is stored, so any listener that reads the
                                // preference sees the new URL.
                                new EventBusHelper.updateData().postEvent();
                            }
                            Toast.makeText(getActivity(), baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "خطأ من السيرفر", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                // The callback reads the error body as BaseResponses. A body without a status
                // gives a fixed upload-problem toast, and a responsible_team entry in mErrors is
                // shown as text. Both paths return false.
                ErrorHandler.handle(anError, new ErrorHandler.IErrorCallBack() {
                    @Override
                    public boolean handle() {
                        BaseResponses baseResponses = anError.getErrorAsObject(BaseResponses.class);
                        if (baseResponses == null || baseResponses.mResponseStatus == null) {
                            Toast.makeText(getActivity(), "حدثت مشكلة أثناء الرفع", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        if (baseResponses.mErrors != null) {
                            if (baseResponses.mErrors.containsKey("responsible_team")) {
                                // Concatenating with the empty string turns the entry into text
                                // whatever its type, and a null entry into the text "null".
                                Toast.makeText(getActivity(), "" + baseResponses.mErrors.get("responsible_team"), Toast.LENGTH_LONG).show();
                            }
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onFinish() {
                try {
                    // An exception from hideLoading is printed and not rethrown. This override
                    // does not call super.onFinish.
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
