/*
 * Declares the chainable calls for setting up a catalog item model: id overloads, two forms of
 * click listener, bind and visibility callbacks, and a span size override. Each call returns the
 * builder, so calls can follow one another.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface CatalogModelViewModelBuilder {
  /**
   * The id overloads differ only in how the key is given. CatalogModelViewModel_ passes each one
   * to the base EpoxyModel id method of the same shape.
   */
  CatalogModelViewModelBuilder id(long id);

  CatalogModelViewModelBuilder id(long id1, long id2);

  CatalogModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  CatalogModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys);

  CatalogModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  CatalogModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * This model-aware listener and the plain View.OnClickListener below write the same stored field
   * in CatalogModelViewModel_, so whichever is called last wins.
   */
  CatalogModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<CatalogModelViewModel_, CatalogModelView> clickListener);

  CatalogModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  CatalogModelViewModelBuilder onBind(
      OnModelBoundListener<CatalogModelViewModel_, CatalogModelView> listener);

  CatalogModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CatalogModelViewModel_, CatalogModelView> listener);

  CatalogModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CatalogModelViewModel_, CatalogModelView> listener);

  CatalogModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CatalogModelViewModel_, CatalogModelView> listener);

  /**
   * The callback may be null, as its annotation allows.
   */
  CatalogModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
