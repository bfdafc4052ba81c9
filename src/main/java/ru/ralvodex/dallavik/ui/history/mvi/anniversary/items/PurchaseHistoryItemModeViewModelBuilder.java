/*
 * Declares the chainable setters used to configure a PurchaseHistoryItemModeViewModel_ before it
 * is added to an Epoxy controller. Each method returns the builder, so calls can be chained in any
 * order.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData;

/**
 * A builder interface to generate {@link PurchaseHistoryItemModeViewModel_} instances.
 */
public interface PurchaseHistoryItemModeViewModelBuilder {
  /**
   * The data is required: the implementing model rejects null here and refuses to be added to a
   * controller until this has been called.
   */
  PurchaseHistoryItemModeViewModelBuilder model(@NotNull PurchaseDivKitData model);
  /**
   * Each id overload gives the model its Epoxy identity from numbers, text keys or a mix of both,
   * which Epoxy uses to match items between list updates.
   */
  PurchaseHistoryItemModeViewModelBuilder id(long id);

  PurchaseHistoryItemModeViewModelBuilder id(long id, long id2);

  PurchaseHistoryItemModeViewModelBuilder id(@Nullable CharSequence key);

  PurchaseHistoryItemModeViewModelBuilder id(@Nullable CharSequence key, long id2);

  PurchaseHistoryItemModeViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  PurchaseHistoryItemModeViewModelBuilder id(@Nullable Number... ids);

  /**
   * Listener setters accept null, which clears a listener. Only whether a listener is set takes
   * part in model equality, not which one.
   */
  PurchaseHistoryItemModeViewModelBuilder onBind(
      OnModelBoundListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> listener);

  PurchaseHistoryItemModeViewModelBuilder onUnbind(
      OnModelUnboundListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> listener);

  PurchaseHistoryItemModeViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> listener);

  PurchaseHistoryItemModeViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> listener);

  /**
   * A non-null callback here lets Epoxy take the row's span from the callback instead of from the
   * model's getSpanSize.
   */
  PurchaseHistoryItemModeViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
