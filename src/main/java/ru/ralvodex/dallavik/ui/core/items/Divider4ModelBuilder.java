/*
 * Declares the chainable setters of a Divider4Model_, which implements this interface; each
 * returns the builder so calls can be joined.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface Divider4ModelBuilder {
  /**
   * Six id overloads derive the model's identity from a long, two longs, text keys, a text key
   * with a number, or numbers.
   */
  Divider4ModelBuilder id(long id);

  Divider4ModelBuilder id(long id1, long id2);

  Divider4ModelBuilder id(@Nullable CharSequence key);

  Divider4ModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  Divider4ModelBuilder id(@Nullable CharSequence key, long id);

  Divider4ModelBuilder id(@Nullable Number... ids);

  /**
   * Chooses the layout resource the model inflates.
   */
  Divider4ModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The callback decides how many grid spans the item takes; null is allowed.
   */
  Divider4ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener types name Divider4Model_ and its Holder so callbacks get the concrete model.
   */
  Divider4ModelBuilder onBind(OnModelBoundListener<Divider4Model_, Divider4Model.Holder> listener);

  Divider4ModelBuilder onUnbind(OnModelUnboundListener<Divider4Model_, Divider4Model.Holder> listener);

  Divider4ModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<Divider4Model_, Divider4Model.Holder> listener);

  Divider4ModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<Divider4Model_, Divider4Model.Holder> listener);
}
