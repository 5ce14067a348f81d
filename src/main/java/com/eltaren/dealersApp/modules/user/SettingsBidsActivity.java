/*
 * Lets the dealer turn three bid options on and off. Each option is kept as a "1" or "0"
 * preference and as a server setting. postView sets the switches from the stored values and only
 * then attaches listeners, so the initial state sends nothing. A toggle posts that one field
 * through submitPostDealerBidSettings. A passing response stores the value, while a failing
 * response or an error puts the switch back through restoreSwitch, with restoring blocking the
 * listener call this causes. onResume fetches the dealer info and rewrites the three stored flags.
 */
package com.eltaren.dealersApp.modules.user;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jaeger.library.StatusBarUtil;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.fcm.MyFcmListenerService;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TDealerInfo;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;

import java.util.HashMap;
import java.util.Map;

public class SettingsBidsActivity extends BaseActivity {

    SwitchCompat switch_bids_cash;

    SwitchCompat switch_bids_installment;

    SwitchCompat switch_send_bids_to_phone;

    /**
     * Replaced by each listener. The request callbacks use their own map argument, not this field.
     */
    Map<String, String> params;

    // Set while a switch is put back to its stored value, so that change sends no request.
    private boolean restoring;

    /**
     * Each key serves both as the request field name and as the type tag passed to
     * submitPostDealerBidSettings and restoreSwitch.
     */
    private static final String BIDS_CASH = "show_cash_bids";
    private static final String BIDS_INSTALLMENT = "show_installment_bids";
    private static final String BIDS_PHONE_NUMBER = "send_bids_to_phone_number";

    @Override
    protected void preView() {
        super.preView();
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns. It only writes the preferences, and the switches
        // read them in postView and restoreSwitch.
        requestInfo();
    }

