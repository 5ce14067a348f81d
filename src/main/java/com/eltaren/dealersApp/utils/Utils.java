/*
 * Utility methods for the app's Android screens: notifications, dialogs and toasts, default
 * SharedPreferences reads and writes, date and price formatting, input checks, screen
 * measurements, sharing and chat intents, and image shrinking before upload. Most methods stand
 * alone and need only a Context or Activity. Some instead read values through MainApplication's
 * preference holder. The image path runs from checkReduceImg through getResizedBitmap and
 * getOrientation to saveToFile, which writes the result back over the source file.
 */
package com.eltaren.dealersApp.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.app.FragmentHolderActivity_;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.Navigation;
import com.eltaren.dealersApp.modules.home.HomeActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Equals 9/16, the height-to-width ratio of a 16:9 frame.
     */
    public static final double heightImageRatio = 0.56250;
    private static final String TEMP_SAVE_FOLDER = "eltarenTemp";
    private static final String TEMP_FILE_NAME = "upload_eltaren_";
    /**
     * Type codes for showCustomToast; any other value gets the grey background there.
     */
    public static final int REGULAR = 0;
    public static final int ALARM = 1;
    public static final int WARNING = 2;
    private static final String TAG = "Utils";


    /**
     * Every call uses the fixed id 1, so a new message replaces the previous notification instead
     * of stacking beside it.
     */
    public static void showNotificationMessage(Context context, String title, String message) {
        NotificationManager notificationManager;
        // Use the notification manager to send a notification
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int icon = R.mipmap.ic_launcher;
        String appName = context.getResources().getString(R.string.app_name);
        long when = System.currentTimeMillis();

        Notification notif = new Notification.Builder(context).setSmallIcon(icon).setTicker(appName)
                .setWhen(when).setContentTitle(title).setContentText(message).build();

        // OR-ing into defaults keeps any flags already set and adds the system sound and
        // vibration.
        notif.defaults |= Notification.DEFAULT_SOUND;
        notif.defaults |= Notification.DEFAULT_VIBRATE;

        notificationManager.notify(Integer.valueOf(1), notif);
    }


    /**
     * Removes the key from the default preferences only when present. commit writes synchronously,
     * so the removal is on disk when this returns.
     */
    public static void removeObjectPreferences(Context activity, String key) {
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (appSharedPrefs.contains(key)) {

            SharedPreferences.Editor editor = appSharedPrefs.edit();
            editor.remove(key);
            editor.commit();
        }

    }

    /**
     * Logs every extra of the intent at error level, one line per key. Intents without extras log
     * nothing.
     */
    public static void dumpIntent(Intent i) {
        Bundle bundle = i.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            Log.e("intent", "Dumping Intent start");
            while (it.hasNext()) {
                String key = it.next();
                Log.e("intent", "[" + key + "=" + bundle.get(key) + "]");
            }
            Log.e("intent", "Dumping Intent end");
        }
    }

    public static String getUserName() {
        return MainApplication.getInstance().sMyPrefs.userName().get();
    }

    public static void openPostDetails(Context ctx, Navigation.Page mType, long postCreatedID) {
        FragmentHolderActivity_.intent(ctx).mType(mType).postCreatedID(postCreatedID).start();

    }

    /**
     * commit is synchronous, so a read right after this call sees the new value.
     */
    public static void addStringPreferences(final Context ctx, String name, String value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = sharedPrefs.edit();
        ed.putString(name, value);
        ed.commit();

    }

    public static int getIntPreferences(final Context ctx, String name, int value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPrefs.getInt(name, value);
    }

    public static void addBooleanPreferences(final Context ctx, String name, boolean value) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor ed = sharedPrefs.edit();
        ed.putBoolean(name, value);
        ed.commit();

    }

    public static boolean getBooleanPreferences(final Context ctx, final String name) {
        return getBooleanPreferences(ctx, name, false);
    }

    /**
     * Returns null when the key was never stored.
     */
    public static String getStringPreferences(final Context ctx, final String name) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPrefs.getString(name, null);

    }

    public static boolean getBooleanPreferences(final Context ctx, final String name, boolean defaulValue) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sharedPrefs.getBoolean(name, defaulValue);

    }


    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into its "yyyy-MM-dd" date part. Both formats use
     * the default locale. On a parse failure the stack trace is printed and null is returned.
     */
    public static String getDate(String post_date) {
        String s = null;
        try {
            SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = fmt2.parse(post_date);
            SimpleDateFormat fmtOut2 = new SimpleDateFormat("yyyy-MM-dd");
            return s = fmtOut2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Draws 130 random bits and writes them in base 32, at five bits per digit. That gives up to
     * 26 characters, fewer when the leading bits are zero.
     */
    public static String getRandomString() {
        SecureRandom random = new SecureRandom();
        return new BigInteger(130, random).toString(32);
    }


    public static boolean isValidMail(String email) {

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shows a dialog with a single dismiss button. Any failure to build or show it, for example
     * with a Context that cannot host a window, is only printed.
     */
    public static void showMessage(String title, String message, Context context) {
        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message).setTitle(title).setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog1 = builder.create();
            dialog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the input is made only of ASCII letters. Otherwise only the length
     * counts, 6 to 13 characters inclusive. For example, "12345" fails at length 5 and
     * "+9665000000" passes at length 11.
     */
    public static boolean isValidMobile(String phone) {
        boolean check;
        if (Pattern.matches("[a-zA-Z]+", phone)) {
            check = false;
        } else
            check = phone.length() >= 6 && phone.length() <= 13;

        return check;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }


    /**
     * show followed by dismiss runs the dialog's creation step once, and failures there are
     * swallowed. The dialog therefore comes back hidden, with a transparent window and the
     * loading_dialog layout, and the caller must call show itself.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (Exception ignored) {
        } finally {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.loading_dialog);
        return dialog;
    }

    /**
     * Returns either the original path or the path of the shrunk file. Only images wider than 1920
     * and also taller than 1080 are shrunk: a 4000x3000 photo is resized, while 1920x2000 is
     * returned untouched. Empty, missing or unreadable files also come back unchanged. Any
     * exception logs and returns the input path.
     */
    public static String checkReduceImg(String file_path) {
        try {
            String filePath = file_path;
            if (filePath.isEmpty()) return filePath;

            File image = new File(filePath);
            if (!image.exists()) return filePath;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the header dimensions, so the size check costs no full bitmap allocation.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(Uri.parse(filePath).getPath(), options);
            int height = options.outHeight;
            int width = options.outWidth;
            if (width <= 1920 || height <= 1080) return filePath;

            Bitmap bitmap = getResizedBitmap(Uri.parse(filePath).getPath(), 1920, 1080);
            if (bitmap == null) return filePath;

            // The bitmap is written as JPEG at quality 80 over the original file path, so the
            // source image is replaced by its reduced copy.
            String tempFile = saveToFile(bitmap, 80, filePath);
            if (!TextUtils.isEmpty(tempFile)) {
                filePath = tempFile;
            }
            return filePath;
        } catch (Exception e) {
            Log.e(TAG, "checkReduceImg: " + e.getLocalizedMessage(), e);
            return file_path;
        }
    }

    /**
     * Scales only the longer side, using that side's limit. A 4000x3000 landscape with limits 1920
     * and 1080 gets scale 1920/4000 = 0.48, giving 1920x1440. A 3000x4000 portrait gets 1080/4000
     * = 0.27, giving 810x1080. The EXIF rotation is then applied, so the bitmap comes out upright.
     */
    public static Bitmap getResizedBitmap(String filePath, float maxWidthPx, float maxHeightPx) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Uri.parse(filePath).getPath(), options);
        int orientation = 0;
        try {
            orientation = getOrientation(Uri.parse(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        int imgHeight = options.outHeight;
        int imgWidth = options.outWidth;

        // A 90 or 270 degree rotation swaps width and height, so the limits are checked against
        // the upright shape.
        if (orientation == 90 || orientation == 270) {
            imgHeight = options.outWidth;
            imgWidth = options.outHeight;
        }

        float maxHeight = maxHeightPx;
        float maxWidth = maxWidthPx;
        float scaleFactor = 1;

        if (imgHeight > imgWidth) { // height > width
            if (imgHeight > maxHeight) {
                scaleFactor = maxHeight / imgHeight;
            }
        } else { // width >= height
            if (imgWidth > maxWidth) {
                scaleFactor = maxWidth / imgWidth;
            }
        }
        // The scale is 0 only when a limit passed in is 0; null then stands for "nothing to
        // produce".
        if (scaleFactor == 0.0f) return null;
        Matrix matrix = new Matrix();
        // Scaling comes before rotation, so the rotate step works on the already reduced pixels.
        matrix.postScale(scaleFactor, scaleFactor);
        if (orientation > 0) {
            matrix.postRotate(orientation);
        }

        Bitmap scaledBitmap = null;
        try {
            // Decodes the full image without sampling, so a very large file is held in memory at
            // full size before the scale. Decode failures and exceptions both return null.
            Bitmap bmp = BitmapFactory.decodeFile(Uri.parse(filePath).getPath());

            if (bmp == null) return null;

            scaledBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }


    /**
     * Maps the EXIF orientation tag to clockwise degrees. Only the three pure rotations are
     * mapped; a missing tag, flips and transposes give 0. Throws IOException when the file's EXIF
     * data cannot be read.
     */
    public static int getOrientation(Uri photoUri) throws IOException {
        ExifInterface exifInterface = new ExifInterface(photoUri.getPath());
        int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotate = 0;
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }
        return rotate;
    }

    public static long getVideoSize() {
        return MainApplication.getInstance().sMyPrefs.max_video_size().get();
    }


    /**
     * Returns the input path unchanged when the file is not writable or writing fails, so the
     * caller keeps the original. On success the bitmap is recycled, and the caller must not use it
     * afterwards.
     */
    private static String saveToFile(Bitmap bitmap, int quality, String filePath) {
        File file;
        FileOutputStream out = null;
        try {
            file = new File(filePath);
            if (!file.canWrite()) return filePath;
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            String path = file.getPath();
            bitmap.recycle();
            System.gc();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return filePath;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * The application's cache directory serves as the temp store.
     */
    public static File getTempStoreDirectory() {
        File dir = MainApplication.sApp.getCacheDir();

        return dir.getAbsoluteFile();
    }

    /**
     * Deletes only entries in the cache directory whose names start with TEMP_FILE_NAME; other
     * cached files stay. A failed delete of one entry does not stop the loop.
     */
    public static void cleanTempStoreDirectory() {
        File fileToDelete;
        File d = getTempStoreDirectory();

        if (d.isDirectory()) {
            String fList[] = d.list();
            for (int i = 0; i < fList.length; i++) {
                try {
                    fileToDelete = new File(d, fList[i]);
                    if (fileToDelete.getName().startsWith(TEMP_FILE_NAME)) {
                        //noinspection ResultOfMethodCallIgnored
                        fileToDelete.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a plain-text share message from the title line, a second text line and a fixed
     * promotional footer, then opens the system chooser.
     */
    public static void shareCar(Context mContext, String Titlecar, String umrat) {
        Intent sendInt = new Intent();
        sendInt.setAction(Intent.ACTION_SEND);
        sendInt.putExtra(Intent.EXTRA_TEXT, (Titlecar + "\n" + umrat) + "\n" +
                "⬇⬇⬇⬇⬇⬇\n" +
                "حمل تطبيق سيارة\n" +
                "http://share.example/app");
        sendInt.setType("text/plain");
        mContext.startActivity(Intent.createChooser(sendInt, "مشاركة"));
    }

    /**
     * Unlike the other showMessage, this one renders the message as HTML and uses the framework
     * AlertDialog, cancelable by back or an outside tap.
     */
    public static void showMessage(Context context, String message) {
        try {

            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setMessage(Html.fromHtml(message)).setCancelable(true).setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            android.app.AlertDialog dialog1 = builder.create();
            dialog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts with the display's physical horizontal dpi rather than the density bucket. At an
     * xdpi of 320, 10 dp gives 10 * 320 / 160 = 20 px.
     */
    public static int convertDpToPx(Context mContext, int dp) {
        return Math.round(dp * (mContext.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Reads the system "navigation_bar_height" dimension. Returns 0 when the platform does not
     * define it.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * When the package is missing, a toast is shown and no intent is started.
     */
    public static void openWhatsApp(Context mContext, String number, String message) {
        boolean isWhatsAppInstalled = appInstalledOrNot(mContext, "com.whatsapp");
        if (!isWhatsAppInstalled) {
            Toast.makeText(mContext, "قم بتنزيل تطبيق الواتس اب (whatsapp) لتفعيل هذه الخاصية", Toast.LENGTH_LONG).show();
        } else {
            // The number is concatenated into the link as given; the message is URL-encoded.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number + "/?text=" + Uri.encode(message))));

        }
    }

    /**
     * Detects an installed package by asking for its info; NameNotFoundException means it is
     * absent.
     */
    private static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();

        boolean is_installed;

        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            is_installed = true;

        } catch (PackageManager.NameNotFoundException e) {
            is_installed = false;

        }

        return is_installed;
    }

    /**
     * Shows a long toast with a custom layout at the bottom centre, raised by Y_OFFSET pixels.
     * WARNING picks orange, ALARM red and every other type grey.
     */
    public static void showCustomToast(Activity a, String mess, int type, int Y_OFFSET) {
        LayoutInflater inflater = a.getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, null);
        if (type == WARNING)
            layout.setBackground(ContextCompat.getDrawable(a, R.drawable.bg_custom_toast_orange));
        else if (type == ALARM)
            layout.setBackground(ContextCompat.getDrawable(a, R.drawable.bg_custom_toast_red));
        else
            layout.setBackground(ContextCompat.getDrawable(a, R.drawable.bg_custom_toast_grey));
        // set a message
        TextView text = layout.findViewById(R.id.text);

        text.setText(mess);

        // Toast...
        Toast toast = new Toast(a);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Y_OFFSET);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(layout);
        toast.show();

    }

    /**
     * Locale.US keeps Latin digits in the "dd/MM/yyyy HH:mm" output whatever the device locale.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * API mode always yields "api". Otherwise the stored value under key is returned, or
     * requestPath when none is stored. A preference error also falls back to "api".
     */
    public static String getApiModeString(Context context, boolean isApiMode, String key, String requestPath) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (isApiMode) {
                return "api";
            } else {
                return sharedPreferences.getString(key, requestPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "api";
        }
    }

    /**
     * Parses a JSON integer array from the thumbs-heights preference and returns the first entry,
     * in stored order, that is at least width. With [200, 400, 800], width 300 gives 400 and width
     * 1000 falls back to the maximum, 800. A missing or blank preference gives 0. So does any
     * parse failure, or an empty array, since Collections.max then throws and is caught.
     */
    public static int getThumbSize(int width) {
        int result = 0;
        try {
            String thumbListString = MainApplication.getInstance().sMyPrefs.thumbsListHeights().get();
            if (thumbListString != null && !TextUtils.isEmpty(thumbListString)) {
                Log.e("thumbListString", thumbListString);
                Gson json = new Gson();
                Integer[] jsonArray = json.fromJson(thumbListString, Integer[].class);
                for (int size : jsonArray) {
                    if (size >= width) {
                        result = size;
                        break;
                    }
                }
                if (result == 0) {
                    result = Collections.max(new ArrayList<>(Arrays.asList(jsonArray)));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Formats with US grouping, so 1500000 becomes "1,500,000". The currency word is appended when
     * shouldCurrency is set.
     */
    public static String returnFormatedPrice(long val, boolean shouldCurrency) {
        if (shouldCurrency)
            return NumberFormat.getNumberInstance(Locale.US).format(val) + " ريال";
        else
            return NumberFormat.getNumberInstance(Locale.US).format(val);
    }

    public static void startHomeActivity_(Context context) {
        HomeActivity_.intent(context).start();
    }
}
