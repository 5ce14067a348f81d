/*
 * Wraps one inflated form layout and exposes its named child views as typed, non-null fields, so
 * callers can reach each widget without their own lookups. Callers start with one of the two
 * inflate methods or with bind. Both inflate methods inflate the layout and then hand its root to
 * bind. bind searches the root for every required id in a fixed order and builds the binding only
 * when all of them are found. If any id is absent, it stops at the first gap and throws a
 * NullPointerException naming that id's resource.
 */
package com.eltaren.dealersApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;

import org.angmarch.views.NiceSpinner;

/**
 * Holds no state other than the root and its child views. All fields are final and set only once,
 * by the private constructor, so the set of bound views never changes after bind returns.
 */
public final class ViewAddPostDescriptionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its static type is RelativeLayout because bind
   * casts the root to that type before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id, for example adds
   * under R.id.adds. None can be null: bind refuses to build the binding if any lookup fails.
   */
  @NonNull
  public final NiceSpinner adds;

  @NonNull
  public final TextView btnCall2;

  @NonNull
  public final NiceSpinner cabins;

  @NonNull
  public final LinearLayout cabinsLayout;

  @NonNull
  public final CheckBox cbZeroRegistration;

  @NonNull
  public final CheckBox cbZeroVat;

  @NonNull
  public final NiceSpinner city;

  @NonNull
  public final NiceSpinner colorsSpinner;

  @NonNull
  public final NiceSpinner cylinders;

  @NonNull
  public final LinearLayout cylindersLayout;

  @NonNull
  public final ScrollView descScroll;

  @NonNull
  public final EditText details;

  @NonNull
  public final NiceSpinner driveTrain;

  @NonNull
  public final LinearLayout driveTrainGroup;

  @NonNull
  public final TextView driveTrainGroupLabel;

  @NonNull
  public final TextView edit;

  @NonNull
  public final NiceSpinner engineSizeSpinner;

  @NonNull
  public final LinearLayout extGroup;

  @NonNull
  public final NiceSpinner extin;

  @NonNull
  public final NiceSpinner fuelType;

  @NonNull
  public final NiceSpinner gearbox;

  /**
   * A ConstraintLayout Group is a helper that only refers to other views by id. Setting its
   * visibility applies to every view it references, so it can show or hide several price views
   * with one call.
   */
  @NonNull
  public final Group groupPriceInclude;

  @NonNull
  public final NiceSpinner importedType;

  /**
   * Bound as a LinearLayout from R.id.killo. It is kept under that exact name, and renaming it
   * here breaks every caller that reads the field.
   */
  @NonNull
  public final LinearLayout killo;

  @NonNull
  public final LinearLayout lnCarNonVat;

  @NonNull
  public final LinearLayout lnCarVat;

  @NonNull
  public final LinearLayout lnCarZeroVat;

  @NonNull
  public final LinearLayout lnZeroRegistration;

  @NonNull
  public final LinearLayout lnZeroVat;

  @NonNull
  public final NiceSpinner make;

  @NonNull
  public final EditText mill;

  @NonNull
  public final LinearLayout modelGroup;

  @NonNull
  public final ConstraintLayout newCarPrice;

  @NonNull
  public final RadioButton newcar;

  @NonNull
  public final RadioButton notSet;

  @NonNull
  public final EditText place;

  @NonNull
  public final EditText pricVal;

  @NonNull
  public final EditText priceExcludesVat;

  @NonNull
  public final LinearLayout priceGroup;

  @NonNull
  public final EditText priceIncludesVat;

  @NonNull
  public final RadioGroup radiosPrice;

  @NonNull
  public final RadioGroup radiosStatus;

  @NonNull
  public final RadioButton rbCarNonVat;

  @NonNull
  public final RadioButton rbCarVat;

  /**
   * Bound from R.id.recycleImgThump and typed as this app's BaseRecyclerView. The typed assignment
   * in bind fails if the layout declares a different class for that id.
   */
  @NonNull
  public final BaseRecyclerView recycleImgThump;

  @NonNull
  public final FrameLayout sendBtn;

  @NonNull
  public final RadioButton set;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final LinearLayout thumpgroup;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView tvMakeLabel;

  @NonNull
  public final TextView tvPriceExcludesVat;

  @NonNull
  public final TextView tvPriceExcludesVatCurrency;

  @NonNull
  public final TextView tvPriceIncludesVat;

  @NonNull
  public final TextView tvPriceIncludesVatCurrency;

  @NonNull
  public final TextView tvVatAlert;

  @NonNull
  public final NiceSpinner type;

  @NonNull
  public final TextView uploadBtn;

  @NonNull
  public final RadioButton used;

  @NonNull
  public final NiceSpinner year;

  @NonNull
  public final LinearLayout zeros;

  /**
   * Private so that bind is the only way to build an instance. Because of this, every argument has
   * already been checked for null by the time it arrives here. The parameter order must match the
   * argument list in bind exactly, since many parameters share a type and a swap would still
   * compile.
   */
  private ViewAddPostDescriptionBinding(@NonNull RelativeLayout rootView, @NonNull NiceSpinner adds,
      @NonNull TextView btnCall2, @NonNull NiceSpinner cabins, @NonNull LinearLayout cabinsLayout,
      @NonNull CheckBox cbZeroRegistration, @NonNull CheckBox cbZeroVat, @NonNull NiceSpinner city,
      @NonNull NiceSpinner colorsSpinner, @NonNull NiceSpinner cylinders,
      @NonNull LinearLayout cylindersLayout, @NonNull ScrollView descScroll,
      @NonNull EditText details, @NonNull NiceSpinner driveTrain,
      @NonNull LinearLayout driveTrainGroup, @NonNull TextView driveTrainGroupLabel,
      @NonNull TextView edit, @NonNull NiceSpinner engineSizeSpinner, @NonNull LinearLayout extGroup,
      @NonNull NiceSpinner extin, @NonNull NiceSpinner fuelType, @NonNull NiceSpinner gearbox,
      @NonNull Group groupPriceInclude, @NonNull NiceSpinner importedType,
      @NonNull LinearLayout killo, @NonNull LinearLayout lnCarNonVat,
      @NonNull LinearLayout lnCarVat, @NonNull LinearLayout lnCarZeroVat,
      @NonNull LinearLayout lnZeroRegistration, @NonNull LinearLayout lnZeroVat,
      @NonNull NiceSpinner make, @NonNull EditText mill, @NonNull LinearLayout modelGroup,
      @NonNull ConstraintLayout newCarPrice, @NonNull RadioButton newcar,
      @NonNull RadioButton notSet, @NonNull EditText place, @NonNull EditText pricVal,
      @NonNull EditText priceExcludesVat, @NonNull LinearLayout priceGroup,
      @NonNull EditText priceIncludesVat, @NonNull RadioGroup radiosPrice,
      @NonNull RadioGroup radiosStatus, @NonNull RadioButton rbCarNonVat,
      @NonNull RadioButton rbCarVat, @NonNull BaseRecyclerView recycleImgThump,
      @NonNull FrameLayout sendBtn, @NonNull RadioButton set, @NonNull TextView textView,
      @NonNull TextView textView4, @NonNull TextView textView42, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull LinearLayout thumpgroup, @NonNull EditText title,
      @NonNull TextView tvMakeLabel, @NonNull TextView tvPriceExcludesVat,
      @NonNull TextView tvPriceExcludesVatCurrency, @NonNull TextView tvPriceIncludesVat,
      @NonNull TextView tvPriceIncludesVatCurrency, @NonNull TextView tvVatAlert,
      @NonNull NiceSpinner type, @NonNull TextView uploadBtn, @NonNull RadioButton used,
      @NonNull NiceSpinner year, @NonNull LinearLayout zeros) {
    // Plain field stores with no checks or side effects, so the order of these assignments does
    // not matter.
    this.rootView = rootView;
    this.adds = adds;
    this.btnCall2 = btnCall2;
    this.cabins = cabins;
    this.cabinsLayout = cabinsLayout;
    this.cbZeroRegistration = cbZeroRegistration;
    this.cbZeroVat = cbZeroVat;
    this.city = city;
    this.colorsSpinner = colorsSpinner;
    this.cylinders = cylinders;
    this.cylindersLayout = cylindersLayout;
    this.descScroll = descScroll;
    this.details = details;
    this.driveTrain = driveTrain;
    this.driveTrainGroup = driveTrainGroup;
    this.driveTrainGroupLabel = driveTrainGroupLabel;
    this.edit = edit;
    this.engineSizeSpinner = engineSizeSpinner;
    this.extGroup = extGroup;
    this.extin = extin;
    this.fuelType = fuelType;
    this.gearbox = gearbox;
    this.groupPriceInclude = groupPriceInclude;
    this.importedType = importedType;
    this.killo = killo;
    this.lnCarNonVat = lnCarNonVat;
    this.lnCarVat = lnCarVat;
    this.lnCarZeroVat = lnCarZeroVat;
    this.lnZeroRegistration = lnZeroRegistration;
    this.lnZeroVat = lnZeroVat;
    this.make = make;
    this.mill = mill;
    this.modelGroup = modelGroup;
    this.newCarPrice = newCarPrice;
    this.newcar = newcar;
    this.notSet = notSet;
    this.place = place;
    this.pricVal = pricVal;
    this.priceExcludesVat = priceExcludesVat;
    this.priceGroup = priceGroup;
    this.priceIncludesVat = priceIncludesVat;
    this.radiosPrice = radiosPrice;
    this.radiosStatus = radiosStatus;
    this.rbCarNonVat = rbCarNonVat;
    this.rbCarVat = rbCarVat;
    this.recycleImgThump = recycleImgThump;
    this.sendBtn = sendBtn;
    this.set = set;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.thumpgroup = thumpgroup;
    this.title = title;
    this.tvMakeLabel = tvMakeLabel;
    this.tvPriceExcludesVat = tvPriceExcludesVat;
    this.tvPriceExcludesVatCurrency = tvPriceExcludesVatCurrency;
    this.tvPriceIncludesVat = tvPriceIncludesVat;
    this.tvPriceIncludesVatCurrency = tvPriceIncludesVatCurrency;
    this.tvVatAlert = tvVatAlert;
    this.type = type;
    this.uploadBtn = uploadBtn;
    this.used = used;
    this.year = year;
    this.zeros = zeros;
  }

  /**
   * Returns the same root view that was passed to bind. This is the view to give to setContentView
   * or to add to a container when inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not turn
   * the root's layout_width and layout_height attributes into LayoutParams, so whoever adds the
   * root later must provide them.
   */
  @NonNull
  public static ViewAddPostDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout under an optional parent and then binds it. The parent is still used even
   * when attachToParent is false, so the root's layout attributes become LayoutParams that suit
   * that parent.
   */
  @NonNull
  public static ViewAddPostDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater.inflate would return the
    // parent instead of the inflated root, and bind would then search the wrong view and cast it
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.view_add_post_description, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException. Attaching happens before bind, so a failed lookup in bind leaves the
    // root already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all id lookups and checks to bind, so both inflate methods and direct bind callers
    // go through the same validation.
    return bind(root);
  }

  /**
   * Looks up each required child id under rootView, one after another, in the order of the fields.
   * It stops at the first id that is not found. rootView must be the root of this layout and must
   * be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ViewAddPostDescriptionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found. The throw below relies on this value to name that view.
    int id;
    // A labeled block used as a single exit for failures. Any break skips the constructor call and
    // falls through to the throw after the block. The only normal way out of the block is the
    // return at its end.
    missingId: {
      id = R.id.adds;
      // ViewBindings.findChildViewById searches rootView and its descendants and returns null when
      // the id is absent. The result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      NiceSpinner adds = ViewBindings.findChildViewById(rootView, id);
      if (adds == null) {
        break missingId;
      }

      id = R.id.btn_call2;
      TextView btnCall2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCall2 == null) {
        break missingId;
      }

      // Example of a failure: if the layout has adds and btn_call2 but no cabins, the first two
      // lookups succeed and this one returns null. id stays equal to R.id.cabins, the break skips
      // every remaining lookup, and the thrown message ends with the resource name of cabins.
      id = R.id.cabins;
      NiceSpinner cabins = ViewBindings.findChildViewById(rootView, id);
      if (cabins == null) {
        break missingId;
      }

      id = R.id.cabinsLayout;
      LinearLayout cabinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cabinsLayout == null) {
        break missingId;
      }

      id = R.id.cb_zero_registration;
      CheckBox cbZeroRegistration = ViewBindings.findChildViewById(rootView, id);
      if (cbZeroRegistration == null) {
        break missingId;
      }

      id = R.id.cb_zero_vat;
      CheckBox cbZeroVat = ViewBindings.findChildViewById(rootView, id);
      if (cbZeroVat == null) {
        break missingId;
      }

      id = R.id.city;
      NiceSpinner city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.colors_spinner;
      NiceSpinner colorsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (colorsSpinner == null) {
        break missingId;
      }

      id = R.id.cylinders;
      NiceSpinner cylinders = ViewBindings.findChildViewById(rootView, id);
      if (cylinders == null) {
        break missingId;
      }

      id = R.id.cylindersLayout;
      LinearLayout cylindersLayout = ViewBindings.findChildViewById(rootView, id);
      if (cylindersLayout == null) {
        break missingId;
      }

      id = R.id.descScroll;
      ScrollView descScroll = ViewBindings.findChildViewById(rootView, id);
      if (descScroll == null) {
        break missingId;
      }

      id = R.id.details;
      EditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.driveTrain;
      NiceSpinner driveTrain = ViewBindings.findChildViewById(rootView, id);
      if (driveTrain == null) {
        break missingId;
      }

      id = R.id.driveTrainGroup;
      LinearLayout driveTrainGroup = ViewBindings.findChildViewById(rootView, id);
      if (driveTrainGroup == null) {
        break missingId;
      }

      id = R.id.driveTrainGroupLabel;
      TextView driveTrainGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (driveTrainGroupLabel == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.engine_size_spinner;
      NiceSpinner engineSizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (engineSizeSpinner == null) {
        break missingId;
      }

      id = R.id.extGroup;
      LinearLayout extGroup = ViewBindings.findChildViewById(rootView, id);
      if (extGroup == null) {
        break missingId;
      }

      id = R.id.extin;
      NiceSpinner extin = ViewBindings.findChildViewById(rootView, id);
      if (extin == null) {
        break missingId;
      }

      id = R.id.fuelType;
      NiceSpinner fuelType = ViewBindings.findChildViewById(rootView, id);
      if (fuelType == null) {
        break missingId;
      }

      id = R.id.gearbox;
      NiceSpinner gearbox = ViewBindings.findChildViewById(rootView, id);
      if (gearbox == null) {
        break missingId;
      }

      // The Group is looked up the same way as the ordinary widgets, so the layout must contain a
      // Group element with this id even though the Group draws nothing itself.
      id = R.id.group_price_include;
      Group groupPriceInclude = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceInclude == null) {
        break missingId;
      }

      id = R.id.importedType;
      NiceSpinner importedType = ViewBindings.findChildViewById(rootView, id);
      if (importedType == null) {
        break missingId;
      }

      id = R.id.killo;
      LinearLayout killo = ViewBindings.findChildViewById(rootView, id);
      if (killo == null) {
        break missingId;
      }

      id = R.id.ln_car_non_vat;
      LinearLayout lnCarNonVat = ViewBindings.findChildViewById(rootView, id);
      if (lnCarNonVat == null) {
        break missingId;
      }

      id = R.id.ln_car_vat;
      LinearLayout lnCarVat = ViewBindings.findChildViewById(rootView, id);
      if (lnCarVat == null) {
        break missingId;
      }

      id = R.id.ln_car_zero_vat;
      LinearLayout lnCarZeroVat = ViewBindings.findChildViewById(rootView, id);
      if (lnCarZeroVat == null) {
        break missingId;
      }

      id = R.id.ln_zero_registration;
      LinearLayout lnZeroRegistration = ViewBindings.findChildViewById(rootView, id);
      if (lnZeroRegistration == null) {
        break missingId;
      }

      id = R.id.ln_zero_vat;
      LinearLayout lnZeroVat = ViewBindings.findChildViewById(rootView, id);
      if (lnZeroVat == null) {
        break missingId;
      }

      id = R.id.make;
      NiceSpinner make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.mill;
      EditText mill = ViewBindings.findChildViewById(rootView, id);
      if (mill == null) {
        break missingId;
      }

      id = R.id.modelGroup;
      LinearLayout modelGroup = ViewBindings.findChildViewById(rootView, id);
      if (modelGroup == null) {
        break missingId;
      }

      // Bound with the ConstraintLayout type, so in the layout this id must belong to a
      // ConstraintLayout or one of its subclasses.
      id = R.id.newCarPrice;
      ConstraintLayout newCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (newCarPrice == null) {
        break missingId;
      }

      id = R.id.newcar;
      RadioButton newcar = ViewBindings.findChildViewById(rootView, id);
      if (newcar == null) {
        break missingId;
      }

      id = R.id.notSet;
      RadioButton notSet = ViewBindings.findChildViewById(rootView, id);
      if (notSet == null) {
        break missingId;
      }

      id = R.id.place;
      EditText place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.pricVal;
      EditText pricVal = ViewBindings.findChildViewById(rootView, id);
      if (pricVal == null) {
        break missingId;
      }

      id = R.id.priceExcludesVat;
      EditText priceExcludesVat = ViewBindings.findChildViewById(rootView, id);
      if (priceExcludesVat == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      LinearLayout priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.priceIncludesVat;
      EditText priceIncludesVat = ViewBindings.findChildViewById(rootView, id);
      if (priceIncludesVat == null) {
        break missingId;
      }

      id = R.id.radiosPrice;
      RadioGroup radiosPrice = ViewBindings.findChildViewById(rootView, id);
      if (radiosPrice == null) {
        break missingId;
      }

      id = R.id.radiosStatus;
      RadioGroup radiosStatus = ViewBindings.findChildViewById(rootView, id);
      if (radiosStatus == null) {
        break missingId;
      }

      id = R.id.rb_car_non_vat;
      RadioButton rbCarNonVat = ViewBindings.findChildViewById(rootView, id);
      if (rbCarNonVat == null) {
        break missingId;
      }

      id = R.id.rb_car_vat;
      RadioButton rbCarVat = ViewBindings.findChildViewById(rootView, id);
      if (rbCarVat == null) {
        break missingId;
      }

      // Cast to the app's BaseRecyclerView class, not a library type, so the layout must declare
      // that class, or a subclass of it, for this id.
      id = R.id.recycleImgThump;
      BaseRecyclerView recycleImgThump = ViewBindings.findChildViewById(rootView, id);
      if (recycleImgThump == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      FrameLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.set;
      RadioButton set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.thumpgroup;
      LinearLayout thumpgroup = ViewBindings.findChildViewById(rootView, id);
      if (thumpgroup == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_make_label;
      TextView tvMakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeLabel == null) {
        break missingId;
      }

      id = R.id.tv_priceExcludesVat;
      TextView tvPriceExcludesVat = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExcludesVat == null) {
        break missingId;
      }

      id = R.id.tv_priceExcludesVatCurrency;
      TextView tvPriceExcludesVatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExcludesVatCurrency == null) {
        break missingId;
      }

      id = R.id.tv_priceIncludesVat;
      TextView tvPriceIncludesVat = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIncludesVat == null) {
        break missingId;
      }

      id = R.id.tv_priceIncludesVatCurrency;
      TextView tvPriceIncludesVatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIncludesVatCurrency == null) {
        break missingId;
      }

      id = R.id.tv_vat_alert;
      TextView tvVatAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvVatAlert == null) {
        break missingId;
      }

      id = R.id.type;
      NiceSpinner type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      TextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.used;
      RadioButton used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      id = R.id.year;
      NiceSpinner year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every field was found
      // and none of them is null.
      id = R.id.zeros;
      LinearLayout zeros = ViewBindings.findChildViewById(rootView, id);
      if (zeros == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after every lookup has succeeded, so a missing id is
      // reported before any cast failure. The arguments follow the constructor's parameter order
      // exactly.
      return new ViewAddPostDescriptionBinding((RelativeLayout) rootView, adds, btnCall2, cabins,
          cabinsLayout, cbZeroRegistration, cbZeroVat, city, colorsSpinner, cylinders,
          cylindersLayout, descScroll, details, driveTrain, driveTrainGroup, driveTrainGroupLabel,
          edit, engineSizeSpinner, extGroup, extin, fuelType, gearbox, groupPriceInclude,
          importedType, killo, lnCarNonVat, lnCarVat, lnCarZeroVat, lnZeroRegistration, lnZeroVat,
          make, mill, modelGroup, newCarPrice, newcar, notSet, place, pricVal, priceExcludesVat,
          priceGroup, priceIncludesVat, radiosPrice, radiosStatus, rbCarNonVat, rbCarVat,
          recycleImgThump, sendBtn, set, textView, textView4, textView42, textView43, textView44,
          thumpgroup, title, tvMakeLabel, tvPriceExcludesVat, tvPriceExcludesVatCurrency,
          tvPriceIncludesVat, tvPriceIncludesVatCurrency, tvVatAlert, type, uploadBtn, used, year,
          zeros);
    }
    // This line runs only after a break. getResourceName turns the saved numeric id into a
    // readable name in package:type/entry form. It throws Resources.NotFoundException if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the problem as a NullPointerException whose message names the first required view
    // that was missing. Later ids are never checked, so fixing one missing view can reveal the
    // next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
