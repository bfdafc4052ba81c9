/*
 * Declares the chainable setter contract for a full-width divider list item. The item is described
 * by four resource ids: height, colour, top margin and bottom margin. The contract also covers
 * Epoxy ids, span size and lifecycle listeners. Each method returns the builder so calls can be
 * chained, and CategoryAndProductsDividerModelViewModel_ implements every one by storing the value
 * and returning itself.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * @see CategoryAndProductsDividerModelViewModel_
 */
public interface CategoryAndProductsDividerModelViewModelBuilder {

  /**
   * The id overloads set the model's identity, which Epoxy uses to match models when the list is
   * rebuilt and diffed.
   */
  CategoryAndProductsDividerModelViewModelBuilder id(long id);

  CategoryAndProductsDividerModelViewModelBuilder id(long id1, long id2);

  CategoryAndProductsDividerModelViewModelBuilder id(@Nullable CharSequence key);

  CategoryAndProductsDividerModelViewModelBuilder id(@Nullable CharSequence key, long id1);

  CategoryAndProductsDividerModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... keyId);

  CategoryAndProductsDividerModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Takes a dimension resource id, not a pixel value; the model keeps it unresolved and passes it
   * to the view's setDividerHeightRes on bind.
   */
  CategoryAndProductsDividerModelViewModelBuilder dividerHeightRes(@DimenRes int dividerHeightRes);

  CategoryAndProductsDividerModelViewModelBuilder dividerColorRes(@ColorRes int dividerColorRes);

  CategoryAndProductsDividerModelViewModelBuilder dividerBottomMarginsRes(
      @DimenRes int dividerBottomMarginsRes);

  CategoryAndProductsDividerModelViewModelBuilder dividerTopMarginsRes(
      @DimenRes int dividerTopMarginsRes);

  CategoryAndProductsDividerModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener types are parameterised on the concrete model and view, so callbacks receive both
   * without casting.
   */
  CategoryAndProductsDividerModelViewModelBuilder onBind(
      OnModelBoundListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> listener);

  CategoryAndProductsDividerModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> listener);

  CategoryAndProductsDividerModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> listener);

  CategoryAndProductsDividerModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryAndProductsDividerModelViewModel_, CategoryAndProductsDividerModelView> listener);
}
