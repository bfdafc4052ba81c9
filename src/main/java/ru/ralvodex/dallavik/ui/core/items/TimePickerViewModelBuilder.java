/*
 * Declares the chainable setters for a time picker list model; each returns the builder, and
 * TimePickerViewModel_ implements them with its own return type. defaultTime is the only required
 * value: its argument is NotNull and the model's addTo throws if it was never set.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalTime;

public interface TimePickerViewModelBuilder {
  TimePickerViewModelBuilder defaultTime(@NotNull LocalTime defaultTime);

  /**
   * Six id overloads accept a long, two longs, one or more CharSequences, Numbers, or a
   * CharSequence with a long.
   */
  TimePickerViewModelBuilder id(long id);

  TimePickerViewModelBuilder id(long key1, long key2);

  TimePickerViewModelBuilder id(@Nullable CharSequence key);

  TimePickerViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  TimePickerViewModelBuilder id(@Nullable Number... key2s);

  TimePickerViewModelBuilder id(@Nullable CharSequence key, long key2);

  /**
   * Listener types name TimePickerViewModel_ and TimePickerView, so callbacks get the concrete
   * model and view.
   */
  TimePickerViewModelBuilder onBind(OnModelBoundListener<TimePickerViewModel_, TimePickerView> listener);

  TimePickerViewModelBuilder onUnbind(OnModelUnboundListener<TimePickerViewModel_, TimePickerView> listener);

  TimePickerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimePickerViewModel_, TimePickerView> listener);

  TimePickerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimePickerViewModel_, TimePickerView> listener);

  /**
   * Nullable; null leaves the model without an initial time.
   */
  TimePickerViewModelBuilder initialTime(@org.jetbrains.annotations.Nullable LocalTime initialTime);

  TimePickerViewModelBuilder cancelable(boolean isCancelable);

  /**
   * Takes a string resource id; 0 is the model's unset value.
   */
  TimePickerViewModelBuilder hintRes(@StringRes int hintRes);

  TimePickerViewModelBuilder editable(boolean editable);

  /**
   * Kotlin Function1 given the new LocalTime; may be null, and only whether it is null affects
   * model equality.
   */
  TimePickerViewModelBuilder timeChangeListener(
      @org.jetbrains.annotations.Nullable Function1<? super LocalTime, Unit> listener);

  TimePickerViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
