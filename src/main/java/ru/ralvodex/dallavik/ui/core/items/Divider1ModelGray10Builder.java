package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on a {@link Divider1ModelGray10_}.
 */
public interface Divider1ModelGray10Builder {
  /**
   * Each method returns the builder so attributes can be set in one chain. Listener methods
   * receive Divider1ModelGray10.Holder.
   */
  Divider1ModelGray10Builder id(long id);

  Divider1ModelGray10Builder id(@Nullable CharSequence key);

  /**
   * The key and number are used together as one id.
   */
  Divider1ModelGray10Builder id(@Nullable CharSequence key, long id);

  Divider1ModelGray10Builder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * The two longs are used together as one id, not as two separate ids.
   */
  Divider1ModelGray10Builder id(long id1, long id2);

  /**
   * @param ids Multiple ids are used together.
   */
  Divider1ModelGray10Builder id(@Nullable Number... ids);

  /**
   * @param layoutRes The layout resource to use for this model.
   */
  Divider1ModelGray10Builder layout(@LayoutRes int layoutRes);

  /**
   * Set a listener that will be called when this model is bound to a view.
   */
  Divider1ModelGray10Builder onBind(OnModelBoundListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> listener);

  /**
   * Set a listener that will be called when this model is unbound from a view.
   */
  Divider1ModelGray10Builder onUnbind(OnModelUnboundListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> listener);

  /**
   * Set a listener that will be called when the visible part of the bound view changes.
   */
  Divider1ModelGray10Builder onVisibilityChanged(OnModelVisibilityChangedListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> listener);

  /**
   * Set a listener that will be called when the visibility state of the bound view changes.
   */
  Divider1ModelGray10Builder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<Divider1ModelGray10_, Divider1ModelGray10.Holder> listener);

  /**
   * @param callback A callback which returns how many spans this model takes up in a grid.
   */
  Divider1ModelGray10Builder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
