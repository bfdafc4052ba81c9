/*
 * Declares the chained setters for a range slider row: a pair of floats for the bounds, a title, a
 * pair for the selected values and an optional callback taking two floats. It also declares the
 * id, listener and span options. Every method returns the builder, so calls can be chained in one
 * expression.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface FilterRangeSliderModelViewModelBuilder {

  /**
   * range and values both hold two Float values. Nothing in this interface requires values to lie
   * inside range, or says which element is the lower one.
   */
  FilterRangeSliderModelViewModelBuilder range(@NotNull Pair<Float, Float> range);

  FilterRangeSliderModelViewModelBuilder title(@NotNull String title);

  FilterRangeSliderModelViewModelBuilder values(@NotNull Pair<Float, Float> values);

  /**
   * The callback takes two Float arguments and returns Unit, so it can be a Kotlin lambda. Null is
   * allowed here, unlike for range, title and values.
   */
  FilterRangeSliderModelViewModelBuilder onValuesChangedListener(@org.jetbrains.annotations.Nullable Function2<? super Float, ? super Float, Unit> callback);

  FilterRangeSliderModelViewModelBuilder id(long id);

  FilterRangeSliderModelViewModelBuilder id(@Nullable Number... ids);

  FilterRangeSliderModelViewModelBuilder id(long id1, long id2);

  FilterRangeSliderModelViewModelBuilder id(@Nullable CharSequence key);

  FilterRangeSliderModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  FilterRangeSliderModelViewModelBuilder id(@Nullable CharSequence key1, long key2);

  /**
   * The listener types name FilterRangeSliderModelViewModel_ and its view, so callbacks receive
   * the concrete model and view rather than base types.
   */
  FilterRangeSliderModelViewModelBuilder onBind(
      OnModelBoundListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> listener);

  FilterRangeSliderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> listener);

  FilterRangeSliderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> listener);

  FilterRangeSliderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> listener);

  FilterRangeSliderModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
