/*
 * Holds the display values for one InputCheckedView row in an Epoxy list, builds that view in
 * code, and copies the values onto it when it is bound. A caller chains the setters, and each one
 * returns this. addTo then refuses the model unless checkText and hint were set, which it tracks
 * in assignedProps. bind either pushes every value or, when given the previous model, only the
 * ones that differ. unbind detaches the view's callbacks. equals and hashCode cover the same
 * values, with listeners counted only by whether they are null, so a change in any value makes the
 * model count as changed.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InputCheckedViewModel_ extends EpoxyModel<InputCheckedView> implements GeneratedModel<InputCheckedView>, InputCheckedViewModelBuilder {
  /**
   * Called after the values are pushed to the view, from handlePostBind; it is only compared by
   * null-ness in equals and hashCode.
   */
  public OnModelBoundListener<InputCheckedViewModel_, InputCheckedView> boundListener;

  public OnModelUnboundListener<InputCheckedViewModel_, InputCheckedView> unboundListener;

  public OnModelVisibilityStateChangedListener<InputCheckedViewModel_, InputCheckedView> visibilityStateListener;

  public OnModelVisibilityChangedListener<InputCheckedViewModel_, InputCheckedView> visibilityListener;

  // Bit 2 marks checkText as set, bit 5 marks hint as set
  public final BitSet assignedProps = new BitSet(9);

  @Nullable
  public String errorValue;

  @Nullable
  public CharSequence initialTextValue;

  @NotNull
  public String checkTextValue;

  /**
   * Passed unchanged to InputCheckedView.setInputType; 0 is the default when the setter is never
   * called.
   */
  public int inputTypeValue;

  @StringRes
  public int hintResValue;

  @NotNull
  public String hintValue;

  @Nullable
  public View.OnFocusChangeListener focusChangeListenerValue;

  public boolean fieldEnabledValue;

  @Nullable
  public Function1<? super String, Unit> textInputListenerValue;

  /**
   * checkTextValue and hintValue get no default here, so they stay null until checkText and hint
   * are called; addTo enforces that.
   */
  public InputCheckedViewModel_() {
    this.errorValue = null;
    this.initialTextValue = null;
    this.inputTypeValue = 0;
    this.hintResValue = 0;
    this.focusChangeListenerValue = null;
    this.fieldEnabledValue = false;
    this.textInputListenerValue = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value checks run only after the model has been handed to the controller and the
    // debug validation has run.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Example: a model built with hint("x") but no checkText has bit 5 set and bit 2 clear, so
    // this throws.
    if (!assignedProps.get(2)) {
      throw new IllegalStateException("A value is required for setCheckText");
    }
    if (!assignedProps.get(5)) {
      throw new IllegalStateException("A value is required for setHint");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView instead, so asking for a layout id always fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InputCheckedView object, final int position) {
    // Compares the current state against what was recorded when the model was added, so any setter
    // call between addTo and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final InputCheckedView object, int position) {
    // The listener runs before the check below, so a listener that changes this model during
    // binding makes that check fail.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(InputCheckedView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clearing both callbacks keeps a recycled view from reporting focus or text changes to a
    // model it no longer shows.
    object.setFocusChangeListener(null);
    object.setTextInputListener(null);
  }

  @Override
  public InputCheckedView buildView(ViewGroup parent) {
    InputCheckedView v = new InputCheckedView(parent.getContext());
    // Full width and content height; the margin-capable params allow margins to be set on the view
    // later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void bind(InputCheckedView object) {
    super.bind(object);
    // setHintRes runs before setHint, so when both affect the same view state, the string hint is
    // the one applied last.
    object.setInitialText(initialTextValue);
    object.setCheckText(checkTextValue);
    object.setHintRes(hintResValue);
    object.setHint(hintValue);
    object.setError(errorValue);
    object.setFocusChangeListener(focusChangeListenerValue);
    object.setTextInputListener(textInputListenerValue);
    object.setInputType(inputTypeValue);
    object.setFieldEnabled(fieldEnabledValue);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void bind(InputCheckedView object, EpoxyModel previousModel) {
    // Any other kind of previous model gives no usable diff, so every value is pushed.
    if (!(previousModel instanceof InputCheckedViewModel_)) {
      bind(object);
      return;
    }
    InputCheckedViewModel_ that = (InputCheckedViewModel_) previousModel;
    super.bind(object);
    // Each value is pushed only if it differs from the previous model's, so unchanged text, hints
    // and state are not reapplied to the view.
    if ((initialTextValue != null ? !initialTextValue.equals(that.initialTextValue) : that.initialTextValue != null)) {
      object.setInitialText(initialTextValue);
    }
    if ((checkTextValue != null ? !checkTextValue.equals(that.checkTextValue) : that.checkTextValue != null)) {
      object.setCheckText(checkTextValue);
    }
    if (hintResValue != that.hintResValue) {
      object.setHintRes(hintResValue);
    }
    if ((hintValue != null ? !hintValue.equals(that.hintValue) : that.hintValue != null)) {
      object.setHint(hintValue);
    }
    if ((errorValue != null ? !errorValue.equals(that.errorValue) : that.errorValue != null)) {
      object.setError(errorValue);
    }
    // Listeners are compared only by null-ness, so replacing one non-null focus listener with
    // another non-null one does not call the setter here.
    if ((focusChangeListenerValue == null) != (that.focusChangeListenerValue == null)) {
      object.setFocusChangeListener(focusChangeListenerValue);
    }
    if ((textInputListenerValue == null) != (that.textInputListenerValue == null)) {
      object.setTextInputListener(textInputListenerValue);
    }
    if (inputTypeValue != that.inputTypeValue) {
      object.setInputType(inputTypeValue);
    }
    if (fieldEnabledValue != that.fieldEnabledValue) {
      object.setFieldEnabled(fieldEnabledValue);
    }
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, InputCheckedView object) {
    if (visibilityStateListener != null) {
      // The item listener is told before the base class handles the new visibility state.
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight,
      final int visibleWidth, InputCheckedView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span count: in a 3-span grid this item takes all 3 spans and fills its own
    // row.
    return totalSpanCount;
  }

  @Override
  public InputCheckedViewModel_ id(long id) {
    // Each id overload defers to the base class and returns this so calls can be chained with the
    // typed setters.
    super.id(id);
    return this;
  }

  @Override
  public InputCheckedViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InputCheckedViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InputCheckedViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InputCheckedViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InputCheckedViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InputCheckedViewModel_ layout(@LayoutRes int layoutRes) {
    // Like getDefaultLayout, this is rejected because the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public InputCheckedViewModel_ error(@Nullable String error) {
    // onMutation comes before every assignment so the base class can reject changes made after the
    // model has been added.
    onMutation();
    this.errorValue = error;

    return this;
  }

  @Nullable
  public String error() {
    return errorValue;
  }

  public InputCheckedViewModel_ initialText(@Nullable CharSequence initialText) {
    onMutation();
    this.initialTextValue = initialText;

    return this;
  }

  @Nullable
  public CharSequence initialText() {
    return initialTextValue;
  }

  public InputCheckedViewModel_ checkText(@NotNull String checkText) {
    // The null check comes before the bit is set, so a rejected null leaves checkText still
    // counted as unset.
    if (checkText == null) {
      throw new IllegalArgumentException("checkText cannot be null");
    }
    assignedProps.set(2);
    onMutation();
    this.checkTextValue = checkText;

    return this;
  }

  @NotNull
  public String checkText() {
    return checkTextValue;
  }

  public InputCheckedViewModel_ inputType(int inputType) {
    onMutation();
    this.inputTypeValue = inputType;

    return this;
  }

  public int inputType() {
    return inputTypeValue;
  }

  public InputCheckedViewModel_ hintRes(@StringRes int hintRes) {
    onMutation();
    this.hintResValue = hintRes;

    return this;
  }

  @StringRes
  public int hintRes() {
    return hintResValue;
  }

  /**
   * Required: besides rejecting null, this sets bit 5, which addTo checks.
   */
  public InputCheckedViewModel_ hint(@NotNull String hint) {
    if (hint == null) {
      throw new IllegalArgumentException("hint cannot be null");
    }
    assignedProps.set(5);
    onMutation();
    this.hintValue = hint;

    return this;
  }

  @NotNull
  public String hint() {
    return hintValue;
  }

  public InputCheckedViewModel_ focusChangeListener(
      @Nullable View.OnFocusChangeListener focusChangeListener) {
    onMutation();
    this.focusChangeListenerValue = focusChangeListener;

    return this;
  }

  @Nullable
  public View.OnFocusChangeListener focusChangeListener() {
    return focusChangeListenerValue;
  }

  public InputCheckedViewModel_ fieldEnabled(boolean fieldEnabled) {
    onMutation();
    this.fieldEnabledValue = fieldEnabled;

    return this;
  }

  public boolean fieldEnabled() {
    return fieldEnabledValue;
  }

  public InputCheckedViewModel_ textInputListener(
      @Nullable Function1<? super String, Unit> textInputListener) {
    onMutation();
    this.textInputListenerValue = textInputListener;

    return this;
  }

  @Nullable
  public Function1<? super String, Unit> textInputListener() {
    return textInputListenerValue;
  }

  @Override
  public InputCheckedViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InputCheckedViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InputCheckedViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InputCheckedViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public InputCheckedViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // Clearing the bits means addTo throws again until checkText and hint are set anew.
    assignedProps.clear();
    errorValue = null;
    initialTextValue = null;
    checkTextValue = null;
    inputTypeValue = 0;
    hintResValue = 0;
    hintValue = null;
    focusChangeListenerValue = null;
    fieldEnabledValue = false;
    textInputListenerValue = null;
    // Base state is reset only after this class's own fields are back to their defaults.
    super.reset();
    return this;
  }

  @Override
  public InputCheckedViewModel_ onBind(
      OnModelBoundListener<InputCheckedViewModel_, InputCheckedView> listener) {
    // Listener setters also call onMutation, because listener presence is part of equals and
    // hashCode.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public InputCheckedViewModel_ onUnbind(
      OnModelUnboundListener<InputCheckedViewModel_, InputCheckedView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public InputCheckedViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputCheckedViewModel_, InputCheckedView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public InputCheckedViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InputCheckedViewModel_, InputCheckedView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public String toString() {
    // textInputListenerValue and the four model listeners are left out of this text.
    return "InputCheckedViewModel_{"
        + "error_String=" + errorValue
        + ", initialText_CharSequence=" + initialTextValue
        + ", checkText_String=" + checkTextValue
        + ", inputType_Int=" + inputTypeValue
        + ", hintRes_Int=" + hintResValue
        + ", hint_String=" + hintValue
        + ", focusChangeListener_OnFocusChangeListener=" + focusChangeListenerValue
        + ", fieldEnabled_Boolean=" + fieldEnabledValue
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InputCheckedViewModel_)) {
      return false;
    }
    // The base comparison runs before the field checks, so models that already differ there are
    // rejected without examining this class's fields.
    if (!super.equals(o)) {
      return false;
    }
    InputCheckedViewModel_ that = (InputCheckedViewModel_) o;
    // Listener fields match when both are null or both are non-null, whatever the instances are.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((errorValue != null ? !errorValue.equals(that.errorValue) : that.errorValue != null)) {
      return false;
    }
    if ((initialTextValue != null ? !initialTextValue.equals(that.initialTextValue) : that.initialTextValue != null)) {
      return false;
    }
    if ((checkTextValue != null ? !checkTextValue.equals(that.checkTextValue) : that.checkTextValue != null)) {
      return false;
    }
    if (inputTypeValue != that.inputTypeValue) {
      return false;
    }
    if (hintResValue != that.hintResValue) {
      return false;
    }
    if ((hintValue != null ? !hintValue.equals(that.hintValue) : that.hintValue != null)) {
      return false;
    }
    if ((focusChangeListenerValue == null) != (that.focusChangeListenerValue == null)) {
      return false;
    }
    if (fieldEnabledValue != that.fieldEnabledValue) {
      return false;
    }
    if ((textInputListenerValue == null) != (that.textInputListenerValue == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with the multiplier 31; a listener adds 1 if present and 0 if
    // absent, which matches the null-ness test in equals.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (errorValue != null ? errorValue.hashCode() : 0);
    result = 31 * result + (initialTextValue != null ? initialTextValue.hashCode() : 0);
    result = 31 * result + (checkTextValue != null ? checkTextValue.hashCode() : 0);
    result = 31 * result + inputTypeValue;
    result = 31 * result + hintResValue;
    result = 31 * result + (hintValue != null ? hintValue.hashCode() : 0);
    result = 31 * result + (focusChangeListenerValue != null ? 1 : 0);
    result = 31 * result + (fieldEnabledValue ? 1 : 0);
    result = 31 * result + (textInputListenerValue != null ? 1 : 0);
    return result;
  }

  @Override
  public int getViewType() {
    // Every instance of this class reports the same view type.
    return 0;
  }
}
