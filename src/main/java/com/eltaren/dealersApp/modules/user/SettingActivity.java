/*
 * Lets a dealer view and edit account settings: email, an optional new password, address, bio and
 * a map location. Once postView runs, the current dealer info is loaded from the server, copied
 * into the fields by initData, and shown as a draggable marker on a map that is attached after a
 * delay. Dragging the marker or picking a place in MapActivity_ updates the shared mLocation.
 * submit checks the email and looks for special address keywords that change settings instead of
 * saving. Otherwise it posts all fields with mLocation and shows server validation errors on the
 * matching fields.
 */
package com.eltaren.dealersApp.modules.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.rahul.media.main.MediaFactory;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.fcm.MyFcmListenerService;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TDealerInfo;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements OnMapReadyCallback {


    /**
     * Set by the view lookup in SettingActivity_ when the layout is applied; code in this class
     * expects that to have happened.
     */
    EditText mEmail, mPassword, mAddress, mDetails;
    ImageView mShowPassword;
    ProgressBar loading;
    TextView mError;
    View mLoadingView;
    /**
     * Null until the map fragment reports ready. onMapReady ignores a null map, so callers may
     * pass this field without checking it.
     */
    private GoogleMap mMap;
    /**
     * Location drawn on the map and sent by submit. It starts at 0,0 until initData or a marker
     * drag sets it, and onActivityResult can replace the whole object.
     */
    Location mLocation = new Location("");
    /**
     * Counts submits whose address is one of the API keywords; see submit for how it reaches the
     * save.
     */
    int counter = 0;

    @Override
    protected void preView() {
        super.preView();
    }

    @Override
    protected void postView() {
        super.postView();
        // Loads the dealer info right after the base postView step.
        requestInfo();
    }

    private void requestInfo() {
        // Sends an empty parameter map. The anonymous TypeReference keeps the full generic type
        // BaseResponses<TDealerInfo> for parsing.
        EltarenRestClient.getDealerInfo(new HashMap<String, Object>(), new RequestJsonHandler<BaseResponses<TDealerInfo>>(new TypeReference<BaseResponses<TDealerInfo>>() {
        }) {
            @Override
            public void onResponse(BaseResponses<TDealerInfo> responses) {
                super.onResponse(responses);
                try {


                    if (responses != null && responses.mResponseStatus != null) {
                        // The form is filled only when the status is true and dealer_info is
                        // present. A true status with null dealer_info goes to the else branch and
                        // shows the server message.
                        if (responses.mResponseStatus.getStatus() && responses.dealer_info != null) {
                            initData(responses.dealer_info);
                        } else {
                            mError.setVisibility(View.VISIBLE);
                            Toast.makeText(SettingActivity.this, responses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        mError.setVisibility(View.VISIBLE);
                        Toast.makeText(SettingActivity.this, "خطأ في البيانات المرجعة", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Any exception thrown by initData, such as parseDouble failing on a missing
                    // or malformed coordinate, ends here and shows the error view without a toast.
                    mError.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                // Shows both the error text and the loading view, then passes the error to
                // ErrorHandler without a callback.
                mError.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.VISIBLE);
                ErrorHandler.handle(anError, null);
            }
        });
    }

    private void initData(final TDealerInfo dealerInfo) {
        // Hides the error and loading overlays so the filled form shows.
        mError.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mEmail.setText(dealerInfo.getEmail());
        mAddress.setText(dealerInfo.getAddress());
        mDetails.setText(dealerInfo.getBio());
        // Coordinates arrive as strings, so "24.71" parses to 24.71. A null or malformed value
        // throws, and the catch in the caller turns that into the error view.
        mLocation.setLatitude(Double.parseDouble(dealerInfo.getLocation_lat()));
        mLocation.setLongitude(Double.parseDouble(dealerInfo.getLocation_lng()));
        // initMap attaches a new map fragment after a delay. If a map already exists from an
        // earlier load, the marker is redrawn here at once with the new location.
        initMap();
        if (mMap != null)
            onMapReady(mMap);
        mShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles by comparing against the shared singleton instances. If the field uses
                // any other transformation, neither branch runs and a tap does nothing. The icon
                // uses the highlight tint while the password is shown and light grey while it is
                // hidden.
                if (mPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowPassword.setColorFilter(ContextCompat.getColor(SettingActivity.this, R.color.orangeClick), PorterDuff.Mode.MULTIPLY);
                } else if (mPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowPassword.setColorFilter(ContextCompat.getColor(SettingActivity.this, R.color.gray_light), PorterDuff.Mode.MULTIPLY);
                }
            }
        });
    }


    protected void submit() {
        // Email, address and password are trimmed; details are sent as typed.
        String m_email = mEmail.getText().toString().trim();
        String m_address = mAddress.getText().toString().trim();
        String m_pass = mPassword.getText().toString().trim();
        String m_details = mDetails.getText().toString();
        // Old errors are cleared first, so only the errors from this attempt stay visible.
        mEmail.setError(null);
        mAddress.setError(null);
        mPassword.setError(null);
        // An empty email passes and is sent as an empty string; only a non-empty value must match
        // the email pattern.
        if (!TextUtils.isEmpty(m_email) && !Patterns.EMAIL_ADDRESS.matcher(m_email).matches()) {
            mEmail.setError("أدخل ايميلا صحيحا");
            return;
        }
        try {
            // The four API keywords never save the form. Each such submit checks counter and then
            // increments it. Starting at 0, submits one to six raise it to 6; the seventh sees 6 >
            // 5, stores the keyword under typeAPIURL, resets to 0 and then increments to 1. The
            // next save therefore needs six more such submits, and other submits leave counter as
            // it is.
            if (!TextUtils.isEmpty(m_address) && (m_address.equals("api") || m_address.equals("stgapi") || m_address.equals("uatapi") || m_address.equals("bhapi"))) {
                // Hidden switch of the API environment, saved after repeated submits
                if (counter > 5) {
                    Utils.addStringPreferences(this, "typeAPIURL", m_address);
                    Utils.showToast(this, "اعد تشغيل التطبيق");
                    counter = 0;
                }
                counter++;
                return;
            } else if (!TextUtils.isEmpty(m_address)) {

                // These two keywords turn the test notification subscription on or off. The result
                // is shown as an error on the address field, and the form is not saved.
                if (m_address.equals("android-TestNotification")) {
                    MyFcmListenerService.subscribeToTest(true);
                    mAddress.setError("تم تفعيل الاختبار");
                    return;

                } else if (m_address.equals("android-TestNotification-cancel")) {
                    MyFcmListenerService.subscribeToTest(false);
                    mAddress.setError("تم تعطيل الاختبار");
                    return;
                }
            }
        } catch (Exception e) {
            // An exception in the keyword checks is printed, and the save continues below.
            e.printStackTrace();
        }
        Map<String, Object> sendObj = new HashMap<>();
        sendObj.put("email", m_email);
        // The password is omitted when blank, so the request carries it only when the user typed
        // one.
        if (!TextUtils.isEmpty(m_pass))
            sendObj.put("password", m_pass);
        sendObj.put("address", m_address);
        sendObj.put("bio", m_details);
        // Coordinates are sent as strings built by concatenation; for example, latitude 24.5
        // becomes "24.5".
        sendObj.put("location_lat", "" + mLocation.getLatitude());
        sendObj.put("location_lng", "" + mLocation.getLongitude());

        // The matching hideLoading call is in onFinish.
        showLoading("جاري التحديث..");
        EltarenRestClient.postDealer(sendObj, new RequestJsonHandler<BaseResponses>(new TypeReference<BaseResponses>() {
        }) {
            @Override
            public void onResponse(BaseResponses responses) {
                super.onResponse(responses);
                // On success, the stored user email is set from the field's current untrimmed
                // text, and an updateData event is posted.
                if (BaseResponses.checkResponse(responses)) {
                    MainApplication.getInstance().sMyPrefs.userEmail().put(mEmail.getText().toString());
                    new EventBusHelper.updateData().postEvent();
                    Toast.makeText(SettingActivity.this, responses.mResponseStatus.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ANError anError) {
                super.onError(anError);
                ErrorHandler.handle(anError, new ErrorHandler.IErrorCallBack() {
                    @Override
                    public boolean handle() {
                        // Parses the error body. Returns true when the body has a status, meaning
                        // the error was shown here, and false when the body or its status is
                        // missing.
                        BaseResponses baseResponses = anError.getErrorAsObject(BaseResponses.class);
                        if (baseResponses != null && baseResponses.mResponseStatus != null) {

                            // Each known error key is shown on its field. Errors for location_lat
                            // and phons have no field and go to toasts. bio, description and
                            // image_url all land on the details field, so when several are present
                            // the last one checked, image_url, is the one left showing.
                            if (baseResponses.mErrors != null) {
                                if (baseResponses.mErrors.containsKey("location_lat")) {
                                    Toast.makeText(SettingActivity.this, baseResponses.mErrors.get("location_lat") + "", Toast.LENGTH_LONG).show();
                                }
                                if (baseResponses.mErrors.containsKey("email")) {
                                    mEmail.setError(baseResponses.mErrors.get("email") + "");
                                }
                                if (baseResponses.mErrors.containsKey("password")) {
                                    mPassword.setError(baseResponses.mErrors.get("password") + "");
                                }
                                if (baseResponses.mErrors.containsKey("address")) {
                                    mAddress.setError(baseResponses.mErrors.get("address") + "");
                                }
                                if (baseResponses.mErrors.containsKey("bio")) {
                                    mDetails.setError(baseResponses.mErrors.get("bio") + "");
                                }
                                if (baseResponses.mErrors.containsKey("description")) {
                                    mDetails.setError(baseResponses.mErrors.get("description") + "");
                                }
                                if (baseResponses.mErrors.containsKey("phons")) {
                                    Toast.makeText(SettingActivity.this, baseResponses.mErrors.get("phons") + "", Toast.LENGTH_LONG).show();
                                }
                                if (baseResponses.mErrors.containsKey("image_url")) {
                                    mDetails.setError(baseResponses.mErrors.get("image_url") + "");
                                }

                            } else
                                Toast.makeText(SettingActivity.this, baseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Exceptions from hideLoading are printed rather than passed on.
                    hideLoading();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void back() {
        finish();
    }

    private void initMap() {
        // Posted 1000 ms later through a Handler on the current thread's looper. Each call creates
        // a fresh SupportMapFragment that replaces whatever is in R.id.mapfr, and getMapAsync
        // later calls onMapReady on this activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.mapfr, mapFragment).commit();
                    mapFragment.getMapAsync(SettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Ignoring null lets initData and onActivityResult call this before any map exists.
        if (googleMap == null)
            return;
        mMap = googleMap;
        // Clearing first leaves exactly one marker when this runs again with a new location.
        mMap.clear();
        LatLng sydney = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        mMap.addMarker(new MarkerOptions().position(sydney).title("موقع المعرض").draggable(true));
        // Centers the camera on the marker at zoom level 15.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {

            }

            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Only the end of a drag updates mLocation, and the new value goes out on the next
                // submit.
                LatLng position = marker.getPosition();
                mLocation.setLatitude(position.latitude);
                mLocation.setLongitude(position.longitude);
            }
        });
    }

    protected void cameraClick() {
        // Opens the camera for a single image with cropping turned on.
        MediaFactory.MediaBuilder builder = new MediaFactory.MediaBuilder(this)
                .fromCamera()
                .setPickCount(1)
                .doCropping();
        MediaFactory.create().start(builder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        // Handles only a successful result that carries data, and only for request code 121, the
        // code updateLocation uses.
        if (resultCode == Activity.RESULT_OK && mIntent != null) {

            if (requestCode == 121) {
                // Replaces mLocation with the object returned under the location key, then redraws
                // the marker if the map exists.
                mLocation = mIntent.getParcelableExtra("location");
                onMapReady(mMap);
            }
        }
    }

    protected void okClick() {
        // The OK button runs the same save path as the send button.
        submit();
    }

    protected void updateLocation() {
        // Passes the current location to MapActivity_ with request code 121, which
        // onActivityResult checks for.
        MapActivity_.intent(this).mLocation(mLocation).startForResult(121);
    }
}
