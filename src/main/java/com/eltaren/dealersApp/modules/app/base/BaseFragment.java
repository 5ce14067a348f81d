package com.eltaren.dealersApp.modules.app.base;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.eltaren.dealersApp.utils.Utils;

/**
 * Base of the app's fragments. The `_` subclasses inflate their layout and call afterViews() once
 * the views are bound: it runs postView().
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog mLoading;

    protected void afterViews() {
        postView();
    }

    protected void postView() {
    }

    public void showLoading(String message) {
        hideLoading();
        mLoading = Utils.createProgressDialog(getActivity());
        mLoading.setMessage(message);
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        mLoading = null;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
