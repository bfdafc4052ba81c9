/*
 * Declares the chainable setters used to configure a header row that shows a Cheque in an Epoxy
 * list. It offers six id overloads, the cheque itself, a span-size override, and bind, unbind and
 * visibility listeners typed on ChequeHeaderItemModel_ and ChequeHeaderItem.
 * ChequeHeaderItemModel_ implements it and returns itself from each setter, so configuration reads
 * as one chain.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.domain.entities.history.Cheque;

public interface ChequeHeaderItemModelBuilder {
  /**
   * These overloads set the identity Epoxy uses to match the row across rebuilds.
   */
  ChequeHeaderItemModelBuilder id(long id);

  ChequeHeaderItemModelBuilder id(@Nullable Number... ids);

  ChequeHeaderItemModelBuilder id(long id, long id2);

  ChequeHeaderItemModelBuilder id(@Nullable CharSequence key);

  ChequeHeaderItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  ChequeHeaderItemModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Required before the row is added. The implementation throws on null and fails addTo if this
   * was skipped.
   */
  ChequeHeaderItemModelBuilder model(@NotNull Cheque model);

  ChequeHeaderItemModelBuilder spanSizeOverride(
      @Nullable
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ChequeHeaderItemModelBuilder onBind(
      OnModelBoundListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener);

  ChequeHeaderItemModelBuilder onUnbind(
      OnModelUnboundListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener);

  ChequeHeaderItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener);

  ChequeHeaderItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChequeHeaderItemModel_, ChequeHeaderItem> listener);
}
