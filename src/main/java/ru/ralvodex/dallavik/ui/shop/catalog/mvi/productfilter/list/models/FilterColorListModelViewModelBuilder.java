/*
 * Defines the chained setter contract for a color filter list model that carries a title, a list
 * of nested item models and a spacing dimension resource. Every method returns the builder, so the
 * id, lifecycle listeners and content can be set in one expression before the model is added to a
 * controller.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FilterColorListModelViewModelBuilder {
  /**
   * Like the item builder, these overloads set the identity that Epoxy uses to match this model
   * across rebuilds.
   */
  FilterColorListModelViewModelBuilder id(long id);

  FilterColorListModelViewModelBuilder id(long id1, long id2);

  FilterColorListModelViewModelBuilder id(@Nullable CharSequence key);

  FilterColorListModelViewModelBuilder id(@Nullable CharSequence key, long id);

  FilterColorListModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FilterColorListModelViewModelBuilder id(@Nullable Number... ids);

  FilterColorListModelViewModelBuilder onBind(
      OnModelBoundListener<FilterColorListModelViewModel_, FilterColorListModelView> listener);

  FilterColorListModelViewModelBuilder onUnbind(
      OnModelUnboundListener<FilterColorListModelViewModel_, FilterColorListModelView> listener);

  FilterColorListModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterColorListModelViewModel_, FilterColorListModelView> listener);

  FilterColorListModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterColorListModelViewModel_, FilterColorListModelView> listener);

  FilterColorListModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FilterColorListModelViewModelBuilder title(@NotNull String title);

  FilterColorListModelViewModelBuilder models(@NotNull
      List<? extends EpoxyModel<?>> models);

  /**
   * Takes a dimension resource id, not a pixel value.
   */
  FilterColorListModelViewModelBuilder itemSpacingRes(@DimenRes int itemSpacingRes);
}
