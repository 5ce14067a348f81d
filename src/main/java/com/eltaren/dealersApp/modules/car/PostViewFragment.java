/*
 * Gets a post either from the cache or from the server, then showPost stores it in mPost and fills
 * the header, the price block, the spec table and the owner bar. mPost and mLastAction are shared
 * by every later step: gallery, edit, share and the owner actions all read mPost, so they need
 * showPost to have run first. Delete, sold and republish go through one response handler, which
 * refreshes the lists and fetches the post again after success. An EventBus subscription, live
 * only while attached, fetches the post again when it is edited elsewhere.
 */
package com.eltaren.dealersApp.modules.car;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.PriceDetails;
import com.eltaren.dealersApp.models.PriceDetailsInfo;
import com.eltaren.dealersApp.models.TActions;
import com.eltaren.dealersApp.models.TGeneralType;
import com.eltaren.dealersApp.models.TPost;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.base.BaseFragment;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.utils.GlideLoadApp;
import com.eltaren.dealersApp.utils.Utils;

import org.greenrobot.eventbus.Subscribe;

/**
 * One car post: the post the list row has just fetched (MainApplication.sLastClickPost) or, when
 * withId is set, the post fetched by that id. Shows title, prices, main image and image count, the
 * spec table and the description, and the owner actions that mLastAction allows. The image opens
 * the gallery.
 */
public class PostViewFragment extends BaseFragment {

    /**
     * 0 shows MainApplication.sLastClickPost; any other id is fetched.
     */
    long withId;
    /**
     * The "options" of the post view reply. Replaced by the reply's own options on every fetch.
     */
    TActions mLastAction;

    /**
     * Callbacks that arrive late use a null mOverView as the sign that the view is gone, and then
     * skip the view work.
     */
    View mTableView;
    ProgressBar mLoading;
    ScrollView mScrollView;
    TextView nim_img, tv_detailsOfPost, title, mActionDel, mActionSold, mActionRepublish, mExpire, mActionEdit, price, oldPrice,
            tv_header_non_vat, tv_text_non_vat, tv_currency_non_vat, tv_header_vat, tv_text_vat, tv_currency_vat, vatCarText;
    ImageView imageViewMainCar, mStatusImg;
    View bottom, ln_old_format_price, cl_new_format_price, border_center, mOverView;

    /**
     * The post now shown. It is replaced on every showPost, so the actions always act on the last
     * post fetched.
     */
    private TPost mPost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and removed on detach, so refresh events arrive only while the
        // fragment is attached.
        EventBusHelper.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void postView() {
        super.postView();
        // In the cached path mLastAction keeps whatever value it already has, and that value
        // decides whether the owner bar shows.
        if (withId != 0)
            load(withId);
        else
            showPost(MainApplication.sLastClickPost);
    }

