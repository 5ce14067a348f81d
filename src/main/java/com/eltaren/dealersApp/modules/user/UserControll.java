/*
 * Keeps the signed-in user in shared preferences: saveUSerAfterLogin stores a Basic auth header
 * with profile fields, isLogedIn treats a non-empty header as signed in, and clearUserSeasion
 * resets topic subscriptions, blanks the stored values, posts an event to close activities and
 * reopens the login screen.
 */
package com.eltaren.dealersApp.modules.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.eltaren.dealersApp.fcm.MyFcmListenerService;
import com.eltaren.dealersApp.models.TUser;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;

/**
 * Controller class for user.
 */

public class UserControll {



    /**
     * save auth token and userName for future logins the app ...
     */
    public static void saveUSerAfterLogin(TUser mUser) {
        //1- generate an auth token
        String auth = Base64.encodeToString((mUser.getAuth_key() + ":").getBytes(), Base64.DEFAULT)
                      .replace("\n", "");
        // For example, auth key abc becomes abc:, which encodes to YWJjOg== and is stored as Basic
        // YWJjOg==. The line breaks that Base64.DEFAULT adds are stripped so the header stays on
        // one line.
        MainApplication.getInstance().sMyPrefs.userAuthToken().put("Basic " + auth);
        //2- save Email
        MainApplication.getInstance().sMyPrefs.userEmail().put(mUser.getEmail());
        //3- save Id
        MainApplication.getInstance().sMyPrefs.userId().put(mUser.getUser_id());
        MainApplication.getInstance().sMyPrefs.dealerId().put(mUser.getDealer_id());
        //4- save user name ....
        MainApplication.getInstance().sMyPrefs.userName().put(mUser.getName());

        MainApplication.getInstance().sMyPrefs.userICon().put(mUser.getIcon());
        MainApplication.getInstance().sMyPrefs.userPhone().put(mUser.getPhone());
    }

    /**
     * check if the user is login
     *
     * @return true of user is login.
     */
    public static boolean isLogedIn() {
        // An unset or empty token counts as logged out. clearUserSeasion writes an empty string to
        // reach that state.
        return !TextUtils.isEmpty(MainApplication.getInstance().sMyPrefs.userAuthToken().get());
    }

    public static void clearUserSeasion() {
        MyFcmListenerService.subscribeToSettings(0);
        // Passes the stored dealer id, or 0 when none is stored. It is read here, before the other
        // fields are reset.
        MyFcmListenerService.subscribeToUser(MainApplication.getInstance().sMyPrefs.dealerId().getOr(0L),false);
        MainApplication.getInstance().sMyPrefs.userAuthToken().put("");
        MainApplication.getInstance().sMyPrefs.userId().put(0L);
        MainApplication.getInstance().sMyPrefs.userName().put("");

        MainApplication.getInstance().sMyPrefs.userICon().put("");
        MainApplication.getInstance().sMyPrefs.userPhone().put("");

        // post event to close all activites
        new EventBusHelper.CloseAcitivties()
                .postEvent();
        // Started from the application context, which Android allows only together with
        // FLAG_ACTIVITY_NEW_TASK.
        UserLoginActivity_.intent(MainApplication.sApp)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();

    }
}
