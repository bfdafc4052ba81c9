/*
 * Declares the chained setter contract for the add-customer button list model, and
 * OrderCreationAddCustomerButtonModelModel_ in this package implements it by returning itself from
 * each call. A caller sets an id, optionally registers lifecycle and visibility listeners typed on
 * the model and view pair, must set a name, and may attach a click listener in either of two
 * forms. Because every method returns the builder, a full model can be described in one expression
 * before it is added to a controller.
 */
package go.ordering.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderCreationAddCustomerButtonModelModelBuilder {
  /**
   * Each id overload hands its arguments to the matching EpoxyModel.id variant, so the chosen form
   * only changes how the key is built, not the resulting behaviour.
   */
  OrderCreationAddCustomerButtonModelModelBuilder id(long id);

  OrderCreationAddCustomerButtonModelModelBuilder id(long id1, long id2);

  OrderCreationAddCustomerButtonModelModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  OrderCreationAddCustomerButtonModelModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id1);

  OrderCreationAddCustomerButtonModelModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  OrderCreationAddCustomerButtonModelModelBuilder id(@androidx.annotation.Nullable Number... id);

  OrderCreationAddCustomerButtonModelModelBuilder onBind(
      OnModelBoundListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> listener);

  OrderCreationAddCustomerButtonModelModelBuilder onUnbind(
      OnModelUnboundListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> listener);

  OrderCreationAddCustomerButtonModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> listener);

  OrderCreationAddCustomerButtonModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> listener);

  /**
   * Required: the implementation throws IllegalArgumentException for null and records the call,
   * and addTo fails if this was never called.
   */
  OrderCreationAddCustomerButtonModelModelBuilder name(@NotNull String name);

  /**
   * Passing null clears any listener set earlier through either clickListener form, because both
   * forms write the same field.
   */
  OrderCreationAddCustomerButtonModelModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * The implementation wraps a non-null callback in WrappedEpoxyModelClickListener so that view
   * clicks reach it together with the model; null clears the listener.
   */
  OrderCreationAddCustomerButtonModelModelBuilder clickListener(
      @Nullable OnModelClickListener<OrderCreationAddCustomerButtonModelModel_, OrderCreationAddCustomerButtonModel> clickListener);

  /**
   * Passed straight to the base model, which uses it to decide the span this item takes in a grid.
   */
  OrderCreationAddCustomerButtonModelModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
