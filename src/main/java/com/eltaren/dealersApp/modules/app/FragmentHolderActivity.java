/*
 * Shows one screen chosen by the mType extra. postView, which overrides the base activity hook,
 * takes a title from mParams, picks a fragment for the page type, sets the title and swaps the
 * fragment into the content area. The back button closes the activity, with a zoom-out exit only
 * for the post view page.
 */
package com.eltaren.dealersApp.modules.app;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.SearchData;
import com.eltaren.dealersApp.models.TActions;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.app.base.BaseFragment;
import com.eltaren.dealersApp.modules.car.CarListFragment_;
import com.eltaren.dealersApp.modules.car.PostViewFragment_;
import com.eltaren.dealersApp.modules.car.SearchFragment_;

import java.util.HashMap;

@org.androidannotations.annotations.EActivity(R.layout.activity_holder_fragment)
public class FragmentHolderActivity extends BaseActivity {
    @org.androidannotations.annotations.Extra
    protected SearchData paramSearch;
    @org.androidannotations.annotations.Extra
    TActions mActions;
    @org.androidannotations.annotations.Extra
    long postCreatedID;
    @org.androidannotations.annotations.Extra
    protected Navigation.Page mType;
    @org.androidannotations.annotations.Extra
    protected HashMap<String, Object> mParams;
    @org.androidannotations.annotations.ViewById(R.id.TXT_title)
    TextView mTitle;

    @Override
    protected void postView() {
        super.postView();
        // The title falls back to "" when mParams is null or has no "pTitle" key. The value stored
        // under that key is cast to String.
        String title = mParams!=null&& mParams.containsKey("pTitle")? ((String) mParams.get("pTitle")) :"";

        BaseFragment fragment = null;
        if(Navigation.Page.ABOUT==mType){
            // the about page shows no fragment, only the title
        }else  if(Navigation.Page.SEARCH==mType){
            fragment = SearchFragment_.builder().build();
            // The search and search-results pages replace any passed title with fixed text.
            // POST_VIEW and ABOUT keep the pTitle value.
            title = "البحث عن سيارة";
        }else  if(Navigation.Page.POST_SEARCH==mType){
            fragment = CarListFragment_.builder().mType(-1).paramSearch(paramSearch).build();
            title = "نتائج البحث";
        }else if(Navigation.Page.POST_VIEW==mType){
            // Opens the post given by the postCreatedID extra, which stays 0 if the caller did not
            // supply it, and passes along the last action.
            fragment = PostViewFragment_.builder().mLastAction(mActions).withId(postCreatedID).build();
        }
        mTitle.setText(title);
        // fragment stays null for ABOUT and for any page type not listed, so the content area is
        // left as the layout defines it.
        if(fragment!=null){
            replaceFr(fragment);
        }
    }

    private void replaceFr(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content,fragment).commit();
    }


    @org.androidannotations.annotations.Click(R.id.IMG_back)
    protected void back() {
        if(Navigation.Page.POST_VIEW==mType){
            finish();
            // An enter animation of 0 means none; only the exit plays zoom_out.
            overridePendingTransition(0,R.anim.zoom_out);
        }else {
            finish();
        }
    }
}
