/*
 * Declares the chainable setters for a list row that shows a single ChequeElement. It offers six
 * id overloads, the element itself, a span-size override, and bind, unbind and visibility
 * listeners typed on ChequeItemModel_ and ChequeItem. Each setter returns the builder, so a row
 * can be configured in one expression.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.domain.entities.history.ChequeElement;

public interface ChequeItemModelBuilder {
  /**
   * These overloads supply the identity Epoxy uses to match the row between list rebuilds.
   */
  ChequeItemModelBuilder id(long id);

  ChequeItemModelBuilder id(@Nullable Number... ids);

  ChequeItemModelBuilder id(long id, long id2);

  ChequeItemModelBuilder id(@Nullable CharSequence key);

  ChequeItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  ChequeItemModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * The cheque element this row displays, declared NotNull.
   */
  ChequeItemModelBuilder model(@NotNull ChequeElement model);

  ChequeItemModelBuilder spanSizeOverride(
      @Nullable
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Called with the model, the ChequeItem view and its position once binding completes.
   */
  ChequeItemModelBuilder onBind(
      OnModelBoundListener<ChequeItemModel_, ChequeItem> listener);

  ChequeItemModelBuilder onUnbind(
      OnModelUnboundListener<ChequeItemModel_, ChequeItem> listener);

  ChequeItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChequeItemModel_, ChequeItem> listener);

  ChequeItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChequeItemModel_, ChequeItem> listener);
}
