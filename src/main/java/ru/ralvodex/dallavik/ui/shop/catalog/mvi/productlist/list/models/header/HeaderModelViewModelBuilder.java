/*
 * Declares the chainable setters for a header list model, each returning the builder so calls can
 * be chained. It has six id overloads, three nullable header properties, four lifecycle and
 * visibility listeners and a span-size override. HeaderModelViewModel_ implements it and returns
 * itself from each one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HeaderModelViewModelBuilder {
  HeaderModelViewModelBuilder id(long id);

  HeaderModelViewModelBuilder id(long id1, long id2);

  HeaderModelViewModelBuilder id(@Nullable CharSequence key);

  HeaderModelViewModelBuilder id(@Nullable CharSequence key1, long key2);

  HeaderModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys);

  HeaderModelViewModelBuilder id(@Nullable Number... ids);

  HeaderModelViewModelBuilder name(@Nullable String name);

  /**
   * Takes a style resource id for the title, or null.
   */
  HeaderModelViewModelBuilder titleTextAppearance(
      @StyleRes @Nullable Integer titleTextAppearance);

  HeaderModelViewModelBuilder parentName(@Nullable String parentName);

  /**
   * The listener types name HeaderModelViewModel_ and HeaderModelView, so callbacks receive the
   * concrete model and view.
   */
  HeaderModelViewModelBuilder onBind(
      OnModelBoundListener<HeaderModelViewModel_, HeaderModelView> listener);

  HeaderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<HeaderModelViewModel_, HeaderModelView> listener);

  HeaderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderModelViewModel_, HeaderModelView> listener);

  HeaderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderModelViewModel_, HeaderModelView> listener);

  HeaderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
