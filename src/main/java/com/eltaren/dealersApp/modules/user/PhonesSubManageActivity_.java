/*
 * Extends PhonesSubManageActivity with AndroidAnnotations plumbing that binds its views, click
 * handlers and intent extras, and adds a builder for launching it. During onCreate the isEdit and
 * phone extras are copied into the inherited fields before super.onCreate runs. The layout is then
 * set, which fires onViewChanged to look up the views, attach the two click handlers and finally
 * call afterViews. Callers get a builder from intent(...), set extras with isEdit and phone, and
 * launch with startForResult.
 */
package com.eltaren.dealersApp.modules.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.TPhones;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.angmarch.views.NiceSpinner;

public final class PhonesSubManageActivity_
  extends PhonesSubManageActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * These extra keys are shared by injectExtras_ on the receiving side and the builder setters on
   * the sending side, so both sides must use the same strings.
   */
  public final static String PHONE_EXTRA = "phone";
  public final static String IS_EDIT_EXTRA = "isEdit";
  /**
   * Per-instance notifier that collects the listeners registered while this activity is created;
   * each setContentView overload fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bean store keyed by class, so it holds at most one object per type, and a later putBean for
   * the same class replaces the earlier one.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in before init_ so that the listener registration there lands on
    // this instance's notifier. The previous notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last triggers onViewChanged, so the view fields stay null until this line
    // and afterViews runs only once the layout exists.
    setContentView(R.layout.activity_phones_sub_manage);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a view of the wrong type fails with ClassCastException where the
    // result is assigned, and an id absent from the layout yields null.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PhonesSubManageActivity_ .IntentBuilder_ intent(Context context) {
    return new PhonesSubManageActivity_ .IntentBuilder_(context);
  }

  public static PhonesSubManageActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
    return new PhonesSubManageActivity_ .IntentBuilder_(fragment);
  }

  public static PhonesSubManageActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new PhonesSubManageActivity_ .IntentBuilder_(supportFragment);
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> clazz) {
    return ((T) beans_.get(clazz));
  }

  @SuppressWarnings("unchecked")
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id absent from the layout leaves its field null. The two click targets are checked for
    // null before a listener is attached.
    mPhone = ((EditText) hasViews.internalFindViewById(R.id.phone));
    mPhoneType = ((NiceSpinner) hasViews.internalFindViewById(R.id.phoneType));
    mAddEditPhoneTxt = ((TextView) hasViews.internalFindViewById(R.id.addEditPhoneTxt));
    View view_addEditPhone = hasViews.internalFindViewById(R.id.addEditPhone);
    View view_IMG_back = hasViews.internalFindViewById(R.id.IMG_back);
    if (view_addEditPhone!= null) {
      view_addEditPhone.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          PhonesSubManageActivity_.this.addEditPhone();
        }

      }
      );
    }
    if (view_IMG_back!= null) {
      view_IMG_back.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          PhonesSubManageActivity_.this.back();
        }

      }
      );
    }
    // Called last so afterViews can rely on every view field and listener set above.
    afterViews();
  }

  private void injectExtras_() {
    // Only keys that are present overwrite the fields, so a launch without isEdit keeps the
    // field's current value. A launch with no extras bundle changes nothing.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(IS_EDIT_EXTRA)) {
        isEdit = ((boolean) extras_.getBoolean(IS_EDIT_EXTRA));
      }
      if (extras_.containsKey(PHONE_EXTRA)) {
        phone = ((TPhones) extras_.getSerializable(PHONE_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Reading the extras again after the base call keeps isEdit and phone in step with the new
    // intent.
    super.setIntent(newIntent);
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<PhonesSubManageActivity_.IntentBuilder_>
  {

    private android.app.Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PhonesSubManageActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      super(fragment.getActivity(), PhonesSubManageActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), PhonesSubManageActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Picks the launcher in this order: support fragment, platform fragment, then activity. A
      // context that is not an Activity falls back to a plain startActivity and drops requestCode.
      // The support-fragment call does not pass lastOptions.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Stores the boolean under IS_EDIT_EXTRA and returns this builder for chaining.
     */
    public PhonesSubManageActivity_.IntentBuilder_ isEdit(boolean isEdit) {
      return ((PhonesSubManageActivity_.IntentBuilder_) super.extra(IS_EDIT_EXTRA, isEdit));
    }

    /**
     * The TPhones value is stored under PHONE_EXTRA and read back with getSerializable in
     * injectExtras_.
     */
    public PhonesSubManageActivity_.IntentBuilder_ phone(TPhones phone) {
      return ((PhonesSubManageActivity_.IntentBuilder_) super.extra(PHONE_EXTRA, phone));
    }

  }

}
