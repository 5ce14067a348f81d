package com.eltaren.dealersApp.modules.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's activities. The `_` subclasses call afterViews() once their views are bound:
 * it runs preView() and then postView(). Every activity is on the EventBus while it exists, and a
 * CloseAcitivties event (posted on logout) finishes it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    protected void afterViews() {
        preView();
        postView();
    }

    protected void preView() {
    }

    protected void postView() {
    }

    public void showLoading(String message) {
        hideLoading();
        mLoading = Utils.createProgressDialog(this);
        mLoading.setMessage(message);
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        mLoading = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusHelper.CloseAcitivties event) {
        finish();
    }
}
