/*
 * Builds the add or edit car screen: postView titles the toolbar by postToEdit, creates the
 * fragment with the same flag and installs it, and the back and OK actions hand over to that
 * fragment. postToEdit and the toolbar views must already be set when postView runs, because it
 * reads both.
 */
package com.eltaren.dealersApp.modules.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltaren.dealersApp.R;

/**
 * Hosts AddPostFragment_ (new post, or postToEdit) and its toolbar: back steps through the
 * fragment's pages, the OK icon sends the description page.
 */
public class AddPostActivity extends Hilt_AddPostActivity {

    protected boolean postToEdit;
    protected AddPostFragment mAddPostFragment;
    protected ImageView imgOk;
    protected TextView mTitle;

    @Override
    protected void postView() {
        super.postView();
        mTitle.setText(postToEdit ? "تعديل السيارة" : "إضافة سيارة");
        mAddPostFragment = AddPostFragment_.builder().postToEdit(postToEdit).build();
        // commitNow runs the transaction at once, so the fragment is in place as soon as postView
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.ContentFr, mAddPostFragment).commitNow();
    }

    public void showOk(boolean show) {
        imgOk.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Relies on postView having run, since mAddPostFragment is used without a null check.
     */
    void ok() {
        mAddPostFragment.sendBtn();
    }

    /**
     * Steps back one page only when the post has not succeeded and the state lies strictly between
     * the photos page and the success page. On the photos page, on the success page or after
     * success, the activity finishes.
     */
    void back() {
        if (mAddPostFragment != null && !mAddPostFragment.isSuccess
                && mAddPostFragment.VIEW_FLIPPER_STAT > AddPostFragment.STATE_POST_PHOTOS
                && mAddPostFragment.VIEW_FLIPPER_STAT < AddPostFragment.STATE_POST_SUCCESS) {
            mAddPostFragment.gotoState(mAddPostFragment.VIEW_FLIPPER_STAT - 1);
        } else {
            finish();
        }
    }

    /**
     * System back follows the same rules as the toolbar's back icon.
     */
    @Override
    public void onBackPressed() {
        back();
    }
}
