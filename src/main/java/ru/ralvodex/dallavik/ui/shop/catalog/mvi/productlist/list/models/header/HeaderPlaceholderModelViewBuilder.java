/*
 * Declares the chainable setters for a header placeholder list model, each returning the builder.
 * It has six id overloads, a layout resource setter, four lifecycle and visibility listeners and a
 * span-size override. The listeners are typed on HeaderPlaceholderModelView_ and
 * HeaderPlaceholderModelView.Holder, so callbacks receive the model and its holder rather than a
 * view.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HeaderPlaceholderModelViewBuilder {
  HeaderPlaceholderModelViewBuilder id(long id);

  HeaderPlaceholderModelViewBuilder id(long id1, long id2);

  HeaderPlaceholderModelViewBuilder id(@Nullable CharSequence key);

  HeaderPlaceholderModelViewBuilder id(@Nullable CharSequence key1, long key2);

  HeaderPlaceholderModelViewBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys);

  HeaderPlaceholderModelViewBuilder id(@Nullable Number... ids);

  /**
   * Takes a layout resource id; the header builder has no such setter, since its model creates the
   * view in code.
   */
  HeaderPlaceholderModelViewBuilder layout(@LayoutRes int res);

  HeaderPlaceholderModelViewBuilder onBind(
      OnModelBoundListener<HeaderPlaceholderModelView_, HeaderPlaceholderModelView.Holder> listener);

  HeaderPlaceholderModelViewBuilder onUnbind(
      OnModelUnboundListener<HeaderPlaceholderModelView_, HeaderPlaceholderModelView.Holder> listener);

  HeaderPlaceholderModelViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderPlaceholderModelView_, HeaderPlaceholderModelView.Holder> listener);

  HeaderPlaceholderModelViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderPlaceholderModelView_, HeaderPlaceholderModelView.Holder> listener);

  HeaderPlaceholderModelViewBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
