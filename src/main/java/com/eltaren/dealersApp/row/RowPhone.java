/*
 * Shows one saved phone entry in a list row and lets the user edit or delete it. bindViews stores
 * the TPhones item and fills the number and a type label, and editPhone and deletePhone both read
 * that stored item, so a row has to be bound before either button acts. The view fields are not
 * set here: RowPhone_ looks them up and wires the edit and delete buttons to editPhone and
 * deletePhone. Deleting posts a form to the server through EltarenRestClient, and a successful
 * reply posts an EventBusHelper update event and shows the server's message.
 */
package com.eltaren.dealersApp.row;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.MyRecycleView.ViewBinder;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TPhones;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.user.PhonesSubManageActivity_;

import java.util.HashMap;
import java.util.Map;

public class RowPhone extends RelativeLayout implements ViewBinder<TPhones> {
    /**
     * RowPhone_.onViewChanged assigns these after inflation, and they stay null until then, so
     * bindViews must not run before that point.
     */
    ImageView btn_delete, btn_edit;
    TextView txt_phone, txt_phone_type;

    /**
     * Holds the item from the last bindViews call and is null before the first one. editPhone
     * checks for null, but deletePhone reads it directly, so a delete must only happen on a bound
     * row.
     */
    TPhones phone;

    public RowPhone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RowPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Opens the phone editor in edit mode with the bound item under request code 1221, and does
     * nothing on an unbound row.
     */
    protected void editPhone(){
        if(phone == null)
            return;
        PhonesSubManageActivity_.intent(getContext()).isEdit(true).phone(phone).startForResult(1221);
    }

    protected void deletePhone(){
        // Sends the same number and type as both the current and the old values, plus delete=True.
        // The type goes as decimal text, so type 3 is sent as "3".
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone.getPhone());
        params.put("contact_type", phone.getContact_type() + "");
        params.put("old_phone", phone.getPhone());
        params.put("old_contact_type", phone.getContact_type() + "");
        params.put("delete", "True");

        EltarenRestClient.postAddEditDeletePhone(params, new RequestJsonHandler<BaseResponses>(new TypeReference<BaseResponses>() {}) {

            @Override
            public void onResponse(BaseResponses baseResponses) {
                super.onResponse(baseResponses);

                // The update event is posted before the toast, and the toast shows the status
                // message from the reply.
                if (BaseResponses.checkResponse(baseResponses)){
                    new EventBusHelper.updateData().postEvent();
                    Toast.makeText(RowPhone.this.getContext(), baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // On failure, a "phone" entry in mErrors is shown if there is one. A non-null
                    // mErrors with no "phone" key shows nothing, and the status message is shown
                    // only when mErrors is null. A null mResponseStatus shows nothing at all.
                    if(baseResponses.mResponseStatus != null) {
                        if(baseResponses.mErrors != null){
                            if(baseResponses.mErrors.containsKey("phone"))
                                Toast.makeText(RowPhone.this.getContext(), baseResponses.mErrors.get("phone") + "", Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(RowPhone.this.getContext(), baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
                // Parses the error body as BaseResponses and shows messages by the same rules as
                // the failure branch of onResponse. It returns true only when a status could be
                // parsed, and false otherwise.
                ErrorHandler.handle(error, new ErrorHandler.IErrorCallBack() {
                    @SuppressLint("ShowToast")
                    @Override
                    public boolean handle() {
                        BaseResponses baseResponses = error.getErrorAsObject(BaseResponses.class);

                        if (baseResponses != null && baseResponses.mResponseStatus != null) {
                            if(baseResponses.mErrors != null){
                                if(baseResponses.mErrors.containsKey("phone"))
                                    Toast.makeText(RowPhone.this.getContext(), baseResponses.mErrors.get("phone") + "", Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(RowPhone.this.getContext(), baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                            return true;
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void init() {
        // Only logs the instance when it is created, under the tag RowCar.
        Log.i("RowCar", "init:" + this);
    }

    /**
     * This three-argument form is empty, so only the two-argument bind stores the item and fills
     * the views.
     */
    @Override
    public void bindViews(TPhones phone, int position, int allSize) {

    }

    @Override
    public void bindViews(TPhones phone, int position) {
        // The item is stored first so that, once a view is reused for another item, the buttons
        // act on the item now shown.
        this.phone = phone;
        txt_phone.setText(phone.getPhone());
        int contact_type = phone.getContact_type();
        // Types 1 to 4 map to fixed labels. Any other value leaves txt_phone_type unchanged, so a
        // reused row can keep the previous item's label.
        if (contact_type == 1) {
            txt_phone_type.setText("اتصال فقط");
        } else if (contact_type == 2) {
            txt_phone_type.setText("واتساب فقط");
        } else if (contact_type == 3) {
            txt_phone_type.setText("اتصال و واتساب");
        } else if (contact_type == 4){
            txt_phone_type.setText("خط ثابت");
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
}
