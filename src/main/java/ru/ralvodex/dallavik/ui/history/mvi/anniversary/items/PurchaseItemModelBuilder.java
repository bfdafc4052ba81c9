/*
 * Declares the chainable setters for a PurchaseItemModel_, an Epoxy model whose PurchaseItem view
 * shows one PurchaseListItem. Besides data, ids, lifecycle listeners and span override, it takes
 * click and refresh callbacks as Kotlin function types. Each method returns the builder so calls
 * can be chained before the model is added to a controller.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate {@link PurchaseItemModel_} instances.
 */
public interface PurchaseItemModelBuilder {
  /**
   * Sets the item the row displays. The parameter is declared non-null, and this interface states
   * no default for it.
   */
  PurchaseItemModelBuilder model(@NotNull PurchaseListItem model);
  /**
   * Each id overload derives the model's Epoxy identity from a long, two longs, a text key with or
   * without extra parts, or a list of numbers, so list updates can match rows.
   */
  PurchaseItemModelBuilder id(long id);

  PurchaseItemModelBuilder id(long id, long id2);

  PurchaseItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  PurchaseItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id2);

  PurchaseItemModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  PurchaseItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The bind, unbind and visibility listeners each receive the model together with its
   * PurchaseItem view, typed to these two classes.
   */
  PurchaseItemModelBuilder onBind(
      OnModelBoundListener<PurchaseItemModel_, PurchaseItem> listener);

  PurchaseItemModelBuilder onUnbind(
      OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> listener);

  PurchaseItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> listener);

  PurchaseItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> listener);

  /**
   * A non-null callback lets Epoxy take the row's span from the callback instead of from the
   * model.
   */
  PurchaseItemModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set click listener on item.
   *
   * @param clickListener Click listener.
   */
  PurchaseItemModelBuilder clickListener(
      @Nullable Function1<? super PurchaseListItem, Unit> clickListener);

  /**
   * Set refresh listener on item.
   *
   * @param refreshListener Refresh listener.
   */
  PurchaseItemModelBuilder refreshListener(@Nullable Function0<Unit> refreshListener);
}
