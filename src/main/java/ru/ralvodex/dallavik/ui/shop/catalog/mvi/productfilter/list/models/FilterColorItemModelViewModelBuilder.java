/*
 * Defines the chained setter contract for one color swatch item in a product filter list,
 * implemented by FilterColorItemModelViewModel_. Every method returns the builder, so a caller
 * sets an id, optional lifecycle listeners and the swatch's color, checked state and selection
 * listener in one expression before adding the model.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface FilterColorItemModelViewModelBuilder {
  /**
   * The id overloads give the model its identity, which Epoxy uses to match models across
   * rebuilds, so each swatch in one list needs a distinct id.
   */
  FilterColorItemModelViewModelBuilder id(long id);

  FilterColorItemModelViewModelBuilder id(long id1, long id2);

  FilterColorItemModelViewModelBuilder id(@Nullable CharSequence key);

  FilterColorItemModelViewModelBuilder id(@Nullable CharSequence key, long id);

  FilterColorItemModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FilterColorItemModelViewModelBuilder id(@Nullable Number... ids);

  FilterColorItemModelViewModelBuilder onBind(
      OnModelBoundListener<FilterColorItemModelViewModel_, FilterColorItemModelView> listener);

  FilterColorItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<FilterColorItemModelViewModel_, FilterColorItemModelView> listener);

  FilterColorItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterColorItemModelViewModel_, FilterColorItemModelView> listener);

  FilterColorItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterColorItemModelViewModel_, FilterColorItemModelView> listener);

  FilterColorItemModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes a packed ARGB color int, not a color resource id.
   */
  FilterColorItemModelViewModelBuilder color(@ColorInt int color);

  FilterColorItemModelViewModelBuilder checked(boolean checked);

  /**
   * May be null, which leaves the swatch with no selection callback.
   */
  FilterColorItemModelViewModelBuilder itemSelectedListener(
      @org.jetbrains.annotations.Nullable KeyedClickListener itemSelectedListener);
}
