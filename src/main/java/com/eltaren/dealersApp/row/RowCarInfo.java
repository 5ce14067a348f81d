/*
 * Row showing one CarDetailsObj as a key/value pair with an optional icon and a bottom border.
 * bindViews resets size, colour and visibility on each call, then applies per-item choices:
 * highlight for position 0, icon only for a positive resource, no border for a footer item.
 * Tapping the value of the one row whose key matches a fixed label parses that value as a post id.
 * It then opens the post the same way a car row does: fetch behind a progress dialog, keep the
 * first post in MainApplication.sLastClickPost, and start the POST_VIEW page.
 */
package com.eltaren.dealersApp.row;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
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
import com.eltaren.dealersApp.models.CarDetailsObj;
import com.eltaren.dealersApp.models.TPost;
import com.eltaren.dealersApp.modules.app.FragmentHolderActivity_;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.Navigation;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.utils.Utils;

import java.util.HashMap;

public class RowCarInfo extends RelativeLayout implements ViewBinder<CarDetailsObj> {

    TextView key, value;
    ImageView icon;
    View border;

    public RowCarInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RowCarInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void bindViews(final CarDetailsObj obj, int position) {

        // Every bind sets full width and a fixed 74 dp height on this row.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.convertDpToPx(getContext(), 74));
        setLayoutParams(lp);
        key.setText(String.valueOf(obj.getKey()));
        value.setText(String.valueOf(obj.getValue()));
        // The default colour is set before the position check, so only the row at position 0 keeps
        // the highlight colour.
        value.setTextColor(Color.parseColor("#484848"));
        if (position == 0) {
            value.setTextColor(Color.parseColor("#0076FF"));
        }
        // A resource id of 0 or less means no icon, and the icon stays hidden.
        icon.setVisibility(GONE);
        if (obj.getResIcon() > 0) {
            icon.setVisibility(VISIBLE);
            icon.setImageResource(obj.getResIcon());
        }
        border.setVisibility(VISIBLE);
        // Footer items drop the divider; every other item shows it again.
        if (obj.isFooterItem()) {
            border.setVisibility(GONE);
        }

        // A new listener replaces the previous one on each bind, so it always refers to the
        // current obj.
        value.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row keyed by this exact label reacts. Its value is read as a long post
                // id, and only an id above zero opens the post.
                if (obj.getKey().equals("رقم الاعلان")) {
                    long adId = Long.parseLong(obj.getValue());
                    if (adId > 0)
                        openPost(adId);
                }
            }
        });
    }
    private void openPost(long postId) {
        ProgressDialog pr = showProgress() ;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width in dp times 0.5625. For example, 720 px at density 2.0 is 360 dp, giving 202 after
        // truncation, before Utils.getThumbSize adjusts it.
        int thumpSize = (int) (dm.widthPixels / dm.density * 0.5625); // 9:16 aspect ratio
        thumpSize = Utils.getThumbSize(thumpSize);
        EltarenRestClient.getPostView(postId, thumpSize, new RequestJsonHandler<BaseResponses<TPost>>(new TypeReference<BaseResponses<TPost>>() {}) {
            @Override
            public void onResponse(BaseResponses<TPost> response) {
                super.onResponse(response);
                try {
                    // The first returned post is used. An empty or null list shows the not-found
                    // toast.
                    if (response.objects != null && !response.objects.isEmpty()) {
                        MainApplication.sLastClickPost = response.objects.iterator().next();
                        HashMap<String, Object> data2 = new HashMap<>();
                        data2.put("pTitle", MainApplication.sLastClickPost.getTitle());
                        FragmentHolderActivity_.intent(RowCarInfo.this.getContext())
                                .mParams(data2)
                                .mActions(response.mActions)
                                .mType(Navigation.Page.POST_VIEW)
                                .start();

                        ((BaseActivity) RowCarInfo.this.getContext()).overridePendingTransition(R.anim.zoom_in, R.anim.keep);
                    } else
                        Toast.makeText(RowCarInfo.this.getContext(), "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is also hidden in onFinish and onError. hideProgress checks
                // isShowing, so only the first call dismisses it.
                hideProgress(pr);
            }

            @Override
            public void onFinish() {
                super.onFinish();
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

    private ProgressDialog showProgress() {

        // A fresh cancelable dialog is made per request and handed back to the caller, which
        // passes it to hideProgress.
        ProgressDialog pr = Utils.createProgressDialog(getContext());
        pr.setCancelable(true);
        if (!pr.isShowing())
            pr.show();
        return pr;
    }

    private void hideProgress(ProgressDialog pr) {
        try {
            if (pr.isShowing())
                pr.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void bindViews(CarDetailsObj obj, int position, int row) {
    }


}
