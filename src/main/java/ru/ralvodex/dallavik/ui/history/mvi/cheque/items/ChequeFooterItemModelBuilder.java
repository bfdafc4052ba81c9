/*
 * Declares the chainable setters a caller uses to configure a footer row that shows a
 * ChequeFooterData in an Epoxy list. It offers id overloads, the data itself, a span-size
 * override, and bind, unbind and visibility listeners typed on ChequeFooterItemModel_ and
 * ChequeFooterItem. ChequeFooterItemModel_ implements it, and every setter there returns that
 * model so calls chain.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface ChequeFooterItemModelBuilder {
  /**
   * Each id overload gives the row a stable identity for Epoxy's diffing, taking numbers, strings
   * or a mix.
   */
  ChequeFooterItemModelBuilder id(long id);

  ChequeFooterItemModelBuilder id(@Nullable Number... ids);

  ChequeFooterItemModelBuilder id(long id, long id2);

  ChequeFooterItemModelBuilder id(@Nullable CharSequence key);

  ChequeFooterItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  ChequeFooterItemModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * The one required value. The implementation throws on null and refuses addTo until this has
   * been called.
   */
  ChequeFooterItemModelBuilder model(@NotNull ChequeFooterData model);

  ChequeFooterItemModelBuilder spanSizeOverride(
      @Nullable
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ChequeFooterItemModelBuilder onBind(
      OnModelBoundListener<ChequeFooterItemModel_, ChequeFooterItem> listener);

  ChequeFooterItemModelBuilder onUnbind(
      OnModelUnboundListener<ChequeFooterItemModel_, ChequeFooterItem> listener);

  ChequeFooterItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChequeFooterItemModel_, ChequeFooterItem> listener);

  ChequeFooterItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChequeFooterItemModel_, ChequeFooterItem> listener);
}
