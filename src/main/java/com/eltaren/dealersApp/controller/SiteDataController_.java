/*
 * Subclass of SiteDataController that moves copyToDataBase and updateSiteDataObject off the
 * caller's thread onto BackgroundExecutor. Because updateSiteDataObject is overridden, the calls
 * that readSiteDataFromRaw and updateFromNet make inside the base class also go through the queued
 * version. Instances are created only through the getInstance_ factories.
 */
package com.eltaren.dealersApp.controller;

import android.content.Context;

import com.eltaren.dealersApp.models.SiteData;

import org.androidannotations.api.BackgroundExecutor;

public final class SiteDataController_
        extends SiteDataController {

    private Context context_;
    private Object rootFragment_;

    private SiteDataController_(Context context) {
        context_ = context;
        init_();
    }

    private SiteDataController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SiteDataController_ getInstance_(Context context) {
        return new SiteDataController_(context);
    }

    public static SiteDataController_ getInstance_(Context context, Object rootFragment) {
        return new SiteDataController_(context, rootFragment);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void copyToDataBase() {
        // Any Throwable from the base method is passed to the default uncaught-exception handler,
        // so background failures still surface.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SiteDataController_.super.copyToDataBase();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void updateSiteDataObject(final SiteData siteData) {
        // Returns at once, so the base copyToDataBase sets its flag without waiting for this
        // queued update to run.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SiteDataController_.super.updateSiteDataObject(siteData);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
