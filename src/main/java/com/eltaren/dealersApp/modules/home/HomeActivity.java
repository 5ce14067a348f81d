/*
 * Runs the main screen: a navigation drawer on the right edge and one content container whose
 * fragment is swapped by drawer choices, back presses and deep links. setUpDrawer builds the
 * drawer rows from mNavigationDrawerItemTitles and gives each row an item id equal to its array
 * index. selectItem maps that id to a fragment, an activity or the logout dialog. The drawer
 * header shows the stored user name and icon, and updateData refreshes it at setup and on each
 * EventBusHelper.updateData event. On every onStart a Firebase dynamic link in the launching
 * intent is read for a bid id, that bid is fetched, and its details screen replaces this activity.
 */
package com.eltaren.dealersApp.modules.home;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.jaeger.library.StatusBarUtil;
import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.Bid;
import com.eltaren.dealersApp.modules.app.FragmentHolderActivity_;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.Navigation;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.bids.BidDetailsActivity_;
import com.eltaren.dealersApp.modules.car.AddPostActivity_;
import com.eltaren.dealersApp.modules.car.CarListFragment_;
import com.eltaren.dealersApp.modules.user.SettingAllFragment_;
import com.eltaren.dealersApp.modules.user.UserControll;
import com.eltaren.dealersApp.utils.GlideLoadApp;
import com.eltaren.dealersApp.utils.Utils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements FragmentAttatched so fragments in R.id.content can change the toolbar title and the
 * search icon.
 */
public class HomeActivity extends BaseActivity implements FragmentAttatched {

    /**
     * The view fields are assigned in HomeActivity_.onViewChanged once the layout is set, and they
     * stay null before that.
     */
    DrawerLayout mDrawerLayout;
    TextView mToolBarTitle;
    ImageView IMG_search;
    public FrameLayout gradientBar;
    FrameLayout content;

    NavigationView mNavigationView;
    /**
     * Drawer row titles, loaded from a string array resource by HomeActivity_. Their order fixes
     * the ids that selectItem switches on.
     */
    String mNavigationDrawerItemTitles[];

    @Override
    protected void preView() {
        super.preView();
        // Puts the main fragment in R.id.content. commitAllowingStateLoss lets the commit go
        // through even after state has been saved, but the change can then be lost if the activity
        // is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, MainFragment_.builder().build()).commitAllowingStateLoss();
    }

