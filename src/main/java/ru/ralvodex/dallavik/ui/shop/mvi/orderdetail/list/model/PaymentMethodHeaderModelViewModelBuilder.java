/*
 * Declares the chained setter contract for the Epoxy model that shows the payment method header
 * view. Every method returns the same builder type, so list-building code can set the button
 * state, identity and listeners in one expression.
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
public interface PaymentMethodHeaderModelViewModelBuilder {
  /**
   * Controls whether the header shows its change button; changeButtonListener supplies that
   * button's click handler separately.
   */
  PaymentMethodHeaderModelViewModelBuilder changeButtonVisible(boolean argBoolean);

  /**
   * The annotation allows null, for a header whose change button has no handler.
   */
  PaymentMethodHeaderModelViewModelBuilder changeButtonListener(
      @Nullable KeyedClickListener onclick);

  /**
   * The id overloads give the model the stable identity Epoxy diffs lists by, so each header in
   * one list needs its own id.
   */
  PaymentMethodHeaderModelViewModelBuilder id(long id);

  PaymentMethodHeaderModelViewModelBuilder id(long id1, long id2);

  PaymentMethodHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  PaymentMethodHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  PaymentMethodHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  PaymentMethodHeaderModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The listener types name both the generated model class and the view, so callbacks get both
   * objects.
   */
  PaymentMethodHeaderModelViewModelBuilder onBind(
      OnModelBoundListener<PaymentMethodHeaderModelViewModel_, PaymentMethodHeaderModelView> onModelBoundListener);

  PaymentMethodHeaderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<PaymentMethodHeaderModelViewModel_, PaymentMethodHeaderModelView> onModelUnboundListener);

  PaymentMethodHeaderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PaymentMethodHeaderModelViewModel_, PaymentMethodHeaderModelView> onModelVisibilityStateChangedListener);

  PaymentMethodHeaderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PaymentMethodHeaderModelViewModel_, PaymentMethodHeaderModelView> onModelVisibilityChangedListener);

  PaymentMethodHeaderModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
