/*
 * Restricted fluent API for configuring one product card image model: its id, the image url and
 * blur flag, listeners for bind, unbind and visibility, and a span size callback. Every method
 * returns the builder so calls can chain, and ProductCardImageModelViewModel_ implements each one
 * by returning itself.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.image;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link ProductCardImageModelViewModel_} models which can be used to create
 * the full model but with more restricted functionality.
 */
public interface ProductCardImageModelViewModelBuilder {

  /**
   * The id overloads give the model its identity and take a number, a key, or a combination of
   * them.
   */
  ProductCardImageModelViewModelBuilder id(long id);

  ProductCardImageModelViewModelBuilder id(@Nullable CharSequence key);

  ProductCardImageModelViewModelBuilder id(long id1, long id2);

  ProductCardImageModelViewModelBuilder id(@Nullable CharSequence key, long id1);

  /**
   * Takes a key plus any number of further keys, all of which feed into one id.
   */
  ProductCardImageModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ProductCardImageModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Listener setters; each listener is called only while it is set.
   */
  ProductCardImageModelViewModelBuilder onBind(
      OnModelBoundListener<ProductCardImageModelViewModel_, ProductCardImageModelView> listener);

  ProductCardImageModelViewModelBuilder onUnbind(
      OnModelUnboundListener<ProductCardImageModelViewModel_, ProductCardImageModelView> listener);

  ProductCardImageModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductCardImageModelViewModel_, ProductCardImageModelView> listener);

  ProductCardImageModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductCardImageModelViewModel_, ProductCardImageModelView> listener);

  /**
   * When true, the value is handed to the view's setShouldBlurImages on bind.
   */
  ProductCardImageModelViewModelBuilder shouldBlurImages(boolean shouldBlurImages);

  /**
   * Set a span size callback to customize the number of spans this model takes up.
   */
  ProductCardImageModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Image address passed to the view on bind; null is allowed and is the model's default.
   */
  ProductCardImageModelViewModelBuilder url(@org.jetbrains.annotations.Nullable String url);
}
