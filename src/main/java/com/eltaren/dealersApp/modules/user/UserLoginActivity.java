/*
 * Entry screen that decides between the home screen and a login form, and signs the user in. Three
 * seconds after the view is ready it asks Google Play for a newer release. An available update
 * shows a dialog that cannot be cancelled; otherwise, or if the check fails, openHome sends a
 * logged-in user home or reveals the ViewFlipper holding the login and register pages. Login
 * checks both fields, posts the phone and password, and on a valid user saves it through
 * UserControll, subscribes FCM topics and opens home; server field errors are shown on the
 * matching input.
 */
package com.eltaren.dealersApp.modules.user;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.fcm.MyFcmListenerService;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.home.HomeActivity_;
import com.eltaren.dealersApp.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Controller class for feature.
 */
@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal", "SizeReplaceableByIsEmpty"})
@EActivity(R.layout.login_main_layout)
public class UserLoginActivity extends BaseActivity
{

    // 1- constants
    private final int STATE_USER_LOGIN = 0;
    // Both states are child indices passed to setDisplayedChild: 0 is the login page and 1 the
    // register page, so the flipper's child order in the layout must match.
    private final int STATE_USER_REgister = 1;
    // Request code passed with the CALL_PHONE permission request in isCallPermissionEnabled.
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 22;
    //2- Uis ...
    @ViewById
    AppCompatEditText EDT_username, EDT_userpass;
    // openHome makes this visible for a logged-out user, and a successful login hides it before
    // leaving.
    @ViewById
    ViewFlipper mViewFlipper;
    // Tapping it toggles whether the password is readable; wired in afterViews.
    @ViewById
    ImageView mShowPassword;
    // Bound to the main looper so the delayed update check runs on the UI thread. onDestroy clears
    // its queue.
    private final Handler mUpdateHandler = new Handler(Looper.getMainLooper());


    @Override
    protected void preView() {
        super.preView();
        MainApplication mainApplication = (MainApplication) getApplication();

    }



