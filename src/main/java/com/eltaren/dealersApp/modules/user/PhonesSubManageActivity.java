/*
 * Form for adding or editing one phone entry and its contact type. afterViews fills the four-item
 * type spinner and, in edit mode, shows the stored number and selects its type. addEditPhone
 * checks the number, posts it with its type and the old values to one add-edit-delete endpoint,
 * and on success sets RESULT_OK and closes, which makes the phones list reload. Errors reported in
 * the response or by the network are shown as toasts.
 */
package com.eltaren.dealersApp.modules.user;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TPhones;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

public class PhonesSubManageActivity extends BaseActivity {

    EditText mPhone;

    NiceSpinner mPhoneType;

    TextView mAddEditPhoneTxt;

    /**
     * The entry being edited; addEditPhone reads its old values when isEdit is true, so it must be
     * set in edit mode.
     */
    TPhones phone;

    /**
     * Defaults to adding; PhonesManagerActivity launches with isEdit(false).
     */
    boolean isEdit = false;

    @Override
    protected void afterViews() {
        super.afterViews();
        // Runs before the edit branch because the spinner needs its items before an index can be
        // selected.
        buildPhonesType();
        if (isEdit) {
            mAddEditPhoneTxt.setText("تعديل");
            if (phone != null) {
                mPhone.setText(phone.getPhone());
                // Contact types 1 to 4 map to spinner indexes 0 to 3; any other value keeps index
                // 0, already set by buildPhonesType.
                if (phone.getContact_type() == 1)
                    mPhoneType.setSelectedIndex(0);
                else if (phone.getContact_type() == 2)
                    mPhoneType.setSelectedIndex(1);
                else if (phone.getContact_type() == 3)
                    mPhoneType.setSelectedIndex(2);
                else if (phone.getContact_type() == 4)
                    mPhoneType.setSelectedIndex(3);
            }
        }
    }

    protected void addEditPhone() {
        final String phone = mPhone.getText().toString().trim();
        final int phoneType = getSelectedPhoneType();
        // Clears an error left from an earlier attempt before checking again.
        mPhone.setError(null);

        // Input of only spaces counts as empty because of the trim above.
        if (TextUtils.isEmpty(phone)) {
            mPhone.setFocusable(true);
            mPhone.setError("هذا الحقل مطلوب");
            mPhone.requestFocus();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("contact_type", phoneType + "");
        // When adding, old_phone and old_contact_type repeat the new values; when editing they
        // carry the stored entry. For example, changing number 123 from type 1 to type 3 sends
        // phone 123, contact_type 3, old_phone 123, old_contact_type 1.
        if (isEdit) {
            params.put("old_phone", this.phone.getPhone());
            params.put("old_contact_type", this.phone.getContact_type() + "");
        } else {
            params.put("old_phone", phone);
            params.put("old_contact_type", phoneType + "");
        }

        try {
            // A failure to show the loader is caught so the request is still sent.
            showLoading("جاري التحديث..");
        } catch (Exception e) {
            e.printStackTrace();
        }


        EltarenRestClient.postAddEditDeletePhone(params, new RequestJsonHandler<BaseResponses>(new TypeReference<BaseResponses>() {
        }) {
            @Override
            public void onResponse(BaseResponses response) {
                super.onResponse(response);
                Log.e("response", response.toString());
                // A successful reply gives the list screen RESULT_OK, and its onResult reloads the
                // list.
                if (BaseResponses.checkResponse(response)) {
                    Toast.makeText(PhonesSubManageActivity.this, response.mResponseStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (response.mResponseStatus != null) {
                        // When field errors exist, only the phone error is shown; errors under
                        // other keys produce no toast.
                        if (response.mErrors != null) {
                            if (response.mErrors.containsKey("phone"))
                                Toast.makeText(PhonesSubManageActivity.this, "" + response.mErrors.get("phone"), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(PhonesSubManageActivity.this, response.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
                // handle returns true only when the error body parses into a response with a
                // status, after its message has been shown; otherwise it returns false.
                ErrorHandler.handle(error, new ErrorHandler.IErrorCallBack() {
                    @Override
                    public boolean handle() {
                        BaseResponses response = error.getErrorAsObject(BaseResponses.class);
                        if (response != null && response.mResponseStatus != null) {
                            if (response.mErrors != null) {
                                if (response.mErrors.containsKey("phone"))
                                    Toast.makeText(PhonesSubManageActivity.this, "" + response.mErrors.get("phone"), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(PhonesSubManageActivity.this, response.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            return true;
                        }
                        return false;
                    }
                });

            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Hides the loader opened before the request, guarded the same way as
                    // showLoading.
                    hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void buildPhonesType() {
        List<String> dataset = new LinkedList<>();
        dataset.add("اتصال فقط");
        dataset.add("واتساب فقط");
        dataset.add("اتصال و واتساب");
        dataset.add("خط ثابت");
        // The item order fixes the index-to-type mapping used by afterViews and
        // getSelectedPhoneType.
        mPhoneType.attachDataSource(dataset);
        mPhoneType.setSelectedIndex(0);
    }

    /**
     * Reverses the mapping in afterViews: index 0 gives 1, index 3 gives 4, and any other index
     * gives 0.
     */
    private int getSelectedPhoneType() {
        if (mPhoneType.getSelectedIndex() == 0)
            return 1;
        else if (mPhoneType.getSelectedIndex() == 1)
            return 2;
        else if (mPhoneType.getSelectedIndex() == 2)
            return 3;
        else if (mPhoneType.getSelectedIndex() == 3)
            return 4;
        return 0;
    }

    protected void back() {
        finish();
    }

}
