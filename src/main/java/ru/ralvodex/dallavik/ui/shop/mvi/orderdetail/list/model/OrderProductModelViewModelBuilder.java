/*
 * Declares the chained setters for an order product list item. Besides ids, a span override and
 * the four lifecycle listeners, it takes the product's image, title, count with unit, price per
 * item, average weight per piece, total and price with currency as strings, plus a flag for
 * showing the average weight. Each method returns the builder, so a whole row can be described in
 * one expression. Listener types are bound to OrderProductModelViewModel_ and
 * OrderProductModelView, so callbacks get that concrete model and view.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderProductModelViewModelBuilder {

  OrderProductModelViewModelBuilder id(long id);

  OrderProductModelViewModelBuilder id(long id1, long id2);

  /**
   * Id and span parameters use the androidx Nullable annotation, while the text properties below
   * use the JetBrains annotations imported above.
   */
  OrderProductModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OrderProductModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  OrderProductModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

  OrderProductModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  OrderProductModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  OrderProductModelViewModelBuilder onBind(
      OnModelBoundListener<OrderProductModelViewModel_, OrderProductModelView> listener
  );

  OrderProductModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderProductModelViewModel_, OrderProductModelView> listener
  );

  OrderProductModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderProductModelViewModel_, OrderProductModelView> listener
  );

  OrderProductModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderProductModelViewModel_, OrderProductModelView> listener
  );

  /**
   * Image, title and average weight may be null, while count with unit, price per item, total and
   * price with currency are marked not-null.
   */
  OrderProductModelViewModelBuilder image(@Nullable String image);

  OrderProductModelViewModelBuilder title(@Nullable String title);

  OrderProductModelViewModelBuilder countWithUnit(@NotNull String countWithUnit);

  OrderProductModelViewModelBuilder pricePerItem(@NotNull String pricePerItem);

  OrderProductModelViewModelBuilder averageWeightPerPiece(@Nullable String averageWeightPerPiece);

  OrderProductModelViewModelBuilder total(@NotNull String total);

  OrderProductModelViewModelBuilder priceWithCurrency(@NotNull String priceWithCurrency);

  /**
   * Unlike the text properties, showing the average weight is a primitive boolean, so it has no
   * null case.
   */
  OrderProductModelViewModelBuilder averageWeightPerPieceVisible(
      boolean averageWeightPerPieceVisible);
}