    @Override
    protected void postView() {
        super.postView();
        // If a preference is missing, getOr supplies "0" for send-to-phone, so it starts off, and
        // "1" for the other two, so they start on. Any stored value other than "1" counts as off.
        switch_send_bids_to_phone.setChecked(MainApplication.getInstance().sMyPrefs.sendBidsToPhoneNumber().getOr("0").equals("1"));
        switch_bids_cash.setChecked(MainApplication.getInstance().sMyPrefs.showCashBids().getOr("1").equals("1"));
        switch_bids_installment.setChecked(MainApplication.getInstance().sMyPrefs.showInstallmentBids().getOr("1").equals("1"));

        switch_send_bids_to_phone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The map holds only this field, so each toggle sends one change. Turning the
                // switch on sends "1" and turning it off sends "0".
                String value = isChecked ? "1"  : "0";
                params = new HashMap<>();
                params.put(BIDS_PHONE_NUMBER, value);
                submitPostDealerBidSettings(params, BIDS_PHONE_NUMBER);
            }
        });

        switch_bids_cash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String value = isChecked ? "1"  : "0";
                params = new HashMap<>();
                params.put(BIDS_CASH, value);
                submitPostDealerBidSettings(params, BIDS_CASH);
            }
        });

        switch_bids_installment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String value = isChecked ? "1"  : "0";
                params = new HashMap<>();
                params.put(BIDS_INSTALLMENT, value);
                submitPostDealerBidSettings(params, BIDS_INSTALLMENT);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity and does not call the superclass handler.
        finish();
    }

    protected void back() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void requestInfo() {
        EltarenRestClient.getDealerInfo(new HashMap(), new RequestJsonHandler<BaseResponses<TDealerInfo>>(
                new TypeReference<BaseResponses<TDealerInfo>>() {
                }) {
            @Override
            public void onResponse(BaseResponses<TDealerInfo> baseResponses) {
                super.onResponse(baseResponses);
                try {
                    if (baseResponses != null && baseResponses.mResponseStatus != null) {
                        if (baseResponses.mResponseStatus.getStatus() && baseResponses.dealer_info != null) {
                            TDealerInfo dealer_info = baseResponses.dealer_info;
                            Log.e("dealer_info", dealer_info.toString());

                            MainApplication.getInstance().sMyPrefs.showCashBids().put(baseResponses.dealer_info.getShow_cash_bids());
                            MainApplication.getInstance().sMyPrefs.showInstallmentBids().put(baseResponses.dealer_info.getShow_installment_bids());
                            MainApplication.getInstance().sMyPrefs.sendBidsToPhoneNumber()
                                    .put(baseResponses.dealer_info.getSend_bids_to_phone_number());

                        } else {
                            // In this branch the status exists but is false, or dealer_info is
                            // missing, so the server's message is shown.
                            Toast.makeText(SettingsBidsActivity.this, baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(SettingsBidsActivity.this, "خطأ في البيانات المرجعة", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                ErrorHandler.handle(anError,null);
            }

        });
    }

    /**
     * Only the switch named by type is reset, using the same defaults as postView. setChecked
     * fires that switch's listener only when its state actually changes, and restoring makes that
     * call return at once.
     */
    private void restoreSwitch(String type) {
        restoring = true;
        if (BIDS_CASH.equals(type))
            switch_bids_cash.setChecked(MainApplication.getInstance().sMyPrefs.showCashBids().getOr("1").equals("1"));
        if (BIDS_INSTALLMENT.equals(type))
            switch_bids_installment.setChecked(MainApplication.getInstance().sMyPrefs.showInstallmentBids().getOr("1").equals("1"));
        if (BIDS_PHONE_NUMBER.equals(type))
            switch_send_bids_to_phone.setChecked(MainApplication.getInstance().sMyPrefs.sendBidsToPhoneNumber().getOr("0").equals("1"));
        restoring = false;
    }

    void submitPostDealerBidSettings(Map<String, String> map, String type) {
        // A toggle that comes from restoreSwitch returns here, so putting a switch back never
        // shows the loader or sends a request.
        if (restoring) return;
        showLoading("جاري التحديث..");

        EltarenRestClient.postDealerBidSettings(map, new RequestJsonHandler<BaseResponses>(
                new TypeReference<BaseResponses>() {
                }) {
            @Override
            public void onResponse(BaseResponses baseResponses) {
                super.onResponse(baseResponses);
                // The stored flags change only when checkResponse passes. Otherwise the switch
                // returns to the stored value, which stays as it was.
                if (baseResponses.checkResponse(baseResponses)) {
                    new EventBusHelper.updateData().postEvent();
                    Toast.makeText(SettingsBidsActivity.this, baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_SHORT).show();

                    // Each branch tests its own key but reads the value through type, which names
                    // that same key because each map holds a single entry. For example, turning
                    // cash on sends {show_cash_bids: "1"} and then stores "1" in showCashBids.
                    if(map.containsKey(BIDS_CASH))
                        MainApplication.getInstance().sMyPrefs.showCashBids().put(map.get(type));

                    if(map.containsKey(BIDS_INSTALLMENT))
                        MainApplication.getInstance().sMyPrefs.showInstallmentBids().put(map.get(type));

                    if(map.containsKey(BIDS_PHONE_NUMBER)){
                        // The send-to-phone value is parsed to the int 1 or 0 and passed to
                        // MyFcmListenerService.subscribeToSettings before it is stored.
                        MyFcmListenerService.subscribeToSettings(Integer.parseInt(map.get(BIDS_PHONE_NUMBER)));
                        MainApplication.getInstance().sMyPrefs.sendBidsToPhoneNumber().put(map.get(type));
                    }
                } else {
                    restoreSwitch(type);
                }
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                // When the error body has a status, the callback shows its message and returns
                // true, and otherwise it returns false. Either way, restoreSwitch runs after
                // ErrorHandler.handle returns.
                ErrorHandler.handle(anError, new ErrorHandler.IErrorCallBack() {
                    @Override
                    public boolean handle() {
                        BaseResponses baseResponses = anError.getErrorAsObject(BaseResponses.class);
                        if (baseResponses != null && baseResponses.mResponseStatus != null) {
                            Toast.makeText(SettingsBidsActivity.this, baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                            return true;
                        }
                        return false;
                    }
                });
                restoreSwitch(type);

            }

            @Override
            public void onFinish() {
                // super.onFinish runs first, and any exception from hideLoading is printed and not
                // rethrown.
                super.onFinish();
                try {
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
