/*
 * Declares the chainable setup calls for the customer-input row model. The calls cover its id and
 * span, three text-change callbacks that each receive a String, and the bind, unbind and
 * visibility listeners typed on OrderCreationCustomerInputModelModel_ and
 * OrderCreationCustomerInputModel. Every method returns the builder, so calls can be chained in
 * one expression.
 */
package go.ordering.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface OrderCreationCustomerInputModelModelBuilder {

  /**
   * The id overloads accept numbers, strings or mixes of the two to key the row.
   */
  OrderCreationCustomerInputModelModelBuilder id(long id);

  OrderCreationCustomerInputModelModelBuilder id(long id1, long id2);

  OrderCreationCustomerInputModelModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OrderCreationCustomerInputModelModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s);

  OrderCreationCustomerInputModelModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  OrderCreationCustomerInputModelModelBuilder id(@androidx.annotation.Nullable Number... ids);

  OrderCreationCustomerInputModelModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Each text callback takes the changed String and may be null.
   */
  OrderCreationCustomerInputModelModelBuilder emailTextChangedListener(
      @Nullable Function1<? super String, Unit> emailTextChangedListener);

  OrderCreationCustomerInputModelModelBuilder nameTextChangedListener(
      @Nullable Function1<? super String, Unit> nameTextChangedListener);

  OrderCreationCustomerInputModelModelBuilder phoneTextChangedListener(
      @Nullable Function1<? super String, Unit> phoneTextChangedListener);

  /**
   * The lifecycle listeners receive the concrete model type, not this builder, along with the
   * view.
   */
  OrderCreationCustomerInputModelModelBuilder onBind(
      OnModelBoundListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> listener);

  OrderCreationCustomerInputModelModelBuilder onUnbind(
      OnModelUnboundListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> listener);

  OrderCreationCustomerInputModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> listener);

  OrderCreationCustomerInputModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationCustomerInputModelModel_, OrderCreationCustomerInputModel> listener);
}
