/*
 * Subclass of BaseFragment that wires view callbacks into its lifecycle. onCreate registers the
 * fragment as a listener on its own notifier, and onViewCreated fires that notifier, which ends in
 * afterViews. onCreateView and onDestroyView store the root view and a destroyed flag, which view
 * lookups and postView check. It also keeps a per-class bean map and offers a builder.
 */
package com.eltaren.dealersApp.modules.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseFragment_ extends BaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Null before onCreateView and after onDestroyView; lookups return null during those periods.
   */
  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  /**
   * Starts true so postView does nothing until a view exists. Being volatile, other threads always
   * see the latest value.
   */
  private volatile boolean viewDestroyed_ = true;

  /**
   * Performs initialization through {@link #init_(Bundle)} while this fragment's notifier is
   * active, then restores the previous notifier.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration in init_ goes to whichever notifier is current, so this fragment's notifier is
    // swapped in first and the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Reading the field once means a concurrent onDestroyView cannot null it between the check and
    // the lookup.
    View view = contentView_;
    if (view == null) {
      return null;
    }
    return (T) view.findViewById(id);
  }

  /**
   * Keeps a reference of the root view to support {@link #internalFindViewById(int)}.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    viewDestroyed_ = false;
    return contentView_;
  }

  /**
   * Releases the reference to the root view used by {@link #internalFindViewById(int)}.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.contentView_ = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged on this fragment, so afterViews runs only after super.onViewCreated
    // has finished.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Creates a builder whose build() method returns a new fragment with the builder's arguments.
   */
  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Lookup uses the exact class key; it returns null when no bean was stored under it.
    return (T) beans_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    // Storing a second bean under the same class replaces the first.
    beans_.put(beanClass, bean);
  }

  @Override
  protected void postView() {
    if (!viewDestroyed_) {
      super.postView();
    }
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    afterViews();
  }

  /**
   * A Builder class that simplifies Fragment creation
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BaseFragment> {

    @Override
    public BaseFragment build() {
      // Creating the subclass rather than BaseFragment is what applies the lifecycle overrides
      // above.
      BaseFragment fragment_ = new BaseFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
