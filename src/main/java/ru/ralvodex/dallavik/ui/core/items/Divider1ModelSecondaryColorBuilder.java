package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on a {@link Divider1ModelSecondaryColor_}.
 */
public interface Divider1ModelSecondaryColorBuilder {
  /**
   * All methods return this builder so they can be chained. Listener methods receive
   * Divider1ModelSecondaryColor.Holder.
   */
  Divider1ModelSecondaryColorBuilder id(long id);

  Divider1ModelSecondaryColorBuilder id(@Nullable CharSequence key);

  /**
   * The key and number together form a single id.
   */
  Divider1ModelSecondaryColorBuilder id(@Nullable CharSequence key, long id);

  Divider1ModelSecondaryColorBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * The two longs form one id and are not registered as two separate ids.
   */
  Divider1ModelSecondaryColorBuilder id(long id1, long id2);

  /**
   * @param ids Multiple ids are used together.
   */
  Divider1ModelSecondaryColorBuilder id(@Nullable Number... ids);

  /**
   * @param layoutRes The layout resource to use for this model.
   */
  Divider1ModelSecondaryColorBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set a listener that will be called when this model is bound to a view.
   */
  Divider1ModelSecondaryColorBuilder onBind(OnModelBoundListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> listener);

  /**
   * Set a listener that will be called when this model is unbound from a view.
   */
  Divider1ModelSecondaryColorBuilder onUnbind(OnModelUnboundListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> listener);

  /**
   * Set a listener that will be called when the visible part of the bound view changes.
   */
  Divider1ModelSecondaryColorBuilder onVisibilityChanged(OnModelVisibilityChangedListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> listener);

  /**
   * Set a listener that will be called when the visibility state of the bound view changes.
   */
  Divider1ModelSecondaryColorBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<Divider1ModelSecondaryColor_, Divider1ModelSecondaryColor.Holder> listener);

  /**
   * @param callback A callback which returns how many spans this model takes up in a grid.
   */
  Divider1ModelSecondaryColorBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
