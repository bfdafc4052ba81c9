package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi;

/**
 * Builder interface for {@link PaymentMethodContentModelViewModel_}.
 */
public interface PaymentMethodContentModelViewModelBuilder {
  /**
   * Each id overload returns this builder so calls can be chained with the payment method and
   * listener setters.
   */
  PaymentMethodContentModelViewModelBuilder id(long id);

  PaymentMethodContentModelViewModelBuilder id(long id, long idSuffix);

  PaymentMethodContentModelViewModelBuilder id(@Nullable CharSequence id);

  PaymentMethodContentModelViewModelBuilder id(@Nullable CharSequence id, long idSuffix);

  PaymentMethodContentModelViewModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... idSuffixes);

  PaymentMethodContentModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Registers a listener that is called after this model is bound to a view.
   */
  PaymentMethodContentModelViewModelBuilder onBind(
      OnModelBoundListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> listener);

  /**
   * Registers a listener that is called when this model is unbound from its view.
   */
  PaymentMethodContentModelViewModelBuilder onUnbind(
      OnModelUnboundListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> listener);

  /**
   * Registers a listener that is called when the visible part of the view changes.
   */
  PaymentMethodContentModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> listener);

  /**
   * Registers a listener that is called when the visibility state of the view changes.
   */
  PaymentMethodContentModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodContentModelViewModel_, PaymentMethodContentModelView> listener);

  /**
   * Must be non-null and must be set before the model is added to a controller; otherwise addTo
   * throws IllegalStateException.
   */
  PaymentMethodContentModelViewModelBuilder paymentMethodModel(
      @NotNull PaymentMethodModelUi.Content paymentMethodModel);

  /**
   * A null callback is accepted; without an override the model spans the full row.
   */
  PaymentMethodContentModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
