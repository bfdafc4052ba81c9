/*
 * Declares the chained setter contract for the Epoxy model that shows the payment method
 * placeholder view. Unlike the header builder, it has a single click listener and no visibility
 * flag for a button. Every method returns the same builder type, so calls can come in any order
 * within one expression.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * A builder interface to set attributes on a model generated for a view.
 */
public interface PaymentMethodPlaceholderModelViewModelBuilder {
  /**
   * The annotation allows null, which leaves the placeholder with no click handler.
   */
  PaymentMethodPlaceholderModelViewModelBuilder clickListener(@Nullable KeyedClickListener onclick);

  /**
   * Each id overload sets the stable identity Epoxy uses to match this model across list updates.
   */
  PaymentMethodPlaceholderModelViewModelBuilder id(long id);

  PaymentMethodPlaceholderModelViewModelBuilder id(long id1, long id2);

  PaymentMethodPlaceholderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  PaymentMethodPlaceholderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  PaymentMethodPlaceholderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Null is allowed, per the annotation, for the number array and its entries.
   */
  PaymentMethodPlaceholderModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Bind and unbind callbacks receive both the generated model and the placeholder view.
   */
  PaymentMethodPlaceholderModelViewModelBuilder onBind(
      OnModelBoundListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> onModelBoundListener);

  PaymentMethodPlaceholderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> onModelUnboundListener);

  PaymentMethodPlaceholderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> onModelVisibilityStateChangedListener);

  PaymentMethodPlaceholderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodPlaceholderModelViewModel_, PaymentMethodPlaceholderModelView> onModelVisibilityChangedListener);

  /**
   * Optional callback that lets a grid layout choose how many spans this model takes.
   */
  PaymentMethodPlaceholderModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
