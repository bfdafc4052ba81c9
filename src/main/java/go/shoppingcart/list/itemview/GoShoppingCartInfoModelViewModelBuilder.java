/*
 * Declares the chainable setter contract for an Epoxy model that shows a cart summary. Besides the
 * id, listener and span-size setters, it takes the product count, subtotal, discount, assembly and
 * delivery prices, total and mass. Every method returns the builder, so a caller can set all of
 * these in one chain.
 */
package go.shoppingcart.list.itemview;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * Interface with one method per programmatic setter in the GoShoppingCartInfoModelView class.
 */
public interface GoShoppingCartInfoModelViewModelBuilder {
  /**
   * Use an id that stays constant for the summary row, so that Epoxy's diffing treats it as the
   * same item when the figures change.
   */
  GoShoppingCartInfoModelViewModelBuilder id(long id);

  GoShoppingCartInfoModelViewModelBuilder id(long id, long id2);

  GoShoppingCartInfoModelViewModelBuilder id(@Nullable CharSequence key);

  GoShoppingCartInfoModelViewModelBuilder id(@Nullable CharSequence key,
      long id2);

  GoShoppingCartInfoModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  GoShoppingCartInfoModelViewModelBuilder id(@Nullable Number... ids);

  GoShoppingCartInfoModelViewModelBuilder onBind(
      OnModelBoundListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> listener);

  GoShoppingCartInfoModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> listener);

  GoShoppingCartInfoModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> listener);

  GoShoppingCartInfoModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoShoppingCartInfoModelViewModel_, GoShoppingCartInfoModelView> listener);

  /**
   * The span-size callback is nullable and lets a grid layout give this row a custom number of
   * spans.
   */
  GoShoppingCartInfoModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Count and price values are passed as NotNull Strings, so each must be turned into text before
   * it reaches this builder, and null is not accepted.
   */
  GoShoppingCartInfoModelViewModelBuilder productCount(@NotNull String productCount);

  GoShoppingCartInfoModelViewModelBuilder subtotal(@NotNull String subtotal);

  GoShoppingCartInfoModelViewModelBuilder discount(@NotNull String discount);

  GoShoppingCartInfoModelViewModelBuilder assemblyPrice(@NotNull String assemblyPrice);

  GoShoppingCartInfoModelViewModelBuilder deliveryPrice(@NotNull String deliveryPrice);

  GoShoppingCartInfoModelViewModelBuilder total(@NotNull String total);

  /**
   * Mass is the only numeric setter and takes a raw float rather than text.
   */
  GoShoppingCartInfoModelViewModelBuilder mass(float mass);
}
