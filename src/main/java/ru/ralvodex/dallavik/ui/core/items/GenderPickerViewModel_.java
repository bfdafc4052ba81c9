/*
 * Describes one full-width GenderPickerView row for an Epoxy list. Callers set values through
 * chained setters, add the model to an EpoxyController, and Epoxy later builds the view in code
 * and copies the stored values onto it in bind. Each setter calls onMutation so Epoxy's validation
 * can catch changes made after the model was added. The hint must be set before addTo, or addTo
 * throws. equals, hashCode and the diffing bind compare data values by equals but listeners only
 * by whether they are null, so a row rebuilt with a fresh lambda counts as unchanged.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GenderPickerViewModel_ extends EpoxyModel<GenderPickerView> implements GeneratedModel<GenderPickerView>, GenderPickerViewModelBuilder {
  /**
   * Records which attributes were assigned. Only bit 4 (the hint) is ever set or read here, and
   * reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(8);
  @Nullable
  public List<String> genders_List = null;
  @Nullable
  public String initialGender_String = null;
  @Nullable
  public String error_String = null;
  @StringRes
  public int hintRes_Int = 0;
  /**
   * Stays null until hint(...) is called. addTo tests the flag, not this field, before accepting
   * the model.
   */
  @NotNull
  public String hint_String;
  /**
   * The three view callbacks below count only as present or absent in equals, hashCode and the
   * diffing bind. Replacing one non-null lambda with another is therefore not seen as a change.
   */
  @Nullable
  public Function1<? super String, Unit> genderChangeListener_Function1 = null;
  @Nullable
  public Function1<? super String, Unit> genderStringChangeListener_Function1 = null;
  @Nullable
  public Function1<? super Unit, Unit> clickListener_Function1 = null;

  /**
   * Optional lifecycle callbacks for this model. As with the view callbacks, only their presence
   * affects equals and hashCode, and reset clears all four.
   */
  public OnModelBoundListener<GenderPickerViewModel_, GenderPickerView> onBindListener_EpoxyGeneratedModel;
  public OnModelUnboundListener<GenderPickerViewModel_, GenderPickerView> onUnbindListener_EpoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<GenderPickerViewModel_, GenderPickerView> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  public OnModelVisibilityChangedListener<GenderPickerViewModel_, GenderPickerView> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-hint check runs after both add calls above, so a model added without hint(...)
    // throws from addTo instead of being bound with no hint.
    if (!assignedFlags.get(4)) {
      throw new IllegalStateException("A value is required for setHint");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is made in code by buildView, so there is no layout resource to return; layout(int)
    // refuses one for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenderPickerView object) {
    // The model's own listener is notified before the base class handles the change.
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenderPickerView object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenderPickerView object,
      final int position) {
    // Throws if any setter ran between addTo and binding, because Epoxy compared the list using
    // the state the model had when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GenderPickerView object, int position) {
    // The bound listener runs before the check, so a listener that calls a setter on this model
    // triggers the "changed during the bind call" error.
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(GenderPickerView object) {
    super.bind(object);
    // Calls every setter with the current value, null included, unlike the diffing bind below,
    // which skips unchanged attributes.
    object.setHintRes(hintRes_Int);
    object.setGenderStringChangeListener(genderStringChangeListener_Function1);
    object.setOnClickListener(clickListener_Function1);
    object.setHint(hint_String);
    object.setGenders(genders_List);
    object.setError(error_String);
    object.setGenderChangeListener(genderChangeListener_Function1);
    object.setInitialGender(initialGender_String);
  }

  @Override
  public void bind(GenderPickerView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so the full bind is
    // used instead.
    if (!(previousModel instanceof GenderPickerViewModel_)) {
      bind(object);
      return;
    }
    GenderPickerViewModel_ that = (GenderPickerViewModel_) previousModel;
    super.bind(object);
    // From here each attribute is pushed only when it differs from the previous model. Example:
    // the old and new click listeners are both non-null lambdas, so setOnClickListener is not
    // called and the view keeps the earlier lambda.
    if (hintRes_Int != that.hintRes_Int) {
      object.setHintRes(hintRes_Int);
    }
    if ((genderStringChangeListener_Function1 == null) != (that.genderStringChangeListener_Function1 == null)) {
      object.setGenderStringChangeListener(genderStringChangeListener_Function1);
    }
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setOnClickListener(clickListener_Function1);
    }
    // Null-safe comparison: null against null counts as unchanged, and null against a value counts
    // as changed.
    if ((hint_String != null ? !hint_String.equals(that.hint_String) : that.hint_String != null)) {
      object.setHint(hint_String);
    }
    if ((genders_List != null ? !genders_List.equals(that.genders_List) : that.genders_List != null)) {
      object.setGenders(genders_List);
    }
    if ((error_String != null ? !error_String.equals(that.error_String) : that.error_String != null)) {
      object.setError(error_String);
    }
    if ((genderChangeListener_Function1 == null) != (that.genderChangeListener_Function1 == null)) {
      object.setGenderChangeListener(genderChangeListener_Function1);
    }
    if ((initialGender_String != null ? !initialGender_String.equals(that.initialGender_String) : that.initialGender_String != null)) {
      object.setInitialGender(initialGender_String);
    }
  }

  @Override
  public void unbind(GenderPickerView object) {
    super.unbind(object);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the three callbacks when the view leaves this row. The data values stay on the view
    // until the next bind overwrites them.
    object.setGenderChangeListener(null);
    object.setGenderStringChangeListener(null);
    // The cast selects the overload that takes a Function1 rather than View's
    // setOnClickListener(OnClickListener).
    object.setOnClickListener((Function1<? super Unit, Unit>) null);
  }

  @Override
  public GenderPickerView buildView(ViewGroup parent) {
    // Creates the view in code, full parent width and wrap-content height, in place of inflating a
    // layout resource.
    GenderPickerView v = new GenderPickerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public GenderPickerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenderPickerViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenderPickerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenderPickerViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenderPickerViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenderPickerViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenderPickerViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because this row's view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenderPickerViewModel_ genders(@Nullable List<String> genders) {
    // onMutation runs before the field is written, so a change made after addTo is caught by
    // Epoxy's validation.
    onMutation();
    this.genders_List = genders;
    return this;
  }

  @Nullable
  public List<String> genders() {
    return genders_List;
  }

  @Override
  public GenderPickerViewModel_ initialGender(@Nullable String initialGender) {
    onMutation();
    this.initialGender_String = initialGender;
    return this;
  }

  @Nullable
  public String initialGender() {
    return initialGender_String;
  }

  @Override
  public GenderPickerViewModel_ error(@Nullable String error) {
    onMutation();
    this.error_String = error;
    return this;
  }

  @Nullable
  public String error() {
    return error_String;
  }

  @Override
  public GenderPickerViewModel_ hintRes(@StringRes int hintRes) {
    onMutation();
    this.hintRes_Int = hintRes;
    return this;
  }

  @StringRes
  public int hintRes() {
    return hintRes_Int;
  }

  @Override
  public GenderPickerViewModel_ hint(@NotNull String hint) {
    // Null is rejected here because addTo checks only the assigned bit, not the value itself.
    if (hint == null) {
      throw new IllegalArgumentException("hint cannot be null");
    }
    // bit 4 marks the required hint as set, checked in addTo
    assignedFlags.set(4);
    onMutation();
    this.hint_String = hint;
    return this;
  }

  /**
   * Returns null before hint(...) has been called and after reset.
   */
  @NotNull public String hint() {
    return hint_String;
  }

  @Override
  public GenderPickerViewModel_ genderChangeListener(@Nullable Function1<? super String, Unit> genderChangeListener) {
    onMutation();
    this.genderChangeListener_Function1 = genderChangeListener;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> genderChangeListener() {
    return genderChangeListener_Function1;
  }

  @Override
  public GenderPickerViewModel_ genderStringChangeListener(@Nullable Function1<? super String, Unit> genderStringChangeListener) {
    onMutation();
    this.genderStringChangeListener_Function1 = genderStringChangeListener;
    return this;
  }

  @Nullable
  public Function1<? super String, Unit> genderStringChangeListener() {
    return genderStringChangeListener_Function1;
  }

  @Override
  public GenderPickerViewModel_ onClickListener(
      @Nullable Function1<? super Unit, Unit> clickListener) {
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  @Nullable
  public Function1<? super Unit, Unit> onClickListener() {
    return clickListener_Function1;
  }

  @Override
  public GenderPickerViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenderPickerViewModel_ onBind(
      OnModelBoundListener<GenderPickerViewModel_, GenderPickerView> listener) {
    // Setting a lifecycle listener counts as a mutation, since its presence is part of equals.
    onMutation();
    this.onBindListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenderPickerViewModel_ onUnbind(
      OnModelUnboundListener<GenderPickerViewModel_, GenderPickerView> listener) {
    onMutation();
    this.onUnbindListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenderPickerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenderPickerViewModel_, GenderPickerView> listener) {
    onMutation();
    this.onVisibilityChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenderPickerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenderPickerViewModel_, GenderPickerView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenderPickerViewModel_ show() {
    // Visibility is stored by EpoxyModel; these overrides only keep the chained return type.
    super.show();
    return this;
  }

  @Override
  public GenderPickerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenderPickerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GenderPickerViewModel_ reset() {
    // Returns the model to its unset state. Clearing the bits makes hint(...) required again
    // before the next addTo. The base reset runs last.
    onBindListener_EpoxyGeneratedModel = null;
    onUnbindListener_EpoxyGeneratedModel = null;
    onVisibilityStateChangedListener_EpoxyGeneratedModel = null;
    onVisibilityChangedListener_EpoxyGeneratedModel = null;
    assignedFlags.clear();
    genders_List = null;
    initialGender_String = null;
    error_String = null;
    hintRes_Int = 0;
    hint_String = null;
    genderChangeListener_Function1 = null;
    genderStringChangeListener_Function1 = null;
    clickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Starts from EpoxyModel's own equality, then compares data fields by value and every listener
    // by presence only.
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenderPickerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenderPickerViewModel_ that = (GenderPickerViewModel_) o;
    // A model with a bind listener never equals one without, but any two models whose listeners
    // are both non-null match.
    if (((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null))) {
      return false;
    }
    if (((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null))) {
      return false;
    }
    if (((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null))) {
      return false;
    }
    if (((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null))) {
      return false;
    }
    if ((genders_List != null ? !genders_List.equals(that.genders_List) : that.genders_List != null)) {
      return false;
    }
    if ((initialGender_String != null ? !initialGender_String.equals(that.initialGender_String) : that.initialGender_String != null)) {
      return false;
    }
    if ((error_String != null ? !error_String.equals(that.error_String) : that.error_String != null)) {
      return false;
    }
    if ((hintRes_Int != that.hintRes_Int)) {
      return false;
    }
    if ((hint_String != null ? !hint_String.equals(that.hint_String) : that.hint_String != null)) {
      return false;
    }
    if (((genderChangeListener_Function1 == null) != (that.genderChangeListener_Function1 == null))) {
      return false;
    }
    if (((genderStringChangeListener_Function1 == null) != (that.genderStringChangeListener_Function1 == null))) {
      return false;
    }
    if (((clickListener_Function1 == null) != (that.clickListener_Function1 == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field, with each listener adding 1 or 0, so models that compare
    // equal also hash the same. Example: with no listeners and every value null or 0, each step is
    // _result = 31 * _result + 0.
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (genders_List != null ? genders_List.hashCode() : 0);
    _result = 31 * _result + (initialGender_String != null ? initialGender_String.hashCode() : 0);
    _result = 31 * _result + (error_String != null ? error_String.hashCode() : 0);
    _result = 31 * _result + hintRes_Int;
    _result = 31 * _result + (hint_String != null ? hint_String.hashCode() : 0);
    _result = 31 * _result + (genderChangeListener_Function1 != null ? 1 : 0);
    _result = 31 * _result + (genderStringChangeListener_Function1 != null ? 1 : 0);
    _result = 31 * _result + (clickListener_Function1 != null ? 1 : 0);
    return _result;
  }

  @Override
  public int getViewType() {
    // Zero means no layout-based view type, so Epoxy assigns a view type from the model class
    // instead.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full span count, so the row fills a whole grid line.
    return totalSpanCount;
  }

  @Override
  public String toString() {
    // Only the data fields are printed; the listeners are left out.
    return "GenderPickerViewModel_{"
        + "genders_List=" + genders_List
        + ", initialGender_String=" + initialGender_String
        + ", error_String=" + error_String
        + ", hintRes_Int=" + hintRes_Int
        + ", hint_String=" + hint_String
        + "}"
        + super.toString();
  }
}
