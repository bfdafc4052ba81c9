/*
 * Declares the chainable setters for a spacing list model: id overloads for list identity, bind,
 * unbind and visibility hooks typed to SpacingModelViewModel_ and SpacingModelView, the spacing
 * dimension resource and a span size override. Every method returns the builder so calls chain,
 * and SpacingModelViewModel_ implements each one by returning itself.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SpacingModelViewModelBuilder {
  SpacingModelViewModelBuilder id(long id);

  SpacingModelViewModelBuilder id(long id1, long id2);

  SpacingModelViewModelBuilder id(@Nullable CharSequence key);

  SpacingModelViewModelBuilder id(@Nullable CharSequence key, long id);

  SpacingModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SpacingModelViewModelBuilder id(@Nullable Number... ids);

  SpacingModelViewModelBuilder onBind(
      OnModelBoundListener<SpacingModelViewModel_, SpacingModelView> listener);

  SpacingModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SpacingModelViewModel_, SpacingModelView> listener);

  SpacingModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacingModelViewModel_, SpacingModelView> listener);

  SpacingModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacingModelViewModel_, SpacingModelView> listener);

  /**
   * Takes a dimension resource id, not a pixel size; the model stores it and hands it to the view
   * unresolved at bind time.
   */
  SpacingModelViewModelBuilder spacingRes(@DimenRes int spacingResId);

  SpacingModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
