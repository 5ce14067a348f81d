/*
 * Subclasses PostViewFragment to supply its arguments, inflate its layout and bind its views and
 * clicks. In onCreate it reads withId and mLastAction from the arguments. onCreateView inflates
 * activity_post_view unless the parent returned a view, and onViewCreated fires the notifier,
 * whose onViewChanged looks up every view field, wires the edit, delete, sold, republish and share
 * actions, then calls afterViews. onDestroyView clears those fields and marks the view as gone, so
 * postView does nothing until a new view exists. FragmentBuilder_ creates instances with their
 * arguments already set.
 */
package com.eltaren.dealersApp.modules.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.TActions;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostViewFragment_ extends PostViewFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Argument keys; the builder writes the same literal strings, so these values must stay equal to
   * them.
   */
  public static final String M_LAST_ACTION_ARG = "mLastAction";

  public static final String WITH_ID_ARG = "withId";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private Map<Class<?>,Object> beans_ = new HashMap<Class<?>, Object>();
  /**
   * Starts true and is true whenever no content view exists; volatile makes each write visible to
   * threads that later read it.
   */
  private volatile boolean viewDestroyed_ = true;
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier so that the registration inside init_ attaches this
    // fragment to it, then restores the previous notifier after the parent's onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Returns null before onCreateView and after onDestroyView, which is why onViewChanged
   * null-checks each view before adding a click listener.
   */
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.activity_post_view, container, false);
    }
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the root and every bound view lets the destroyed hierarchy be released while the
    // fragment instance lives on; later reads of these fields see null.
    contentView_ = null;

    this.mTableView = null;
    this.mLoading = null;
    this.mScrollView = null;
    this.nim_img = null;
    this.tv_detailsOfPost = null;
    this.imageViewMainCar = null;
    this.title = null;
    this.mActionDel = null;
    this.mActionSold = null;
    this.mActionRepublish = null;
    this.bottom = null;
    this.mExpire = null;
    this.mActionEdit = null;
    this.ln_old_format_price = null;
    this.price = null;
    this.oldPrice = null;
    this.cl_new_format_price = null;
    this.tv_header_non_vat = null;
    this.tv_text_non_vat = null;
    this.tv_currency_non_vat = null;
    this.border_center = null;
    this.tv_header_vat = null;
    this.tv_text_vat = null;
    this.tv_currency_vat = null;
    this.vatCarText = null;
    this.mStatusImg = null;
    this.mOverView = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before super.onCreate, so the parent already sees the argument values in its own
    // onCreate.
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding happens here, after the view exists, so internalFindViewById can find children of
    // contentView_.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> name) {
    return (T) beans_.get(name);
  }

  public <T> void putBean(Class<T> name, T bean) {
    beans_.put(name, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mTableView = hasViews.internalFindViewById(R.id.tableView);
    mLoading = (ProgressBar) hasViews.internalFindViewById(R.id.loadimg);
    mScrollView = (ScrollView) hasViews.internalFindViewById(R.id.scrollView);
    nim_img = (TextView) hasViews.internalFindViewById(R.id.nim_img);
    tv_detailsOfPost = (TextView) hasViews.internalFindViewById(R.id.textView4);
    imageViewMainCar = (ImageView) hasViews.internalFindViewById(R.id.img_post_thumb);
    title = (TextView) hasViews.internalFindViewById(R.id.tv_post_title);
    mActionDel = (TextView) hasViews.internalFindViewById(R.id.del);
    mActionSold = (TextView) hasViews.internalFindViewById(R.id.sold);
    mActionRepublish = (TextView) hasViews.internalFindViewById(R.id.republish);
    bottom = hasViews.internalFindViewById(R.id.bottom);
    mExpire = (TextView) hasViews.internalFindViewById(R.id.expire);
    mActionEdit = (TextView) hasViews.internalFindViewById(R.id.edit);
    ln_old_format_price = hasViews.internalFindViewById(R.id.ln_old_format_price);
    price = (TextView) hasViews.internalFindViewById(R.id.tv_post_price);
    oldPrice = (TextView) hasViews.internalFindViewById(R.id.old_price);
    cl_new_format_price = hasViews.internalFindViewById(R.id.cl_new_format_price);
    tv_header_non_vat = (TextView) hasViews.internalFindViewById(R.id.tv_header_non_vat);
    tv_text_non_vat = (TextView) hasViews.internalFindViewById(R.id.tv_text_non_vat);
    tv_currency_non_vat = (TextView) hasViews.internalFindViewById(R.id.tv_currency_non_vat);
    border_center = hasViews.internalFindViewById(R.id.border_center);
    tv_header_vat = (TextView) hasViews.internalFindViewById(R.id.tv_header_vat);
    tv_text_vat = (TextView) hasViews.internalFindViewById(R.id.tv_text_vat);
    tv_currency_vat = (TextView) hasViews.internalFindViewById(R.id.tv_currency_vat);
    vatCarText = (TextView) hasViews.internalFindViewById(R.id.vatCarText);
    mStatusImg = (ImageView) hasViews.internalFindViewById(R.id.status);
    mOverView = hasViews.internalFindViewById(R.id.overView);
    // Share has no field, only a click listener, so its view is looked up locally.
    View view_innerShare = hasViews.internalFindViewById(R.id.innerShare);
    if (mActionEdit != null) {
      mActionEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PostViewFragment_.this.edit();
        }
      });
    }
    if (mActionDel != null) {
      mActionDel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PostViewFragment_.this.delete();
        }
      });
    }
    if (mActionSold != null) {
      mActionSold.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PostViewFragment_.this.sold();
        }
      });
    }
    if (mActionRepublish != null) {
      mActionRepublish.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PostViewFragment_.this.republish();
        }
      });
    }
    if (view_innerShare != null) {
      view_innerShare.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PostViewFragment_.this.Share();
        }
      });
    }
    // Called after all fields and listeners are set, so afterViews can use them.
    afterViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Fields keep their existing values for any absent key, or when there are no arguments at all.
    if (args_ != null) {
      if (args_.containsKey(WITH_ID_ARG)) {
        withId = args_.getLong(WITH_ID_ARG);
      }
      if (args_.containsKey(M_LAST_ACTION_ARG)) {
        // The value must have been stored as a Serializable TActions, as the builder's mLastAction
        // method does.
        mLastAction = (TActions) args_.getSerializable(M_LAST_ACTION_ARG);
      }
    }
  }

  @Override
  protected void postView() {
    // Skips the parent's work when no view exists, so it never touches the view fields that
    // onDestroyView set to null.
    if(viewDestroyed_) {
      return;
    }
    super.postView();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PostViewFragment> {

    @Override
    public PostViewFragment build() {
      // Builds this subclass so argument injection and view binding apply; the builder's bundle
      // becomes the fragment arguments.
      PostViewFragment_ fragment_ = new PostViewFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ withId(long withId) {
      args.putLong("withId", withId);
      return this;
    }

    public FragmentBuilder_ mLastAction(TActions mLastAction) {
      args.putSerializable("mLastAction", mLastAction);
      return this;
    }
  }
}
