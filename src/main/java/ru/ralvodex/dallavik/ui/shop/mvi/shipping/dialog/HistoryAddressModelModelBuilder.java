/*
 * Fluent builder interface for the Epoxy model of one history-address list item, where every
 * method returns the builder so setup calls chain. The id overloads give the model its identity
 * from numbers, char sequences or a mix of the two. The other setters supply the row's address
 * text, an optional selection listener and a checkedSilent flag, or attach Epoxy lifecycle and
 * visibility callbacks typed to HistoryAddressModelModel_ and its HistoryAddressModel view.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedEventListener;

public interface HistoryAddressModelModelBuilder {
  HistoryAddressModelModelBuilder id(long id);

  HistoryAddressModelModelBuilder id(long id1, long id2);

  HistoryAddressModelModelBuilder id(@Nullable CharSequence key);

  HistoryAddressModelModelBuilder id(@Nullable CharSequence key,
      long idHash2);

  HistoryAddressModelModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  HistoryAddressModelModelBuilder id(@Nullable Number... _epoxyIds);

  HistoryAddressModelModelBuilder address(@NotNull CharSequence address);

  HistoryAddressModelModelBuilder selectedListener(
      @org.jetbrains.annotations.Nullable KeyedEventListener selectedListener);

  HistoryAddressModelModelBuilder checkedSilent(boolean checkedSilent);

  /**
   * The bind and visibility listeners receive both the model and its view type, so handlers can
   * reach either without casting.
   */
  HistoryAddressModelModelBuilder onBind(
      OnModelBoundListener<HistoryAddressModelModel_, HistoryAddressModel> listener);

  HistoryAddressModelModelBuilder onUnbind(
      OnModelUnboundListener<HistoryAddressModelModel_, HistoryAddressModel> listener);

  HistoryAddressModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryAddressModelModel_, HistoryAddressModel> listener);

  HistoryAddressModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryAddressModelModel_, HistoryAddressModel> listener);

  HistoryAddressModelModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
