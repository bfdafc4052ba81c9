package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on a {@link Divider1Model_}.
 */
public interface Divider1ModelBuilder {
  /**
   * Every overload returns this builder so calls can be chained. The id overloads differ only in
   * which values form the model's id.
   */
  Divider1ModelBuilder id(long id);

  Divider1ModelBuilder id(@Nullable CharSequence key);

  /**
   * A string key and a number together form one id.
   */
  Divider1ModelBuilder id(@Nullable CharSequence key, long id);

  Divider1ModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Both longs together form a single id.
   */
  Divider1ModelBuilder id(long id1, long id2);

  /**
   * @param ids Multiple ids are used together.
   */
  Divider1ModelBuilder id(@Nullable Number... ids);

  /**
   * @param layoutRes The layout resource to use for this model.
   */
  Divider1ModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Set a listener that will be called when this model is bound to a view.
   */
  Divider1ModelBuilder onBind(OnModelBoundListener<Divider1Model_, Divider1Model.Holder> listener);

  /**
   * Set a listener that will be called when this model is unbound from a view.
   */
  Divider1ModelBuilder onUnbind(OnModelUnboundListener<Divider1Model_, Divider1Model.Holder> listener);

  /**
   * Set a listener that will be called when the visible part of the bound view changes.
   */
  Divider1ModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<Divider1Model_, Divider1Model.Holder> listener);

  /**
   * Set a listener that will be called when the visibility state of the bound view changes.
   */
  Divider1ModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<Divider1Model_, Divider1Model.Holder> listener);

  /**
   * @param callback A callback which returns how many spans this model takes up in a grid.
   */
  Divider1ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
