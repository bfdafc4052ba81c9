/*
 * Declares the chained setters for an order price list item. Each call returns the builder, so
 * ids, the price, a span override and the lifecycle listeners can be set in one expression before
 * the model is added to a controller. The listener methods are typed to OrderPriceModelViewModel_
 * and OrderPriceModelView, so callbacks receive that concrete model and view.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi;

public interface OrderPriceModelViewModelBuilder {

  /**
   * The id overloads give the item its identity in the list, built from one number, a pair of
   * numbers, a string key with or without extra keys or a number, or a list of numbers.
   */
  OrderPriceModelViewModelBuilder id(long id);

  OrderPriceModelViewModelBuilder id(long id1, long id2);

  OrderPriceModelViewModelBuilder id(@Nullable CharSequence key);

  OrderPriceModelViewModelBuilder id(@Nullable CharSequence key, long id);

  OrderPriceModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  OrderPriceModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Price is the one value the item displays; the implementing model rejects null here and refuses
   * to be added to a controller until this has been called.
   */
  OrderPriceModelViewModelBuilder price(@NotNull OrderComponentUi.Price price);

  OrderPriceModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  OrderPriceModelViewModelBuilder onBind(
      OnModelBoundListener<OrderPriceModelViewModel_, OrderPriceModelView> listener
  );

  OrderPriceModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderPriceModelViewModel_, OrderPriceModelView> listener
  );

  OrderPriceModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderPriceModelViewModel_, OrderPriceModelView> listener
  );

  OrderPriceModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderPriceModelViewModel_, OrderPriceModelView> listener
  );
}
