/*
 * Lists the chainable setters used to configure a blank-space row model: the four bind and
 * visibility listeners, six id overloads, a span size override and a height given as a dimension
 * resource id. Each method returns the builder, so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.core.views;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BlankSpaceModelViewModelBuilder {
  BlankSpaceModelViewModelBuilder onBind(
      OnModelBoundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener);

  BlankSpaceModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener);

  BlankSpaceModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener);

  BlankSpaceModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener);

  BlankSpaceModelViewModelBuilder id(long id);

  BlankSpaceModelViewModelBuilder id(long id1, long id2);

  BlankSpaceModelViewModelBuilder id(@Nullable CharSequence key);

  BlankSpaceModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  BlankSpaceModelViewModelBuilder id(@Nullable CharSequence key, long id);

  BlankSpaceModelViewModelBuilder id(@Nullable Number... ids);

  BlankSpaceModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  BlankSpaceModelViewModelBuilder heightResId(@DimenRes int heightResId);


}
