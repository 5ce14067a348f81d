/*
 * Application singleton that sets up shared services when the process starts. It first publishes
 * itself in static fields. It then initializes Firebase and a crash-reporting helper, and
 * configures the networking library with a Jackson parser. Preferences, the upload service and
 * fonts are set up next. Finally it asks SiteDataController to copy data into the database. It
 * extends the Hilt base class, so dependency injection is set up through super.onCreate.
 */
package com.eltaren.dealersApp.modules.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.eltaren.dealersApp.controller.SiteDataController;
import com.eltaren.dealersApp.jetpack.features.data.service.CustomPlaceholdersProcessor;
import com.eltaren.dealersApp.jetpack.features.data.service.GlobalRequestObserverDelegate;
import com.eltaren.dealersApp.models.TPost;
import com.eltaren.dealersApp.modules.app.pref.MyPrefs;
import com.eltaren.dealersApp.modules.app.pref.MyPrefsImpl;
import com.eltaren.dealersApp.modules.app.utility.FontsOverride;
import com.eltaren.dealersApp.utils.FabricHelper;

import dagger.hilt.android.HiltAndroidApp;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.data.RetryPolicyConfig;
import net.gotev.uploadservice.observer.request.GlobalRequestObserver;

@HiltAndroidApp
public class MainApplication extends Hilt_MainApplication {

    /**
     * The same id is used to create the notification channel and to initialize
     * UploadServiceConfig, so both refer to one channel.
     */
    public static String CHANNEL="com.eltaren.dealer_ch";
    private static MainApplication mInstance = null;
    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MainApplication getInstance(){return mInstance;}
    public static Context sContext;
    public static Application sApp;
    public static TPost sLastClickPost;
    public SiteDataController mSiteDataController;
    public MyPrefs sMyPrefs;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // Failures are printed and swallowed so startup goes on.
            MultiDex.install(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        sApp = this;
        // The static references are assigned before any initialization, so later steps, including
        // getInstance() in initUploadService, already see this instance.
        mInstance = this;
        FirebaseApp.initializeApp(this);
        FabricHelper.init(this);
        mSiteDataController = new SiteDataController();
        // With FAIL_ON_UNKNOWN_PROPERTIES off, JSON keys that match no field are skipped instead
        // of failing the whole parse.
        ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        AndroidNetworking.initialize(getApplicationContext());
        AndroidNetworking.setParserFactory(new JacksonParserFactory(objectMapper));
        AndroidNetworking.enableLogging();
        // Mode 0 is MODE_PRIVATE, so the "MyPrefs" file is readable only by this app.
        sMyPrefs= new MyPrefsImpl(getSharedPreferences("MyPrefs", 0));
        initClasses();
        try {
            if(mSiteDataController!=null) {
                mSiteDataController.copyToDataBase();

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    private void initClasses() {
        initUploadService();
        new FontsOverride(this).loadFonts();
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notifications without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL, "dealer App", importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
    private void initUploadService(){
        // The channel is created before UploadServiceConfig.initialize names it as the upload
        // notification channel.
        createNotificationChannel();
        UploadServiceConfig.initialize(this, CHANNEL, false
        );
        UploadServiceConfig.setRetryPolicy(new RetryPolicyConfig(1, 10, 2, 3));
        // With one core thread, one maximum thread and an unbounded queue, uploads run one at a
        // time in submission order. The keep-alive has no effect because the only thread is a core
        // thread.
        UploadServiceConfig.setThreadPool(new ThreadPoolExecutor(
                1, // corePoolSize
                1, // maximumPoolSize
                5L, // thread keep alive seconds
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>() // work queue for runnables
        ));
        UploadServiceConfig.setPlaceholdersProcessor(new CustomPlaceholdersProcessor());
        // The observer is not stored in a field. It is built with the application instance and a
        // delegate that handles upload events.
        new GlobalRequestObserver(getInstance(), new GlobalRequestObserverDelegate());
    }
}
