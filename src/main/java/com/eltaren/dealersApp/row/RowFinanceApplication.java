/*
 * Displays one finance application in a list and opens its details when tapped. bindViews writes
 * the order's id, record date, full name, city and bank into the text views and saves the id for
 * onClick. onClick shows a cancelable progress dialog, asks EltarenRestClient for that order and,
 * on success, starts FinanceApplicationActivity_ with the first returned Order. Each callback path
 * ends by hiding the dialog.
 */
package com.eltaren.dealersApp.row;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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
import com.eltaren.dealersApp.models.Order;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.finance.FinanceApplicationActivity_;
import com.eltaren.dealersApp.utils.Utils;

import java.util.Iterator;

public class RowFinanceApplication extends RelativeLayout implements ViewBinder<Order>, View.OnClickListener {

    /**
     * Id of the last bound order; a click listener is only attached in bindViews, so onClick never
     * runs before this is set.
     */
    long orderID = 0;
    TextView application_id, application_date, application_title, application_bank;
    TextView details;

    public RowFinanceApplication(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RowFinanceApplication(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }


    private ProgressDialog showProgress() {
        // A new dialog is made on each call, and the same instance is passed to hideProgress.
        ProgressDialog prog = Utils.createProgressDialog(getContext());
        // Cancelable, so the user can dismiss it while the request is still running.
        prog.setCancelable(true);
        if (!prog.isShowing()) {
            prog.show();
        }
        return prog;
    }

    private void hideProgress(ProgressDialog pr) {
        // The dismiss is checked with isShowing, so onResponse or onError followed by onFinish can
        // both hide without harm; any exception from dismiss is printed, not thrown.
        try {
            if (pr.isShowing()) {
                pr.dismiss();
            }
        } catch (Exception p) {
            p.printStackTrace();
        }
    }


    @Override
    public void bindViews(Order item, int parentPosition, int position) {

    }

    @Override
    public void bindViews(Order item, int position) {
        // Hidden first, so a null item leaves the row gone.
        setVisibility(GONE);
        if (item != null) {
            setVisibility(VISIBLE);
            orderID = item.getId();
            // The concatenations turn a null field into the text null, not an empty string.
            application_id.setText(String.valueOf("" + orderID));
            application_date.setText(String.valueOf("" + item.getRecordInsertDate()));
            application_title.setText(String.valueOf("" + item.getFullName()));
            // Example: city Amman and bank X show as "Amman - X".
            application_bank.setText(String.valueOf(item.getCity() + " - " + item.getBank()));
            setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        ProgressDialog pr = showProgress();
        EltarenRestClient.getInstallmentView(orderID, new RequestJsonHandler<BaseResponses<Order>>(new TypeReference<BaseResponses<Order>>() {
        }) {
            @Override
            public void onResponse(BaseResponses<Order> response) {
                super.onResponse(response);
                try {
                    // A null or empty object list shows a long toast and opens nothing.
                    if (response.objects == null || response.objects.isEmpty()) {
                        Toast.makeText(RowFinanceApplication.this.getContext(), "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();
                    } else {
                        Iterator<Order> orders = response.objects.iterator();
                        // Only the first order in the response is used.
                        Order item = orders.next();
                        if (item != null) {
                            FinanceApplicationActivity_.intent(RowFinanceApplication.this.getContext()).order(item).start();
                            ((BaseActivity) RowFinanceApplication.this.getContext()).overridePendingTransition(R.anim.zoom_in, R.anim.keep);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                hideProgress(pr);
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                // ErrorHandler gets the error with a null second argument; the dialog is then
                // hidden.
                ErrorHandler.handle(anError, null);
                hideProgress(pr);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress(pr);
            }


        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
