package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Chained setup for one category list row. Every setter returns the builder, so calls can be
 * chained in any order before the model is added.
 */
public interface GoCategoryListItemSimpleModelViewModelBuilder {
  /**
   * @param id the stable id for this model
   */
  GoCategoryListItemSimpleModelViewModelBuilder id(long id);

  /**
   * @param id1 first part of the stable id for this model
   * @param id2 second part of the stable id for this model
   */
  GoCategoryListItemSimpleModelViewModelBuilder id(long id1, long id2);

  /**
   * @param key the stable id for this model
   */
  GoCategoryListItemSimpleModelViewModelBuilder id(@Nullable CharSequence key);

  /**
   * @param key1 first part of the stable id for this model
   * @param id1 second part of the stable id for this model
   */
  GoCategoryListItemSimpleModelViewModelBuilder id(@Nullable CharSequence key1, long id1);

  /**
   * @param key first part of the stable id for this model
   * @param otherKeys remaining parts of the stable id for this model
   */
  GoCategoryListItemSimpleModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  /**
   * @param ids parts of the stable id for this model
   */
  GoCategoryListItemSimpleModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Required. Adding the model without a name throws an IllegalStateException, and a null name is
   * rejected as soon as it is passed.
   */
  GoCategoryListItemSimpleModelViewModelBuilder name(@NotNull String name);

  /**
   * Optional. It defaults to null and is not checked when the model is added.
   */
  GoCategoryListItemSimpleModelViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

  /**
   * Required, like name. A null listener is rejected immediately, and a model added without one
   * fails.
   */
  GoCategoryListItemSimpleModelViewModelBuilder clickListener(
      @NotNull KeyedClickListener clickListener);

  /**
   * Add a callback to listen for when this View is bound to a model.
   *
   * @param listener Model field listener will be invoked on model bind
   */
  GoCategoryListItemSimpleModelViewModelBuilder onBind(
      OnModelBoundListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> listener
  );

  /**
   * Add a callback to listen for when this View is unbound from the current model.
   *
   * @param listener Model field listener will be invoked on model unbind
   */
  GoCategoryListItemSimpleModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> listener
  );

  /**
   * Add a listener that will be called when the visibility state of the model's view changes.
   */
  GoCategoryListItemSimpleModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> listener
  );

  /**
   * Add a callback to listen for visibility changes of the model's view.
   */
  GoCategoryListItemSimpleModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> listener
  );

  /**
   * Specifies span size of Model in grid layout
   */
  GoCategoryListItemSimpleModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
