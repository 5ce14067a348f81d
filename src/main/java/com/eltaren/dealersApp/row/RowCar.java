/*
 * List row that shows one TPost: image, title, city, price, date and expiry, and opens the full
 * post when tapped. bindViews copies post fields into the child views and resets visibility and
 * background on every call, so nothing from an earlier bind carries over. A tap uses the post id
 * saved by bindViews to fetch the post view from the server behind a progress dialog. On success
 * it keeps the first returned post in MainApplication.sLastClickPost and starts
 * FragmentHolderActivity_ on the POST_VIEW page.
 */
package com.eltaren.dealersApp.row;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.MyRecycleView.ViewBinder;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.PriceDetails;
import com.eltaren.dealersApp.models.PriceDetailsInfo;
import com.eltaren.dealersApp.models.TPost;
import com.eltaren.dealersApp.modules.app.FragmentHolderActivity_;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.Navigation;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.utils.GlideLoadApp;
import com.eltaren.dealersApp.utils.Utils;

import java.util.HashMap;

public class RowCar extends RelativeLayout implements ViewBinder<TPost>, View.OnClickListener {

    /**
     * Server id of the bound post, written by bindViews and read by onClick. Before the first bind
     * it is 0.
     */
    long mPostViewId;
    TextView mCarName, mCarPrice, mCarDate, vatCarText, mOldCarPrice, mCarCity, carExpireDate;
    ImageView mCarImg, expireImg;
    ProgressBar mLoading;
    Context context ;
    ProgressDialog pr;

    public RowCar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public RowCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    /**
     * Creates a new cancelable dialog on every call and returns it, so each request holds its own
     * dialog handle.
     */
    private ProgressDialog showProgress() {

        ProgressDialog pr = Utils.createProgressDialog(getContext());
        pr.setCancelable(true);
        if (!pr.isShowing())
            pr.show();
        return pr;
    }

    /**
     * Dismisses only if the dialog is still showing, so repeated calls for one request dismiss it
     * once. An exception from dismiss is printed and swallowed.
     */
    private void hideProgress(ProgressDialog pr) {
        try {
            if (pr.isShowing())
                pr.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void init() {
        this.setOnClickListener(this);
        Log.i("RowCar","init:"+this);

    }
    @Override
    public void bindViews(TPost post, int position) {
        mPostViewId = post.getmPpostId();
        String imageUrlStr = post.getThumpImageUrl();
        String imageUrlStrAlt = post.getThumpImageUrlAlt() ;
        Log.i("ImagePAth",""+imageUrlStr);
        // The spinner is shown before loading, and GlideLoadApp receives it along with the primary
        // URL, an alternate URL and the no_image placeholder for both image slots.
        mLoading.setVisibility(VISIBLE);

        GlideLoadApp.loadImages(context ,imageUrlStr, imageUrlStrAlt , mLoading, R.mipmap.no_image , R.mipmap.no_image , mCarImg);
        mCarName.setText(post.getTitle());
        mCarCity.setText(post.returnCityName());
        // Price, old price and VAT text start hidden on each bind. Only the non-VAT price can be
        // turned back on below.
        mCarPrice.setVisibility(GONE);
        mOldCarPrice.setVisibility(GONE);
        vatCarText.setVisibility(GONE) ;

       if  (post.getPriceDetails() != null) {
           PriceDetails priceDetails = post.getPriceDetails();

           if (priceDetails.getNoneVatPrice() != null) {
               PriceDetailsInfo noneVatPrice = priceDetails.getNoneVatPrice();
               mCarPrice.setVisibility(VISIBLE);
               // The concatenation belongs only to the else branch. An empty text shows getTextIn
               // alone; otherwise text "1500" with currency "USD" shows "1500 USD".
               mCarPrice.setText((TextUtils.isEmpty(noneVatPrice.getText())) ? noneVatPrice.getTextIn() : noneVatPrice.getText() +" " + noneVatPrice.getCurrency());
               // The colour string must be in a form Color.parseColor accepts, such as #RRGGBB, or
               // the call throws.
               mCarPrice.setTextColor(Color.parseColor(noneVatPrice.getColor()));
           }
       }

        mCarDate.setText(post.getmDate());

        // Background by status: 0 gets one tint, 2 or 3 another, and any other status -1, which as
        // an ARGB int is opaque white.
        if (post.getStatus() == 0) {
            this.setBackgroundColor(0XFFEDD6D9);
        } else {
            if (post.getStatus() == 2 || post.getStatus() == 3) {
                this.setBackgroundColor(0XFFF4FFE9);
            } else {
                this.setBackgroundColor(-1);
            }
        }

        // Both expiry views are hidden first, so only the checks below show them. Status 4 shows
        // the expiry icon, and status 1 or 4 shows the expiration-days text when it is non-empty.
        expireImg.setVisibility(GONE);
        carExpireDate.setVisibility(GONE);



        if (post.getStatus() == 4)
        {
            expireImg.setVisibility(VISIBLE);
        }
        if (post.getStatus() == 1 || post.getStatus() == 4) {
            if (post.getRecord_expiration_days() != null && !TextUtils.isEmpty(post.getRecord_expiration_days())) {
                carExpireDate.setVisibility(VISIBLE);
                carExpireDate.setText(post.getRecord_expiration_days());
            }
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void bindViews(TPost post, int position, int row) {

    }


    @Override
    public void onClick(View v) {
        ProgressDialog pr = showProgress() ;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen width in dp times 0.5625. For example, 1080 px at density 3.0 is 360 dp, and 360
        // × 0.5625 = 202.5, truncated to 202 before Utils.getThumbSize adjusts it.
        int thumpSize = (int) (dm.widthPixels / dm.density * 0.5625); // 9:16 aspect ratio
        thumpSize = Utils.getThumbSize(thumpSize);
        EltarenRestClient.getPostView(mPostViewId, thumpSize, new RequestJsonHandler<BaseResponses<TPost>>(new TypeReference<BaseResponses<TPost>>() {}) {
            @Override
            public void onResponse(BaseResponses<TPost> response) {
                super.onResponse(response);
                // Any exception here, including the context not being a BaseActivity for the
                // transition call, is printed, and the dialog is still hidden after the block.
                try {
                    // Only the first returned post is used. A null or empty list shows the
                    // not-found toast instead.
                    if (response.objects != null && !response.objects.isEmpty()) {
                        MainApplication.sLastClickPost = response.objects.iterator().next();
                        HashMap<String, Object> data2 = new HashMap<>();
                        data2.put("pTitle", MainApplication.sLastClickPost.getTitle());
                        FragmentHolderActivity_.intent(RowCar.this.getContext())
                                .mParams(data2)
                                .mActions(response.mActions)
                                .mType(Navigation.Page.POST_VIEW)
                                .start();
                        ((BaseActivity) RowCar.this.getContext()).overridePendingTransition(R.anim.zoom_in, R.anim.keep);
                    } else
                        Toast.makeText(RowCar.this.getContext(), "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgress(pr);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is hidden here, in onResponse and in onError. The isShowing check in
                // hideProgress turns the extra calls into no-ops.
                hideProgress(pr);
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
                ErrorHandler.handle(error, null);
                hideProgress(pr);
            }
        });
    }


    public enum PathType{
        HOME,
        SEARCH,
        MYCAR,

    }
}
