/*
 * Declares the chainable setters for configuring a secondary blank-space row model, typed on
 * BlankSpaceSecondaryModelViewModel_ and BlankSpaceSecondaryModelView. They cover four bind and
 * visibility listeners, six id overloads, a span size override and a height dimension resource id.
 * Each method returns the builder, so a caller can configure the model in one expression.
 */
package ru.ralvodex.dallavik.ui.core.views;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BlankSpaceSecondaryModelViewModelBuilder {
  /**
   * The listener types are parameterized on the secondary model and view, so callbacks receive
   * those concrete types.
   */
  BlankSpaceSecondaryModelViewModelBuilder onBind(
      OnModelBoundListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> listener);

  BlankSpaceSecondaryModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> listener);

  BlankSpaceSecondaryModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> listener);

  BlankSpaceSecondaryModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> listener);

  BlankSpaceSecondaryModelViewModelBuilder id(long id);

  BlankSpaceSecondaryModelViewModelBuilder id(long id1, long id2);

  BlankSpaceSecondaryModelViewModelBuilder id(@Nullable CharSequence key);

  BlankSpaceSecondaryModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys);

  BlankSpaceSecondaryModelViewModelBuilder id(@Nullable CharSequence key, long id);

  BlankSpaceSecondaryModelViewModelBuilder id(@Nullable Number... ids);

  BlankSpaceSecondaryModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  BlankSpaceSecondaryModelViewModelBuilder heightResId(@DimenRes int heightResId);


}
