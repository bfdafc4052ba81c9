/*
 * Declares the chained setters of CatalogHorizontalModelViewModel_: ids, click listeners,
 * lifecycle and visibility listeners, and a span size override.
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

/**
 * Chained setter contract for CatalogHorizontalModelViewModel_. Every call returns the builder, so calls can
 * be joined in one expression.
 */
public interface CatalogHorizontalModelViewModelBuilder {
  /**
   * The id overloads accept a long, two longs, one or more char sequences, a char sequence with a
   * long, or a list of numbers. Each form identifies the model.
   */
  CatalogHorizontalModelViewModelBuilder id(long id);

  CatalogHorizontalModelViewModelBuilder id(long id1, long id2);

  CatalogHorizontalModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  CatalogHorizontalModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys);

  CatalogHorizontalModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  CatalogHorizontalModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Both clickListener forms take null. The first is given the model and its view, while the
   * second is a plain View.OnClickListener.
   */
  CatalogHorizontalModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> clickListener);

  CatalogHorizontalModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * The bind, unbind and visibility listeners are typed with this model class and
   * CatalogHorizontalModelView.
   */
  CatalogHorizontalModelViewModelBuilder onBind(
      OnModelBoundListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> listener);

  CatalogHorizontalModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> listener);

  CatalogHorizontalModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> listener);

  CatalogHorizontalModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CatalogHorizontalModelViewModel_, CatalogHorizontalModelView> listener);

  /**
   * The callback may be null.
   */
  CatalogHorizontalModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
