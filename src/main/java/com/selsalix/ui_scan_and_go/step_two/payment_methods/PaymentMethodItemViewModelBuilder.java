/*
 * Declares the chained setters that configure one payment method row before it is added to an
 * Epoxy controller. Each setter returns the builder so calls can be chained, and
 * PaymentMethodItemViewModel_ implements it by storing the values and pushing them onto a
 * PaymentMethodItemView when the row is bound.
 */
package com.selsalix.ui_scan_and_go.step_two.payment_methods;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface PaymentMethodItemViewModelBuilder {

   /**
    * The id overloads fold their keys into the model's single Epoxy id.
    */
   PaymentMethodItemViewModelBuilder id(long id);

   PaymentMethodItemViewModelBuilder id(@Nullable CharSequence key);

   PaymentMethodItemViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

   PaymentMethodItemViewModelBuilder id(@Nullable CharSequence key,
       @Nullable CharSequence... otherKeys);

   PaymentMethodItemViewModelBuilder id(@Nullable Number... keys);

   PaymentMethodItemViewModelBuilder id(long key1, long key2);

   /**
    * Listeners given here receive the concrete model and view types, so callbacks need no casting.
    */
   PaymentMethodItemViewModelBuilder onBind(
       OnModelBoundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onModelBoundListener);

   PaymentMethodItemViewModelBuilder onUnbind(
       OnModelUnboundListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onModelUnboundListener);

   PaymentMethodItemViewModelBuilder onVisibilityStateChanged(
       OnModelVisibilityStateChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onModelVisibilityStateChangedListener);

   PaymentMethodItemViewModelBuilder onVisibilityChanged(
       OnModelVisibilityChangedListener<PaymentMethodItemViewModel_, PaymentMethodItemView> onModelVisibilityChangedListener);

   PaymentMethodItemViewModelBuilder spanSizeOverride(
       @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

   /**
    * Null is accepted and is also the value after a reset.
    */
   PaymentMethodItemViewModelBuilder iconRes(@Nullable Integer iconRes);

   PaymentMethodItemViewModelBuilder methodEnabled(boolean methodEnabled);

   /**
    * name, clickListener and removeListener are required: the implementation rejects null for them
    * and will not be added to a controller until each has been called.
    */
   PaymentMethodItemViewModelBuilder name(@NotNull String name);

   PaymentMethodItemViewModelBuilder canRemoved(boolean canRemoved);

   PaymentMethodItemViewModelBuilder removedProgressVisibility(boolean removedProgressVisibility);

   PaymentMethodItemViewModelBuilder removedProgressEnabling(boolean removedProgressEnabling);

   PaymentMethodItemViewModelBuilder checkedLayout(boolean checkedLayout);

   PaymentMethodItemViewModelBuilder checkedLayoutVisibility(boolean checkedLayoutVisibility);

   PaymentMethodItemViewModelBuilder clickListener(@NotNull KeyedClickListener clickListener);

   PaymentMethodItemViewModelBuilder removeListener(@NotNull KeyedClickListener removeListener);
  }
