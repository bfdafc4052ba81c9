package ru.ralvodex.dallavik.ui.history.mvi.purchases.items;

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
 * Fluent setters for a PurchaseItem Epoxy model. Each returns the builder, so calls chain.
 */
public interface PurchaseItemModelBuilder {
  /**
   * The id overloads are alternative ways to key this model. Epoxy uses that id to tell models
   * apart between list updates.
   */
  PurchaseItemModelBuilder id(long id);

  /**
   * @param key1 First part of a unique key pair to represent this model.
   * @param key2 Second part of the key pair.
   */
  PurchaseItemModelBuilder id(long key1, long key2);

  PurchaseItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * @param key First part of a unique key pair to represent this model.
   * @param key2 Second part of the key pair.
   */
  PurchaseItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long key2);

  /**
   * @param key1 First key of a key group that represents this model.
   * @param otherKeys Remaining keys of the group.
   */
  PurchaseItemModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * @param keys Numbers combined into a single id for this model.
   */
  PurchaseItemModelBuilder id(@androidx.annotation.Nullable Number... keys);

  /**
   * model must be non-null, while the three listeners below accept null.
   */
  PurchaseItemModelBuilder model(@NotNull PurchaseListItem model);

  PurchaseItemModelBuilder clickListener(@Nullable Function1<? super PurchaseListItem, Unit> clickListener);

  PurchaseItemModelBuilder evaluationClickListener(@Nullable Function1<? super PurchaseListItem, Unit> evaluationClickListener);

  PurchaseItemModelBuilder refreshListener(@Nullable Function0<Unit> refreshListener);

  /**
   * buttonText and serviceText must be non-null.
   */
  PurchaseItemModelBuilder buttonText(@NotNull CharSequence buttonText);

  PurchaseItemModelBuilder serviceText(@NotNull CharSequence serviceText);

  /**
   * These lifecycle listeners receive both the PurchaseItemModel_ and the bound PurchaseItem.
   */
  PurchaseItemModelBuilder onBind(OnModelBoundListener<PurchaseItemModel_, PurchaseItem> listener);

  PurchaseItemModelBuilder onUnbind(OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> listener);

  PurchaseItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> listener);

  PurchaseItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> listener);

  /**
   * Set a custom span size callback for this model.
   */
  PurchaseItemModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
