/*
 * Declares the chained setter contract for the order-creation address list model,
 * OrderCreationAddressModelViewModel_, with every call returning the builder so a model can be set
 * up in one expression. Besides id overloads and lifecycle and visibility listeners typed on the
 * model and OrderCreationAddressModelView pair, it takes a non-null address, nullable entrance,
 * flat and floor strings, a loading flag and a callback of three strings.
 */
package go.ordering.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderCreationAddressModelViewModelBuilder {
  /**
   * The id overloads follow EpoxyModel.id and differ only in how the key is given.
   */
  OrderCreationAddressModelViewModelBuilder id(long id);

  OrderCreationAddressModelViewModelBuilder id(long id1, long id2);

  OrderCreationAddressModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OrderCreationAddressModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id1);

  OrderCreationAddressModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  OrderCreationAddressModelViewModelBuilder id(@androidx.annotation.Nullable Number... id);

  OrderCreationAddressModelViewModelBuilder onBind(
      OnModelBoundListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> listener);

  OrderCreationAddressModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> listener);

  OrderCreationAddressModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> listener);

  OrderCreationAddressModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationAddressModelViewModel_, OrderCreationAddressModelView> listener);

  OrderCreationAddressModelViewModelBuilder address(@NotNull String address);

  OrderCreationAddressModelViewModelBuilder entrance(@Nullable String entrance);

  OrderCreationAddressModelViewModelBuilder flat(@Nullable String flat);

  OrderCreationAddressModelViewModelBuilder floor(@Nullable String floor);

  /**
   * A primitive boolean, so it cannot be left null the way the string attributes can.
   */
  OrderCreationAddressModelViewModelBuilder loading(boolean loading);

  /**
   * A Kotlin three-argument function taking three strings and returning Unit; being nullable, it
   * can be left out or cleared.
   */
  OrderCreationAddressModelViewModelBuilder listener(
      @Nullable Function3<? super String, ? super String, ? super String, Unit> listener);

  /**
   * Passed on to the base model to decide the span this item takes in a grid.
   */
  OrderCreationAddressModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
