/*
 * Declares the chainable setters for a shopping-cart info placeholder row model. The setters cover
 * identity keys, bind and unbind callbacks, visibility callbacks and a span-size override. The row
 * carries no data of its own, so only identity and lifecycle hooks can be configured. Each setter
 * returns the builder so that calls chain.
 */
package go.ordering.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GoShoppingCartInfoPlaceholderModelViewModelBuilder {
  GoShoppingCartInfoPlaceholderModelViewModelBuilder id(long id);

  GoShoppingCartInfoPlaceholderModelViewModelBuilder id(long id1, long id2);

  GoShoppingCartInfoPlaceholderModelViewModelBuilder id(@Nullable CharSequence key);

  GoShoppingCartInfoPlaceholderModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * The key overloads fold several parts into one id, which lets the list match this row between
   * updates.
   */
  GoShoppingCartInfoPlaceholderModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  GoShoppingCartInfoPlaceholderModelViewModelBuilder id(@Nullable Number... ids);

  GoShoppingCartInfoPlaceholderModelViewModelBuilder onBind(
      OnModelBoundListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onModelBoundListener);

  GoShoppingCartInfoPlaceholderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onModelUnboundListener);

  GoShoppingCartInfoPlaceholderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onModelVisibilityStateChangedListener);

  GoShoppingCartInfoPlaceholderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoShoppingCartInfoPlaceholderModelViewModel_, GoShoppingCartInfoPlaceholderModelView> onModelVisibilityChangedListener);

  /**
   * A null callback leaves the span to getSpanSize, which in the implementing model fills every
   * column.
   */
  GoShoppingCartInfoPlaceholderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
