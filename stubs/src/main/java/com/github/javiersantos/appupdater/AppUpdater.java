package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Stand-in for AppUpdater's AppUpdater dialog (not served here). The caller has already found an
 * update with AppUpdaterUtils, so start() shows the dialog with the texts given: the update button
 * runs the click listener set by setButtonUpdateClickListener; a button whose text is empty is
 * left out.
 */
public class AppUpdater {

    private final Context context;
    private String title = "";
    private String content = "";
    private String buttonUpdate = "";
    private String buttonDismiss = "";
    private String buttonDoNotShowAgain = "";
    private boolean cancelable = true;
    private DialogInterface.OnClickListener updateClickListener;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        this.title = title;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        this.content = content;
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        buttonUpdate = text;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        buttonDismiss = text;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        buttonDoNotShowAgain = text;
        return this;
    }

    public AppUpdater setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        updateClickListener = listener;
        return this;
    }

    public void start() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable);
        if (!TextUtils.isEmpty(buttonUpdate)) builder.setPositiveButton(buttonUpdate, updateClickListener);
        if (!TextUtils.isEmpty(buttonDismiss)) builder.setNegativeButton(buttonDismiss, null);
        if (!TextUtils.isEmpty(buttonDoNotShowAgain)) builder.setNeutralButton(buttonDoNotShowAgain, null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