    private void load(long postId) {
        mOverView.setVisibility(View.VISIBLE);
        // Example: a 1080 px wide screen at density 3 is 360 dp wide; 360 × 0.5625 = 202.5, which
        // the cast cuts to 202 before Utils.getThumbSize.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The same 9:16 thumb size the list rows ask for.
        int thumpSize = Utils.getThumbSize((int) (dm.widthPixels / dm.density * 0.5625));
        EltarenRestClient.getPostView(postId, thumpSize, new RequestJsonHandler<BaseResponses<TPost>>(new TypeReference<BaseResponses<TPost>>() {}) {
            @Override
            public void onResponse(BaseResponses<TPost> response) {
                super.onResponse(response);
                // The view may be gone by the time the reply arrives.
                if (mOverView == null) return;
                mOverView.setVisibility(View.GONE);
                // Only the first object is shown; a null or empty list leaves the previous content
                // in place and shows a toast.
                if (response.objects != null && !response.objects.isEmpty()) {
                    // Set before showPost because showPost reads it; a reply without options hides
                    // the owner bar.
                    mLastAction = response.mActions;
                    showPost(response.objects.get(0));
                } else
                    Toast.makeText(getContext(), "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
                // The overlay is hidden only if the view still exists; the error is handled either
                // way.
                if (mOverView != null) mOverView.setVisibility(View.GONE);
                ErrorHandler.handle(error, null);
            }
        });
    }

    private void showPost(TPost post) {
        mPost = post;
        title.setText(post.getTitle());
        nim_img.setText(post.returnImagesize());
        GlideLoadApp.loadImages(getContext(), post.getBigThumpImageUrl(), post.getBigThumpImageUrlAlt(), mLoading, R.mipmap.no_image, R.mipmap.no_image, imageViewMainCar);
        imageViewMainCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        showPrice(post.getPriceDetails());
        showTable(post);
        tv_detailsOfPost.setText(post.getDescription());

        // Only a post that is not available gets a status mark: deleted, sold or expired.
        int[] marks = {R.mipmap.ic_delete, 0, R.mipmap.ic_true, 0, R.mipmap.ic_cancelled};
        // The status indexes marks: 0 gives ic_delete, 2 gives ic_true and 4 gives ic_cancelled,
        // while 1, 3, negatives and values of 5 or more give 0, which hides the icon.
        int mark = post.getStatus() >= 0 && post.getStatus() < marks.length ? marks[post.getStatus()] : 0;
        mStatusImg.setVisibility(mark != 0 ? View.VISIBLE : View.GONE);
        // 0 is not a resource id, so the image is set only for a real mark.
        if (mark != 0) mStatusImg.setImageResource(mark);

        // The owner bar comes with the options of the reply; each action shows only when allowed.
        bottom.setVisibility(mLastAction != null ? View.VISIBLE : View.GONE);
        // Each action's visibility is set only when options exist; otherwise the views keep their
        // previous state, but the whole bar is hidden.
        if (mLastAction != null) {
            mActionEdit.setVisibility(mLastAction.isEdit() ? View.VISIBLE : View.GONE);
            mActionDel.setVisibility(mLastAction.isDelete() ? View.VISIBLE : View.GONE);
            mActionSold.setVisibility(mLastAction.isSold() ? View.VISIBLE : View.GONE);
            mActionRepublish.setVisibility(mLastAction.isRepublish() ? View.VISIBLE : View.GONE);
        }
        // A null or empty expiry text hides the label; the text is set in both cases.
        mExpire.setVisibility(TextUtils.isEmpty(post.getRecord_expiration_days()) ? View.GONE : View.VISIBLE);
        mExpire.setText(post.getRecord_expiration_days());
    }

    /**
     * With price details the price shows in the new format (without VAT, and with VAT when the
     * post has it); otherwise in the old format (price, and the old price struck through when set).
     */
    private void showPrice(PriceDetails details) {
        // Details that carry only a VAT price still count as the old format, because the new
        // format needs the price without VAT.
        boolean newFormat = details != null && details.getNoneVatPrice() != null;
        cl_new_format_price.setVisibility(newFormat ? View.VISIBLE : View.GONE);
        ln_old_format_price.setVisibility(newFormat ? View.GONE : View.VISIBLE);
        // Hidden at the start so that VAT text from an earlier post does not stay on screen.
        vatCarText.setVisibility(View.GONE);
        if (!newFormat) {
            price.setText(mPost.returnFormatedPrice());
            oldPrice.setText(mPost.returnOldFormatedPrice());
            // The struck-through old price shows only when it is above 0.
            oldPrice.setVisibility(mPost.getOld_price() > 0 ? View.VISIBLE : View.GONE);
            return;
        }
        showPriceInfo(details.getNoneVatPrice(), tv_header_non_vat, tv_text_non_vat, tv_currency_non_vat);
        PriceDetailsInfo vat = details.getVatPrice();
        // The divider and all three VAT views share one visibility, so a post without VAT shows a
        // single column.
        int vatVisibility = vat != null ? View.VISIBLE : View.GONE;
        border_center.setVisibility(vatVisibility);
        tv_header_vat.setVisibility(vatVisibility);
        tv_text_vat.setVisibility(vatVisibility);
        tv_currency_vat.setVisibility(vatVisibility);
        if (vat != null) showPriceInfo(vat, tv_header_vat, tv_text_vat, tv_currency_vat);
        if (details.getTextVat() != null) {
            vatCarText.setVisibility(View.VISIBLE);
            vatCarText.setText(details.getTextVat().getText());
        }
    }

    private void showPriceInfo(PriceDetailsInfo info, TextView header, TextView text, TextView currency) {
        header.setText(info.getHeader());
        // Falls back to textIn when text is null or empty.
        text.setText(TextUtils.isEmpty(info.getText()) ? info.getTextIn() : info.getText());
        // Color.parseColor throws for a string it cannot read, so the server's color must be in a
        // form it accepts, such as #RRGGBB.
        text.setTextColor(Color.parseColor(info.getColor()));
        currency.setText(info.getCurrency());
    }

    /**
     * Fills the value of each spec cell, in the order of the cells in view_table; a cell with no
     * value is hidden.
     */
    private void showTable(TPost post) {
        // Index 0 is empty, so codes start at 1: transmission 2 picks gears[2], while 0, negatives
        // or 4 and above give "" and hide the cell. The origin codes work the same way.
        String[] gears = {"", "عادي", "اوتوماتيك", "CVT"};
        String[] origins = {"", "سعودي", "خليجي", "اخرى"};
        // The 21 values map by position onto the table's children, so the table needs at least 21
        // children. Each child must be a ViewGroup whose second child is a TextView, otherwise
        // getChildAt or the casts fail.
        String[] values = {
                post.getmPpostId() + "",
                post.returnMakeName(),
                post.returnModelName(),
                post.getExtName(),
                post.getYear() > 0 ? post.getYear() + "" : "",
                post.getIs_new() == 1 ? "جديدة" : "مستعملة",
                post.getMilage() > 0 ? post.getMilage() + " كم" : "",
                post.getAddsName(),
                post.getFuelTypesName(),
                post.getTransmission_type() > 0 && post.getTransmission_type() < gears.length ? gears[post.getTransmission_type()] : "",
                post.getDrivetrainType() != null ? post.getDrivetrainType().getName() : "",
                post.getCylindars_num() > 0 ? post.getCylindars_num() + "" : "",
                post.getCabin_numbers() > 0 ? post.getCabin_numbers() + "" : "",
                post.getCar_origin() > 0 && post.getCar_origin() < origins.length ? origins[post.getCar_origin()] : "",
                post.returnCityName(),
                post.getmDate(),
                post.getPost_views(),
                post.getHorse_power() > 0 ? post.getHorse_power() + "" : "",
                nameOf(post.getEngine_type()),
                nameOf(post.getDoors()),
                nameOf(post.getSeats())};
        ViewGroup table = (ViewGroup) mTableView;
        for (int i = 0; i < values.length; i++) {
            ViewGroup cell = (ViewGroup) table.getChildAt(i);
            // A null or empty value hides its cell. The id cell and the new or used cell never
            // come out empty, so those two cells always show.
            cell.setVisibility(TextUtils.isEmpty(values[i]) ? View.GONE : View.VISIBLE);
            ((TextView) cell.getChildAt(1)).setText(values[i]);
        }
    }

    /**
     * A missing type becomes an empty string, which hides its cell.
     */
    private static String nameOf(TGeneralType type) {
        return type != null ? type.getName() : "";
    }

    private void openGallery() {
        Intent intent = new Intent(getContext(), GallerySlider.class);
        // GallerySlider reads the images back with Gson.
        intent.putExtra("images", new Gson().toJson(mPost.getImages()));
        intent.putExtra("title", mPost.getTitle());
        startActivity(intent);
    }

    protected void edit() {
        Intent intent = new Intent(getContext(), NewAddCarActivity.class);
        // The whole post is passed as JSON, so the editor starts from the post as last fetched
        // here.
        intent.putExtra(NewAddCarActivity.postToEdit, true);
        // NewAddCarActivity reads the post back with Gson.
        intent.putExtra(NewAddCarActivity.post, new Gson().toJson(mPost));
        startActivity(intent);
    }

    protected void delete() {
        // Delete, sold and republish share actionHandler, so each one shows the server's message
        // and reloads in the same way.
        EltarenRestClient.deletePost(mPost.getmPpostId(), actionHandler());
    }

    protected void sold() {
        EltarenRestClient.soldPost(mPost.getmPpostId(), actionHandler());
    }

    protected void republish() {
        EltarenRestClient.republishPost(mPost.getmPpostId(), actionHandler());
    }

    protected void Share() {
        Utils.shareCar(getContext(), mPost.getTitle(), mPost.getUrl());
    }

    /**
     * Shows the server's message; after a change the lists are told to refresh and the post, with
     * the actions it now allows, is fetched again.
     */
    private RequestJsonHandler<BaseResponses<TPost>> actionHandler() {
        // Called as the handler is built, which happens while the REST call's arguments are
        // evaluated, so the loading dialog is up before the request is sent.
        showLoading("جاري التنفيذ..");
        return new RequestJsonHandler<BaseResponses<TPost>>(new TypeReference<BaseResponses<TPost>>() {}) {
            @Override
            public void onResponse(BaseResponses<TPost> response) {
                super.onResponse(response);
                hideLoading();
                if (response.mResponseStatus != null) {
                    Toast.makeText(MainApplication.sApp, response.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                    // Boolean.TRUE.equals treats a null status as failure, so nothing refreshes in
                    // that case.
                    if (Boolean.TRUE.equals(response.mResponseStatus.getStatus())) {
                        new EventBusHelper.RefreshMyAds().postEvent();
                        // Fetches the post again only if the view still exists; the fresh reply
                        // also replaces mLastAction, so the owner bar shows the actions now
                        // allowed.
                        if (mOverView != null) load(mPost.getmPpostId());
                    }
                }
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
                hideLoading();
                ErrorHandler.handle(error, null);
            }
        };
    }

    @Subscribe
    public void onEventMainThread(EventBusHelper.RefreshPost refreshPost) {
        // Posted when this post was edited elsewhere.
        if (mPost != null && mPost.getmPpostId() == refreshPost.postid && mOverView != null)
            load(refreshPost.postid);
    }
}
