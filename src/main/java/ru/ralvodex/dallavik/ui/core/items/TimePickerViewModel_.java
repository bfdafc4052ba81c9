/*
 * Holds the settings for a TimePickerView row in an Epoxy list and writes them onto the view when
 * it is bound. Setters record values, each calling onMutation first and returning this; addTo
 * registers the model and throws unless defaultTime was set, which bit 1 of assignedFlags records.
 * Plain bind writes every value, while bind with a previous model of the same type writes only the
 * values that differ, so a rebind touches only changed settings. The view is built in code at full
 * width, so layout resources are refused and the row spans every grid column.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalTime;

public class TimePickerViewModel_ extends EpoxyModel<TimePickerView> implements GeneratedModel<TimePickerView>, TimePickerViewModelBuilder {
  /**
   * Records which required values were set: index 1 is set by defaultTime and checked in addTo,
   * and reset clears every bit.
   */
  public final BitSet assignedFlags = new BitSet(6);
  public OnModelBoundListener<TimePickerViewModel_, TimePickerView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TimePickerViewModel_, TimePickerView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TimePickerViewModel_, TimePickerView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TimePickerViewModel_, TimePickerView> onVisibilityChangedListener_epoxyGeneratedModel;
  @Nullable
  public LocalTime initialTime_LocalTime = null;
  /**
   * Null until defaultTime is called, and reset sets it back to null; addTo rejects the model in
   * that state through assignedFlags.
   */
  @NotNull
  public LocalTime defaultTime_LocalTime;
  public boolean cancelable_Boolean = false;
  /**
   * 0 is the unset value.
   */
  @StringRes
  public int hintRes_Int = 0;
  public boolean editable_Boolean = false;
  /**
   * Compared only by null-ness in equals, hashCode and the diffing bind.
   */
  @Nullable
  public Function1<? super LocalTime, Unit> timeChangeListener_Function1_Unit = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after registration, so a model without defaultTime throws
    // IllegalStateException out of addTo.
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setDefaultTime");
    }
  }

  @Override
  public void bind(TimePickerView object) {
    // Every property is written; defaultTime is applied last, after initialTime and the listener.
    super.bind(object);
    object.setInitialTime(initialTime());
    object.setHintRes(hintRes());
    object.setEditable(editable());
    object.setCancelable(cancelable());
    object.setTimeChangeListener(timeChangeListener_Function1_Unit);
    object.setDefaultTime(defaultTime());
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(TimePickerView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is
    // written.
    if (!(previousModel instanceof TimePickerViewModel_)) {
      bind(object);
      return;
    }
    TimePickerViewModel_ that = (TimePickerViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: a previous initialTime of 10:00 and a current null differ, so
    // setInitialTime(null) is called.
    if (initialTime_LocalTime != null ? !initialTime_LocalTime.equals(that.initialTime_LocalTime) : that.initialTime_LocalTime != null) {
      object.setInitialTime(initialTime());
    }
    if (hintRes_Int != that.hintRes_Int) {
      object.setHintRes(hintRes());
    }
    if (editable_Boolean != that.editable_Boolean) {
      object.setEditable(editable());
    }
    if (cancelable_Boolean != that.cancelable_Boolean) {
      object.setCancelable(cancelable());
    }
    // Matches equals: the view gets the listener only when one model has one and the other does
    // not.
    if ((timeChangeListener_Function1_Unit == null) != (that.timeChangeListener_Function1_Unit == null)) {
      object.setTimeChangeListener(timeChangeListener_Function1_Unit);
    }
    if (defaultTime_LocalTime != null ? !defaultTime_LocalTime.equals(that.defaultTime_LocalTime) : that.defaultTime_LocalTime != null) {
      object.setDefaultTime(defaultTime());
    }
  }

  @Override
  public TimePickerView buildView(ViewGroup parent) {
    // Built from the parent's context with match-parent width and wrap-content height.
    TimePickerView view = new TimePickerView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(final TimePickerView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bind listener runs before the check, so a change it makes is reported with the "during
      // the bind call" message.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final TimePickerView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TimePickerViewModel_)) return false;
    // Every value is compared by content, except the four lifecycle listeners and
    // timeChangeListener, which count only as set or unset.
    if (!super.equals(o)) return false;
    TimePickerViewModel_ that = (TimePickerViewModel_) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (initialTime_LocalTime != null ? !initialTime_LocalTime.equals(that.initialTime_LocalTime) : that.initialTime_LocalTime != null) {
      return false;
    }
    if (defaultTime_LocalTime != null ? !defaultTime_LocalTime.equals(that.defaultTime_LocalTime) : that.defaultTime_LocalTime != null) {
      return false;
    }
    if (cancelable_Boolean != that.cancelable_Boolean) {
      return false;
    }
    if (hintRes_Int != that.hintRes_Int) {
      return false;
    }
    if (editable_Boolean != that.editable_Boolean) {
      return false;
    }
    if ((timeChangeListener_Function1_Unit == null) != (that.timeChangeListener_Function1_Unit == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (initialTime_LocalTime != null ? initialTime_LocalTime.hashCode() : 0);
    result = 31 * result + (defaultTime_LocalTime != null ? defaultTime_LocalTime.hashCode() : 0);
    result = 31 * result + (cancelable_Boolean ? 1 : 0);
    // hintRes_Int is added as is, so two models that differ only in hint id differ in hash by that
    // difference times 31 squared, from the two later steps.
    result = 31 * result + hintRes_Int;
    result = 31 * result + (editable_Boolean ? 1 : 0);
    result = 31 * result + (timeChangeListener_Function1_Unit != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; only the plain values are printed.
    return "TimePickerViewModel_{"
        + "initialTime_LocalTime=" + initialTime_LocalTime
        + ", defaultTime_LocalTime=" + defaultTime_LocalTime
        + ", cancelable_Boolean=" + cancelable_Boolean
        + ", hintRes_Int=" + hintRes_Int
        + ", editable_Boolean=" + editable_Boolean
        + "}" + super.toString();
  }

  @Override
  public void unbind(TimePickerView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's time change listener is cleared after the unbind listener runs, so a reused view
    // stops calling this model's listener.
    object.setTimeChangeListener(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TimePickerView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TimePickerView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TimePickerViewModel_ onBind(
      OnModelBoundListener<TimePickerViewModel_, TimePickerView> listener) {
    // Each listener setter calls onMutation before storing, like the value setters below.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimePickerViewModel_ onUnbind(
      OnModelUnboundListener<TimePickerViewModel_, TimePickerView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimePickerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimePickerViewModel_, TimePickerView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimePickerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimePickerViewModel_, TimePickerView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimePickerViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public TimePickerViewModel_ initialTime(@Nullable LocalTime initialTime) {
    onMutation();
    this.initialTime_LocalTime = initialTime;
    return this;
  }

  @Nullable
  public LocalTime initialTime() {
    return initialTime_LocalTime;
  }

  @Override
  public TimePickerViewModel_ defaultTime(@NotNull LocalTime defaultTime) {
    // Null is rejected before the flag is set, so a failed call leaves the model unmarked and
    // addTo still throws.
    if (defaultTime == null) {
      throw new IllegalArgumentException("defaultTime cannot be null");
    }
    assignedFlags.set(1);
    onMutation();
    this.defaultTime_LocalTime = defaultTime;
    return this;
  }

  @NotNull
  public LocalTime defaultTime() {
    return defaultTime_LocalTime;
  }

  @Override
  public TimePickerViewModel_ cancelable(boolean isCancelable) {
    onMutation();
    this.cancelable_Boolean = isCancelable;
    return this;
  }

  public boolean cancelable() {
    return cancelable_Boolean;
  }

  @Override
  public TimePickerViewModel_ hintRes(@StringRes int hintRes) {
    onMutation();
    this.hintRes_Int = hintRes;
    return this;
  }

  @StringRes
  public int hintRes() {
    return hintRes_Int;
  }

  @Override
  public TimePickerViewModel_ editable(boolean editable) {
    onMutation();
    this.editable_Boolean = editable;
    return this;
  }

  public boolean editable() {
    return editable_Boolean;
  }

  @Override
  public TimePickerViewModel_ timeChangeListener(
      @Nullable Function1<? super LocalTime, Unit> timeChangeListener) {
    onMutation();
    this.timeChangeListener_Function1_Unit = timeChangeListener;
    return this;
  }

  @Nullable
  public Function1<? super LocalTime, Unit> timeChangeListener() {
    return timeChangeListener_Function1_Unit;
  }

  @Override
  public TimePickerViewModel_ reset() {
    // Every field goes back to its declared default and assignedFlags is cleared, so defaultTime
    // is required again before the next addTo.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFlags.clear();
    initialTime_LocalTime = null;
    defaultTime_LocalTime = null;
    cancelable_Boolean = false;
    hintRes_Int = 0;
    editable_Boolean = false;
    timeChangeListener_Function1_Unit = null;
    super.reset();
    return this;
  }

  @Override
  public TimePickerViewModel_ layout(@LayoutRes int layoutRes) {
    // Refused for the same reason as getDefaultLayout: the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TimePickerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TimePickerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimePickerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TimePickerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TimePickerViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimePickerViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TimePickerViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimePickerViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TimePickerViewModel_ id(@androidx.annotation.Nullable CharSequence key, long otherKey) {
    super.id(key, otherKey);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full width; with 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, since this model has no layout.
    return 0;
  }
}