    @Override
    protected void postView() {
        super.postView();
        StatusBarUtil.setTranslucentForDrawerLayout(this, mDrawerLayout, 0);
        // Refreshing site data is best effort: any exception is printed and setup goes on to the
        // drawer.
        try {
            MainApplication instance = MainApplication.getInstance();
            if (instance.mSiteDataController != null) {
                instance.mSiteDataController.updateFromNet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setUpDrawer();

        // Any base URL type other than "api" is announced with a toast. For typeURL "x" the toast
        // reads "x mode".
        if (!ApiConstants.typeURL.equals("api")) {
            Utils.showToast(this, ApiConstants.typeURL + " mode");
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise, from any screen but the main fragment it
        // returns to the main fragment with a transparent background. Only from the main fragment
        // does it fall through to the default back handling.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        else {
            FragmentManager mgr = getSupportFragmentManager();
            if (mgr.findFragmentById(R.id.content) instanceof MainFragment) {
                super.onBackPressed();
            } else {
                content.setBackgroundColor(Color.TRANSPARENT);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, MainFragment_.builder().build()).commitAllowingStateLoss();
            }

        }
    }

    protected void menuClick() {
        toggleMenu();
    }

    protected void searchClick() {
        // Search opens in a separate holder activity, not in R.id.content, so the current fragment
        // stays.
        FragmentHolderActivity_.intent(this).mType(Navigation.Page.SEARCH).start();
    }

    private void setUpDrawer() {

        Menu menu = mNavigationView.getMenu();

        LayoutInflater inflater = getLayoutInflater();
        // Each row is an inflated custom view, set as the item's action view under an empty title.
        // The item id is the index i, and selectItem relies on it. Row 5, which selectItem uses
        // for adding a post, is drawn yellow; every other row is white.
        for (int i = 0; i < mNavigationDrawerItemTitles.length; i++) {
            View view = inflater.inflate(R.layout.view_menu_item, null, false);
            TextView itemText = view.findViewById(R.id.text);
            if (i == 5) {
                itemText.setTextColor(0xffFFEA00);
            } else itemText.setTextColor(0xffffffff);

            itemText.setText(mNavigationDrawerItemTitles[i]);

            menu.add(0, i, 0, "").setActionView(view);
        }
        mNavigationView
                .setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        selectItem(item.getItemId());
                        // Returning true marks the selection as handled.
                        return true;
                    }
                });
        // The header is filled only after the menu rows are built.
        updateData();
    }

    private void updateData() {
        View headerView = mNavigationView.getHeaderView(0);
        ImageView profileImage = headerView.findViewById(R.id.icon);
        TextView profileName = headerView.findViewById(R.id.name);
        profileName.setText(MainApplication.getInstance().sMyPrefs.userName().get());

        // The old image is cleared in several ways before the new icon loads. R.mipmap.no_image is
        // passed as both of the last two arguments to GlideAppImg.
        profileImage.setImageURI(null);
        profileImage.setImageBitmap(null);
        profileImage.setImageResource(0);
        profileImage.destroyDrawingCache();
        // ApiConstants.getImagePath turns the stored icon value into a full path. The Uri.parse
        // and toString round trip gives back a string for Glide.
        GlideLoadApp.GlideAppImg(this, Uri.parse(ApiConstants.getImagePath(MainApplication.getInstance().sMyPrefs.userICon().get())).toString(), null, R.mipmap.no_image, R.mipmap.no_image).into(profileImage);

    }

    /**
     * EventBus calls this for each posted EventBusHelper.updateData. With no threadMode given, it
     * is delivered on the posting thread. Any failure while refreshing the header is printed and
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBusHelper.updateData data) {
        try {
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a drawer item id, which is its title index, to an action. Ids 1 to 4 each open the car
     * list with a different mType (1, 4, 0, 2) on a white background, while the main and settings
     * screens use a transparent one. Every id, including one with no case, ends by closing the
     * drawer.
     */
    private void selectItem(int position) {
        switch (position) {
            case 0:
                content.setBackgroundColor(Color.TRANSPARENT);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, MainFragment_.builder().build()).commitAllowingStateLoss();
                break;
            case 1:
                content.setBackgroundColor(Color.WHITE);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, CarListFragment_.builder().mType(1).build()).commitAllowingStateLoss();
                break;
            case 2:
                content.setBackgroundColor(Color.WHITE);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, CarListFragment_.builder().mType(4).build()).commitAllowingStateLoss();
                break;
            case 3:
                content.setBackgroundColor(Color.WHITE);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, CarListFragment_.builder().mType(0).build()).commitAllowingStateLoss();
                break;
            case 4:
                content.setBackgroundColor(Color.WHITE);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, CarListFragment_.builder().mType(2).build()).commitAllowingStateLoss();
                break;
            case 5:
                // Add post starts a separate activity and leaves the current fragment in
                // R.id.content unchanged.
                AddPostActivity_.intent(this).start();
                break;


            case 6:
                content.setBackgroundColor(Color.TRANSPARENT);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, SettingAllFragment_.builder().build()).commitAllowingStateLoss();

                break;
            case 7:

                // In this confirmation dialog the negative button only dismisses. The positive
                // button sends the logout request and clears the local session at once, without
                // waiting for the server's reply.
                new AlertDialog.Builder(this).setTitle("تسجيل الخروج")
                        .setMessage("هل حقا تود تسجيل خروجك؟")
                        .setNegativeButton("لا", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int you) {
                        requestLogout();
                        UserControll.clearUserSeasion();
                        dialog.dismiss();
                    }
                }).show();
                break;

            default:
                break;
        }
        // Close the navigation drawer
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * The handler is a plain RequestJsonHandler with no overrides, so nothing in this class reacts
     * to the reply.
     */
    private void requestLogout() {
        EltarenRestClient
                .getLogOut(ApiConstants.Builder().getParam(),
                        new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
                        }));
    }

    /**
     * Called by the toolbar menu button. It uses the same Gravity.RIGHT edge as every other drawer
     * call in this class.
     */
    public void toggleMenu() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void changeTitle(String name) {
        // Calls that arrive before HomeActivity_ binds the views are ignored.
        if (mToolBarTitle != null)
            mToolBarTitle.setText(name);
    }

    @Override
    public void showSearch(boolean visible) {
        if (IMG_search != null)
            IMG_search.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showAddedCars() {
        // Shows the same fragment as drawer item 1, but leaves the container's background color as
        // it is.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, CarListFragment_.builder().mType(1).build()).commitAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, and reads getIntent() each time. A link in
        // the launching intent is therefore looked up again on each start while this instance
        // lives.
        setUpDeepLinks();
    }

    private void setUpDeepLinks() {
        try {
            // Both listeners are tied to this activity, so the Tasks API removes them when it
            // stops. A failed lookup only logs a warning.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            // Get deep link from result (may be null if no link is found)
                            Uri deepLink = null;
                            if (pendingDynamicLinkData != null) {
                                deepLink = pendingDynamicLinkData.getLink();
                            }
                            try {
                                if (deepLink != null) {
                                    Log.e("TAG", "links is: " + deepLink.toString());
                                    try {
                                        // The id defaults to "0", so a link without "bid_id" still
                                        // sends a request, for bid 0.
                                        String id = "0";
                                        if (deepLink.toString().contains("bid_id")) {
                                            int index = deepLink.toString().lastIndexOf("bid_id=");
                                            // Everything after the last "bid_id=" (7 characters)
                                            // up to the next "&" is taken as the id, so
                                            // ".../x?bid_id=42&a=1" gives "42". A non-numeric id
                                            // makes parseLong throw, and the catch below then skips
                                            // the request without a message.
                                            String rest = deepLink.toString().substring(index + 7);
                                            int end = rest.indexOf('&');
                                            id = "" + (end >= 0 ? rest.substring(0, end) : rest).trim();
                                        }
                                        long id_bid = Long.parseLong(id);
                                        // The progress dialog is cancelable, so the user can close
                                        // it while the request goes on. onFinish dismisses it if
                                        // it is still showing.
                                        final ProgressDialog pr = Utils.createProgressDialog(HomeActivity.this);
                                        pr.setCancelable(true);
                                        pr.show();
                                        EltarenRestClient
                                                .getBidView(id_bid,
                                                        new RequestJsonHandler<BaseResponses<Bid>>(new TypeReference<BaseResponses<Bid>>() {
                                                        }) {

                                                            @Override
                                                            public void onResponse(BaseResponses<Bid> response) {
                                                                super.onResponse(response);
                                                                try {
                                                                    // Only the first bid in objects is used. A null or
                                                                    // empty list shows a not-found toast and keeps this
                                                                    // screen.
                                                                    if (response.objects != null && !response.objects.isEmpty()) {
                                                                        Bid bid = response.objects.iterator().next();
                                                                        // Any isWinner other than "0" opens the details in
                                                                        // report mode; for example, "1" gives isReport true.
                                                                        // setTimeCreated is called on the bid before it is
                                                                        // passed on.
                                                                        boolean report = bid.getIsWinner().equals("0") == false;
                                                                        bid.setTimeCreated();
                                                                        // The details screen starts with CLEAR_TOP and
                                                                        // NEW_TASK, and finish() then closes this instance,
                                                                        // so back from details does not return to it.
                                                                        BidDetailsActivity_.intent(HomeActivity.this).bid(bid).isReport(report).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).start();
                                                                        overridePendingTransition(R.anim.zoom_in, R.anim.keep);
                                                                        finish();
                                                                    } else {
                                                                        Toast.makeText(HomeActivity.this, "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();

                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(ANError anError) {
                                                                super.onError(anError);
                                                                // Request errors go to the shared ErrorHandler with
                                                                // null as its second argument.
                                                                ErrorHandler.handle(anError, null);

                                                            }

                                                            @Override
                                                            public void onFinish() {
                                                                super.onFinish();
                                                                // Dismissing can throw if the window is gone, and
                                                                // that exception is ignored.
                                                                try {
                                                                    if (pr != null && pr.isShowing()) {
                                                                        pr.dismiss();
                                                                    }
                                                                } catch (Exception e) {

                                                                }


                                                            }
                                                        });
                                    } catch (Exception e) {
                                        // A non-numeric id, or a failure while starting the
                                        // request, ends here and is only printed.
                                        e.printStackTrace();
                                    }
                                } else {
                                    Log.d("TAG", "getDynamicLink: no link found");

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w("TAG", "getDynamicLink:onFailure", e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
