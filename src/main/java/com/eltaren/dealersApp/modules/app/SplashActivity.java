package com.eltaren.dealersApp.modules.app;

import android.app.Activity;
import android.os.Bundle;

import com.eltaren.dealersApp.modules.user.UserLoginActivity_;

/**
 * Opened by push notifications: hands over to UserLoginActivity_, which does the start routing.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserLoginActivity_.intent(this).start();
        finish();
    }
}