    @Override
    protected  void postView() {
        super.postView();
        // Routing happens only in checkUpdateApplication's callbacks, so the screen stays as it is
        // for at least this 3000 ms plus the store lookup.
        mUpdateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkUpdateApplication();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so the delayed check cannot run against a
        // destroyed activity.
        mUpdateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*
     *
     * ---- Section : On views Ready
     * */
    @AfterViews
    protected void afterViews() {
        super.afterViews();
        // The toggle compares against the shared singleton transformation methods by identity.
        // Hidden becomes readable with an orange tint, and readable becomes hidden with a gray
        // tint. If the field uses any other method, a tap changes nothing.
        mShowPassword.setOnClickListener( (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(EDT_userpass.getTransformationMethod()== PasswordTransformationMethod.getInstance()){
                    EDT_userpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowPassword.setColorFilter(ContextCompat.getColor(UserLoginActivity.this,R.color.orangeClick), PorterDuff.Mode.MULTIPLY);
                }else if (EDT_userpass.getTransformationMethod()== HideReturnsTransformationMethod.getInstance()){
                    EDT_userpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowPassword.setColorFilter(ContextCompat.getColor(UserLoginActivity.this,R.color.gray_light), PorterDuff.Mode.MULTIPLY);

                }

            }
        })); }

    // Looks up the Play Store listing. Success with an update shows the update dialog, while
    // success without one and any failure both go to openHome, so an available update keeps the
    // user off both the form and home.
    private void checkUpdateApplication() {
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        Log.e("Latest Version", update.getLatestVersion());
                        Log.e("Latest Version Code", "" + update.getLatestVersionCode());
                        Log.e("Release notes", update.getReleaseNotes());
                        Log.e("URL", update.getUrlToDownload().toString());
                        Log.e("Is update available?", Boolean.toString(isUpdateAvailable));
                        if (isUpdateAvailable) {
                            showUpdateDialog();
                        } else {
                            openHome();
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error) {
                        Log.d("AppUpdater Error", "Something went wrong");
                        openHome();
                    }
                });
        appUpdaterUtils.start();
    }

    private void showUpdateDialog() {
        // setCancelable(false) keeps the dialog from closing on back or an outside tap, and only
        // the update button gets a listener.
        AppUpdater appUpdater =  new AppUpdater(this)
                .setTitleOnUpdateAvailable("هناك تحديث جديد")
                .setContentOnUpdateAvailable("تحقق من أحدث إصدار متوفر من التطبيق على متجر جوجل بلاي")
                .setButtonUpdate("التحديث الآن")
                .setButtonDismiss("")
                .setButtonDoNotShowAgain("")
                .setCancelable(false); // Dialogs cannot be cancelled or canceled by tapping outside of the dialog
        appUpdater.setButtonUpdateClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the Play Store app first through the market scheme. If no activity
                    // handles it, ActivityNotFoundException drops to the web URL of the same
                    // listing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        appUpdater.start();
    }

    private void openHome() {
        // True when a non-empty auth token is stored. finish takes this screen off the back stack,
        // so back from home does not return here.
        if (UserControll.isLogedIn())
        {
            HomeActivity_.intent(UserLoginActivity.this).start();
            finish();
        }
        else
        {
            mViewFlipper.setVisibility(View.VISIBLE);
        }
    }

    /*
    *
    * ----- Section : onclick listeners for ui
     *
    */
    @Click
    public void clickLogin()
    {
        // Method names double as view ids for these click bindings.
        login();
    }


    @Click
    public void clickForgot()
    {
           // The forgot and register links both show child 1.
           gotoState(STATE_USER_REgister);
    }

    @Click
    public void clickRegister()
    {
           gotoState(STATE_USER_REgister);
    }

    @Click
    public void registerBack()
    {
           // Returns to the login page at child 0.
           gotoState(STATE_USER_LOGIN);
    }

    @Click
    public void contactUs()
    {
           // contactUs and callUs both open the same dialer.
           showCaller();
    }

    @Click
    public void callUs()
    {
           showCaller();
    }

    /***
     * Check if used credential are valid
     *
     */
    private boolean checkValidCredintals()
    {
        // Only the username is trimmed, so "  0501  " is checked and later sent as "0501", while
        // spaces in the password are kept.
        String username = EDT_username.getText().toString().trim();
        String userpass = EDT_userpass.getText().toString();
        // Checks stop at the first empty field, so a user with both fields empty sees the error
        // only on the username.
        if (TextUtils.isEmpty(username))
        {
            EDT_username.setError("هذا الحقل مطلوب");
            return false;
        }

        if (TextUtils.isEmpty(userpass) )
        {
            EDT_userpass.setError("هذا الحقل مطلوب");
            return false;
        }

        return true;
    }

    /**
     * interact with state
     *
     * @param stateId - state id
     */
    private void gotoState(int stateId)
    {
        // The same slide-in-left and slide-out-right pair is used in both directions.
        mViewFlipper.setInAnimation(this, android.R.anim.slide_in_left);
        mViewFlipper.setOutAnimation(this, android.R.anim.slide_out_right);
        mViewFlipper.setDisplayedChild(stateId);
    }

    /**
     * function login
     *
     */
    private void login()
    {
        // On failure the field error is already set and no request or loading dialog is started.
        if (!checkValidCredintals())
        {
            return;
        }

        //2- get user input ....
        final String username = EDT_username.getText().toString().trim();
        String userPass = EDT_userpass.getText().toString();

        // 3 - show loading dialog ...
        try
        {
            // An exception while showing the dialog is printed and ignored, so the request is
            // still sent.
            showLoading("جاري الدخول..");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        //4- loginRequest on server ...
        EltarenRestClient.postLogin(
                ApiConstants.Builder()
                        .loginUSerPass(userPass)
                        .loginUSerPhone(username)
                        .getParam(),
                new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
                })
                {
                    @Override
                    public void onResponse(BaseResponses<Object> mResponse) {
                        // The phone number goes to the server from the username field, alongside
                        // the untrimmed password.
                        super.onResponse(mResponse);
                        //1- dismiss loading dialog .
                        try {
                            // Hiding is wrapped so a dialog error cannot stop the result from
                            // being handled.
                            hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //2- check for status ....
                        if (BaseResponses.checkResponse(mResponse)) {
                            //3- check for user object and token
                            if (mResponse.mUser != null && !TextUtils.isEmpty(mResponse.mUser.getAuth_key()))
                            {
                                //4- hide the view ...
                                mViewFlipper.setVisibility(View.GONE);
                                //5- login response save user token and data
                                UserControll.saveUSerAfterLogin(mResponse.mUser);
                                //6- subscribe to settings topic
                                MyFcmListenerService.subscribeToSettings(mResponse.mUser.getOffer_notification_status());
                                //7- subscribe to user topic and navigate to home activity ..
                                MyFcmListenerService.subscribeToUser(mResponse.mUser.getDealer_id(),true);
                                // Reached only when checkResponse passes and the user has a
                                // non-empty auth key. By then the user is saved, so isLogedIn is
                                // true, and topics are subscribed with the offer-notification
                                // status and dealer id.
                                HomeActivity_.intent(UserLoginActivity.this).start();
                                finish();
                            } else {
                                // Shown when the response passes checkResponse but has no user or
                                // no auth key. When checkResponse fails, this handler shows
                                // nothing.
                                Toast.makeText(UserLoginActivity.this, "عذرا حدث خطأ أثناء عملية الدخول ,أذا تكررت المشكلة قم بالاتصال بنا برقم الجوال بالاسفل", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(final ANError anError) {
                        try
                        {
                            hideLoading();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // The callback returns true only when it displayed a server error body
                        // itself.
                        ErrorHandler.handle(anError, new ErrorHandler.IErrorCallBack() {
                            @Override
                            public boolean handle()
                            {
                                // The error body is parsed as BaseResponses and used only when it
                                // carries a response status.
                                BaseResponses aBaseResponses = anError.getErrorAsObject(BaseResponses.class);
                                if (aBaseResponses != null && aBaseResponses.mResponseStatus != null) {
                                    if(aBaseResponses.mErrors != null)
                                    {
                                        // phoneNumber is checked before password, so when both
                                        // keys are present only the phone error is shown.
                                        // Appending an empty string turns the value into text, and
                                        // a null value reads as "null".
                                        if(aBaseResponses.mErrors.containsKey("phoneNumber"))
                                        {
                                            EDT_username.setError(aBaseResponses.mErrors.get("phoneNumber") + "");
                                            Utils.showMessage(UserLoginActivity.this, aBaseResponses.mErrors.get("phoneNumber") + "");
                                            // Making the field focusable before requesting focus
                                            // moves the cursor to the field with the error.
                                            EDT_username.setFocusable(true);
                                            EDT_username.requestFocus();
                                        }
                                        else if (aBaseResponses.mErrors.containsKey("password"))
                                        {
                                            EDT_userpass.setError(aBaseResponses.mErrors.get("password") + "");
                                            Utils.showMessage(UserLoginActivity.this, aBaseResponses.mErrors.get("password") + "");
                                            EDT_userpass.setFocusable(true);
                                            EDT_userpass.requestFocus();
                                        }
                                        else
                                        {
                                            // Errors under any other key fall back to the status
                                            // message. The toast uses the application context.
                                            Toast.makeText(MainApplication.sApp, aBaseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(MainApplication.sApp, aBaseResponses.mResponseStatus.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    return true;
                                }
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading dialog again. Together with the calls in onResponse
                        // and onError this can run more than once, and each call is wrapped so an
                        // exception is only printed.
                        super.onFinish();
                        try {
                            hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // ACTION_DIAL with a tel URI opens the dialer with the number filled in and leaves placing the
    // call to the user.
    void showCaller() {

        // The dialer needs no permission, so the number opens whether or not CALL_PHONE is granted.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:0000000000"));
        startActivity(intent);
    }

    public boolean isCallPermissionEnabled() {
        // When the permission is missing, it requests it with code 22, shows a toast and returns
        // false at once. The user's answer arrives later through the activity's permission
        // callback, so false does not mean the permission was denied.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_CODE_ASK_PERMISSIONS);
            Toast.makeText(this, "تحتاج تفعيل صلاحية الاتصال لاستخدام هذه الميزة", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
