/*
 * Declares the chainable setters that a list model for an ItemViewWarningBeforePayment row must
 * offer. There are six overloads that set the Epoxy item id, four that attach bind, unbind and
 * visibility listeners typed on ItemViewWarningBeforePaymentModel_ and
 * ItemViewWarningBeforePayment, and one span-size override. Each setter returns the builder, so
 * calls can be chained.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to be implemented by {link ItemViewWarningBeforePaymentModel_} to facilitate chaining
 * setter calls in a fluent manner.
 */
public interface ItemViewWarningBeforePaymentModelBuilder {
  /**
   * Each id overload reduces its key or keys to the single long id that Epoxy uses to match a row
   * between builds.
   */
  ItemViewWarningBeforePaymentModelBuilder id(long id);

  ItemViewWarningBeforePaymentModelBuilder id(long id1, long id2);

  ItemViewWarningBeforePaymentModelBuilder id(@Nullable CharSequence key);

  ItemViewWarningBeforePaymentModelBuilder id(@Nullable CharSequence key, long id);

  ItemViewWarningBeforePaymentModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  ItemViewWarningBeforePaymentModelBuilder id(@Nullable Number... ids);

  /**
   * The listener types carry both the model class and the view class, so callbacks receive the
   * concrete model and view without casting.
   */
  ItemViewWarningBeforePaymentModelBuilder onBind(
      OnModelBoundListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> listener);

  ItemViewWarningBeforePaymentModelBuilder onUnbind(
      OnModelUnboundListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> listener);

  ItemViewWarningBeforePaymentModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> listener);

  ItemViewWarningBeforePaymentModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> listener);

  /**
   * A null callback leaves span sizing to the model's own getSpanSize.
   */
  ItemViewWarningBeforePaymentModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
