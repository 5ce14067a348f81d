/*
 * A dialog with a title, a message, an optional custom view and OK and Cancel buttons, set up
 * through chained setters before it is shown. The setters only store values. onCreate inflates the
 * layout, finds the views and copies the stored values into them, so setter calls made after the
 * dialog is created do not change what is shown. Clicks on either button go through onClick to an
 * optional IInteractiveListener, and the dialog does not dismiss itself on either one.
 */
package com.eltaren.dealersApp.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltaren.dealersApp.R;

public class AlertDialoge extends Dialog implements View.OnClickListener {


    TextView mOk;


    Button mCancel;

    TextView mTitle, mMessage;


    FrameLayout mContentView;

    /**
     * Values kept by the setters until buildContent copies them into the views.
     */
    CharSequence mTitleContent, mMessageContent;

    CharSequence mOkTxt, mCacellTxt;

    View mCustomV;

    IInteractiveListener mIInteractiveListener;

    public AlertDialoge(Context context) {
        super(context);
    }

    public AlertDialoge(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AlertDialoge(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.view_alert_dialog);
        // Removes the window's default background so that only the layout's own background shows.
        getWindow().setBackgroundDrawable(null);
        // Views must be found before buildContent runs, because it writes to every one of them.
        requireBtns();
        otherFindViews();
        buildContent();

    }

    /**
     * Only stored here, and shown when onCreate calls buildContent.
     */
    public AlertDialoge setTitle(String title) {
        this.mTitleContent = title;
        return this;
    }


    public AlertDialoge setOk(String okTxt) {
        this.mOkTxt = okTxt;
        return this;
    }

    public AlertDialoge setCancel(String cacellTxt) {
        this.mCacellTxt = cacellTxt;

        return this;
    }

    private void buildContent() {
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(mTitleContent)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(mTitleContent);
            mTitle.setVisibility(View.VISIBLE);
        }
        // An empty message hides the view. A non-empty one sets the text but does not force the
        // view visible, so it depends on the layout's default visibility.
        if (TextUtils.isEmpty(mMessageContent)) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setText(mMessageContent);
        }
        if (mCustomV == null) {
            mContentView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
            // The container is cleared before the custom view is added. The custom view must not
            // already have a parent, or addView throws.
            mContentView.removeAllViews();
            mContentView.addView(mCustomV);
        }

        // Empty button texts keep the labels from the layout.
        if (!TextUtils.isEmpty(mOkTxt)) {
            mOk.setText(mOkTxt);
        }
        if (!TextUtils.isEmpty(mCacellTxt)) {
            mCancel.setText(mCacellTxt);
        }

    }

    public AlertDialoge setMessage(CharSequence message) {
        this.mMessageContent = message;
        return this;
    }

    public AlertDialoge setCustomView(View customView) {
        this.mCustomV = customView;
        return this;
    }

    public AlertDialoge setListeners(IInteractiveListener iInteractiveListener) {
        this.mIInteractiveListener = iInteractiveListener;
        return this;
    }

    /**
     * Callbacks for the two buttons. Neither one dismisses the dialog, so the implementation does
     * that if it is needed.
     */
    public interface IInteractiveListener {
        void onOkClick();

        void onCancelClick();
    }

    private void requireBtns() {
        mOk = findViewById(R.id.ok);
        mCancel = findViewById(R.id.cancel);
        mTitle = findViewById(R.id.Title);
        mMessage = findViewById(R.id.message);
        mContentView = findViewById(R.id.customContent);
        mOk.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    private void otherFindViews() {
        mOk = findViewById(R.id.ok);
        mCancel = findViewById(R.id.cancel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancelClick();
                break;
            case R.id.ok:
                okClick();
                break;
        }
    }

    /**
     * Without a listener, a click does nothing.
     */
    private void okClick() {
        if (mIInteractiveListener != null) {
            mIInteractiveListener.onOkClick();
        }
    }

    private void cancelClick() {
        if (mIInteractiveListener != null) {
            mIInteractiveListener.onCancelClick();
        }
    }
}
