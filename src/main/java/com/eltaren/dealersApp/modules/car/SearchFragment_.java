/*
 * Supplies SearchFragment's layout and view binding. onCreateView inflates search_fragment unless
 * the parent returned a view, and onViewCreated triggers onViewChanged, which looks up the five
 * spinners, wires the doSearch button and calls afterViews. onCreate swaps in this fragment's
 * notifier around init_, so the listener registration lands on it. onDestroyView nulls the
 * spinners and sets viewDestroyed_; postView then does nothing, so the spinner setup in
 * SearchFragment does not run without a view.
 */
package com.eltaren.dealersApp.modules.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltaren.dealersApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.angmarch.views.NiceSpinner;

public final class SearchFragment_ extends SearchFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Holds beans keyed by class; getBean returns null for a class that was never stored.
   */
  private Map<Class<?>,Object> beans_ = new HashMap<Class<?>, Object>();
  private volatile boolean viewDestroyed_ = true;
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Returns null while no content view exists.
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
      contentView_ = inflater.inflate(R.layout.search_fragment, container, false);
    }
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;

    // Clearing these leaves the fragment holding no spinner once its view is gone; postView is
    // guarded by the flag set below.
    this.mMake = null;
    this.mModel = null;
    this.mStatus = null;
    this.mYear = null;
    this.mCarType = null;

    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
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
    mMake = (NiceSpinner) hasViews.internalFindViewById(R.id.make);
    // The model spinner is bound to the view with id type.
    mModel = (NiceSpinner) hasViews.internalFindViewById(R.id.type);
    mStatus = (NiceSpinner) hasViews.internalFindViewById(R.id.status);
    mYear = (NiceSpinner) hasViews.internalFindViewById(R.id.year);
    mCarType = (NiceSpinner) hasViews.internalFindViewById(R.id.carType);
    View doSearch = hasViews.internalFindViewById(R.id.doSearch);
    if (doSearch != null) {
      doSearch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SearchFragment_.this.doSearch();
        }
      });
    }
    // Runs after the spinners are assigned, so work started from afterViews can use them.
    afterViews();
  }

  @Override
  protected void postView() {
    if(viewDestroyed_) {
      return;
    }
    super.postView();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SearchFragment> {

    @Override
    public SearchFragment build() {
      // Creates this subclass so the binding above applies, and gives it the builder's bundle as
      // its arguments.
      SearchFragment_ fragment_ = new SearchFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
