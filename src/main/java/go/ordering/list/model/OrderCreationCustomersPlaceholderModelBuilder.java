/*
 * Declares chainable setters for a placeholder row whose view is
 * OrderCreationCustomersPlaceholder. The setters cover id variants, the four lifecycle listeners
 * and a span-size override, and OrderCreationCustomersPlaceholderModel_ implements them.
 */
package go.ordering.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface OrderCreationCustomersPlaceholderModelBuilder {
  /**
   * Each id overload returns the builder, so another setter can follow in the same expression. The
   * overloads accept one or two numbers, one or several character keys, a key with a number, or a
   * number array.
   */
  OrderCreationCustomersPlaceholderModelBuilder id(long id);

  OrderCreationCustomersPlaceholderModelBuilder id(long id1, long id2);

  OrderCreationCustomersPlaceholderModelBuilder id(@Nullable CharSequence key);

  OrderCreationCustomersPlaceholderModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  OrderCreationCustomersPlaceholderModelBuilder id(@Nullable CharSequence key, long id);

  OrderCreationCustomersPlaceholderModelBuilder id(@Nullable Number... _epoxyIdHashCodeSeed);

  OrderCreationCustomersPlaceholderModelBuilder onBind(
      OnModelBoundListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> listener
  );

  OrderCreationCustomersPlaceholderModelBuilder onUnbind(
      OnModelUnboundListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> listener
  );

  OrderCreationCustomersPlaceholderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> listener
  );

  OrderCreationCustomersPlaceholderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderCreationCustomersPlaceholderModel_, OrderCreationCustomersPlaceholder> listener
  );

  /**
   * A null callback is allowed here.
   */
  OrderCreationCustomersPlaceholderModelBuilder spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
