/*
 * Turns a failed network call (ANError) into feedback for the user, mostly as long toasts. handle
 * branches on the error code. Code 0 is sorted by the text of its cause, 401 clears the stored
 * user session, and 408 shows a timeout message. Any other code first goes to the optional
 * IErrorCallBack, which may consume it. If it does not, the error body is read as a BaseResponses
 * status message, and failing that it goes to handleRaw, which looks for a plain "message" field
 * in the raw JSON.
 */
package com.eltaren.dealersApp;

import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.user.UserControll;

import java.util.HashMap;

public class ErrorHandler {


    /**
     * Walks the cause chain recursively and returns true as soon as one link is an instance of the
     * given type. It stops at the first null cause.
     */
    static boolean hasCause(Throwable e, Class<? extends Throwable> exception) {
        return exception.isInstance(e) || e.getCause() != null && hasCause(e.getCause(), exception);
    }

    public static void handle(ANError error, IErrorCallBack errorCallBack) {
        String resault = error.getErrorBody();
        // With code 0 there is no HTTP status to go on, so the cause's toString is lowercased and
        // matched against exception class names. The branches are checked in order and the first
        // match wins. No match, or a null cause, gives the generic network message.
        if (error.getErrorCode() == 0) {
            if (error.getCause() != null &&
                    error.getCause().toString().toLowerCase().contains("jsonexception")) {
                Toast.makeText(MainApplication.sApp
                        , "خطأ في البيانات المرجعة من السيرفر ", Toast.LENGTH_LONG).show();
            } else if (error.getCause() != null &&
                    (error.getCause().toString().toLowerCase().contains("unknownhostexception")
                    || error.getCause().toString().toLowerCase().contains("noroutetohostexception"))) {
                Toast.makeText(MainApplication.sApp
                        , "عذراً, تحقق من اتصالك بالانترنت", Toast.LENGTH_LONG).show();
            } else if (error.getCause() != null &&
                    (error.getCause().toString().toLowerCase().contains("connecttimeoutexception")
                    || error.getCause().toString().toLowerCase().contains("sockettimeoutexception"))) {
                Toast.makeText(MainApplication.sApp
                        , "الاتصال بالسيرفر أخذ أكثر من الوقت المطلوب,تحقق من جودة الاتصال لديك", Toast.LENGTH_LONG).show();
            } else if (error.getCause() != null &&
                    error.getCause().toString().toLowerCase().contains("nohttpresponseexception")) {
                Toast.makeText(MainApplication.sApp
                        , "لايوجد رد من السيرفر", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(MainApplication.sApp
                        , "خطأ في الشبكة", Toast.LENGTH_LONG).show();
            }

        } else if (error.getErrorCode() == 401) {
            // A 401 shows no toast and never reaches the callback; it only clears the session.
            UserControll.clearUserSeasion();
        } else if (error.getErrorCode() == 408) {
            Toast.makeText(MainApplication.sApp
                    , "الاتصال بالسيرفر أخذ أكثر من الوقت المطلوب,تحقق من جودة الاتصال لديك", Toast.LENGTH_LONG).show();
        } else {
            if (errorCallBack != null) {
                try {
                    // A true return means the caller has handled the error, so no toast is shown.
                    // An exception thrown by the callback is printed and handling continues as if
                    // it had returned false.
                    if (errorCallBack.handle()) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //region Check if custome error response
            try {
                // A failure here is printed and swallowed, so the user then sees no toast at all.
                BaseResponses baseResponses = error.getErrorAsObject(BaseResponses.class);
                if (baseResponses != null && baseResponses.mResponseStatus != null) {
                    String resaultPrinted = baseResponses.mResponseStatus.getMessage();
                    Toast.makeText(MainApplication.sApp
                            , resaultPrinted, Toast.LENGTH_LONG).show();
                } else {
                    // No error response return by service
                    handleRaw(resault);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //endregion
        }

    }

    private static void handleRaw(String response) {
        HashMap<String, String> map = null;
        try {
            ObjectMapper mapper = new ObjectMapper();
            //JSON from String to Object
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Needs a flat JSON object whose values convert to strings. A null body, non-JSON
            // text, or a value that is itself an object or array makes this throw, map stays null,
            // and the generic server message is shown.
            map = mapper.readValue(response, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (map != null && map.containsKey("message")) {
            Toast.makeText(MainApplication.sContext, map.get("message"), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(MainApplication.sContext, "حدث خطأ في السيرفر", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Lets a caller intercept errors whose code is not 0, 401 or 408 before the default toasts.
     */
    public interface IErrorCallBack {

        /**
         * True if want to consume this error
         */
        boolean handle();
    }
}
