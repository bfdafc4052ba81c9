package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi;

/**
 * Builder interface for {@link OrderStatusModelViewModel_}.
 */
public interface OrderStatusModelViewModelBuilder {
  /**
   * Each id overload returns this builder so calls can be chained, and the other setters below can
   * follow on the same chain.
   */
  OrderStatusModelViewModelBuilder id(long id);

  OrderStatusModelViewModelBuilder id(long id, long idSuffix);

  OrderStatusModelViewModelBuilder id(@Nullable CharSequence id);

  OrderStatusModelViewModelBuilder id(@Nullable CharSequence id, long idSuffix);

  OrderStatusModelViewModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... idSuffixes);

  OrderStatusModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Registers a listener that is called after this model is bound to a view.
   */
  OrderStatusModelViewModelBuilder onBind(
      OnModelBoundListener<OrderStatusModelViewModel_, OrderStatusModelView> listener);

  /**
   * Registers a listener that is called when this model is unbound from its view.
   */
  OrderStatusModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderStatusModelViewModel_, OrderStatusModelView> listener);

  /**
   * Registers a listener that is called when the visible part of the view changes.
   */
  OrderStatusModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusModelViewModel_, OrderStatusModelView> listener);

  /**
   * Registers a listener that is called when the visibility state of the view changes.
   */
  OrderStatusModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusModelViewModel_, OrderStatusModelView> listener);

  /**
   * A null callback is accepted here; without an override the model reports a span size equal to
   * the full span count.
   */
  OrderStatusModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Must be non-null and set before the model is added to a controller, or adding it fails.
   */
  OrderStatusModelViewModelBuilder status(@NotNull OrderComponentUi.Status status);
}
