/*
 * Declares the chained setters that configure one product row in an Epoxy list: product data,
 * price and quantity text, stepper button flags, favorite state, rating, listeners and an image
 * source. Each call returns the builder, so a caller can configure a row in one chained
 * expression. The implementing model requires productItem, price and unit before it can be added
 * to a controller, and gives every other attribute a default. The id overloads give the row an
 * identity that Epoxy uses to match rows across rebuilds.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem;
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * Builder interface for {@link ProductItemModelViewModel_}; every setter returns the builder
 * so that calls can be chained.
 */
public interface ProductItemModelViewModelBuilder {
  /**
   * Required attribute, as are price and unit: the implementing model throws
   * IllegalArgumentException on null and refuses addTo while any of the three is unset.
   */
  ProductItemModelViewModelBuilder productItem(@NotNull ProductItem productItem);

  ProductItemModelViewModelBuilder quantity(@Nullable String quantity);

  ProductItemModelViewModelBuilder price(@NotNull String price);

  ProductItemModelViewModelBuilder decrementVisible(boolean decrementVisible);

  ProductItemModelViewModelBuilder incrementVisible(boolean incrementVisible);

  ProductItemModelViewModelBuilder incrementEnabled(boolean incrementEnabled);

  ProductItemModelViewModelBuilder unit(@NotNull String unit);

  ProductItemModelViewModelBuilder priceWithoutDiscount(@Nullable String priceWithoutDiscount);

  ProductItemModelViewModelBuilder discountAvailable(boolean discountAvailable);

  /**
   * Nullable Boolean, so a row can carry no favorite state at all instead of only true or false.
   */
  ProductItemModelViewModelBuilder isFavorite(@Nullable Boolean isFavorite);

  ProductItemModelViewModelBuilder favoriteClickListener(
      @Nullable KeyedClickListener favoriteClickListener);

  ProductItemModelViewModelBuilder productRating(@Nullable Float productRating);

  ProductItemModelViewModelBuilder keyedListener(
      @Nullable KeyedProductItemListener keyedListener);

  /**
   * image and alcoholImage are alternatives in the implementing model: setting one discards the
   * other, so whichever is called last decides what the view shows.
   */
  ProductItemModelViewModelBuilder image(@Nullable String image);

  ProductItemModelViewModelBuilder alcoholImage(@Nullable String alcoholImage);

  ProductItemModelViewModelBuilder id(long id);

  /**
   * All id overloads fold their arguments into a single id, which should be unique among the rows
   * of one build because rows are matched across updates by it.
   */
  ProductItemModelViewModelBuilder id(long id1, long id2);

  ProductItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ProductItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ProductItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... keys);

  ProductItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * For these lifecycle and visibility listeners the model compares only whether each is set, so
   * replacing one non-null listener with another does not count as a change.
   */
  ProductItemModelViewModelBuilder onBind(
      OnModelBoundListener<ProductItemModelViewModel_, ProductItemModelView> onModelBoundListener);

  ProductItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<ProductItemModelViewModel_, ProductItemModelView> onModelUnboundListener);

  ProductItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductItemModelViewModel_, ProductItemModelView> onModelVisibilityStateChangedListener);

  ProductItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductItemModelViewModel_, ProductItemModelView> onModelVisibilityChangedListener);

  ProductItemModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
