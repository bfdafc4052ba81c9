/*
 * Declares the chainable setters for a model typed on Divider8Model_ and Divider8Model.Holder;
 * every method returns the builder so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface Divider8ModelBuilder {
  /**
   * The six id overloads accept a long, two longs, text keys, a text key with a number, or numbers
   * as identity.
   */
  Divider8ModelBuilder id(long id);

  Divider8ModelBuilder id(long id1, long id2);

  Divider8ModelBuilder id(@Nullable CharSequence key);

  Divider8ModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  Divider8ModelBuilder id(@Nullable CharSequence key, long id);

  Divider8ModelBuilder id(@Nullable Number... ids);

  /**
   * Sets which layout resource the model uses.
   */
  Divider8ModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Null is allowed; the callback decides the item's span count in a grid.
   */
  Divider8ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners receive Divider8Model_ and its Holder rather than the base types.
   */
  Divider8ModelBuilder onBind(OnModelBoundListener<Divider8Model_, Divider8Model.Holder> listener);

  Divider8ModelBuilder onUnbind(OnModelUnboundListener<Divider8Model_, Divider8Model.Holder> listener);

  Divider8ModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<Divider8Model_, Divider8Model.Holder> listener);

  Divider8ModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<Divider8Model_, Divider8Model.Holder> listener);
}
