/*
 * Declares the chainable setters for a PromotionItem row model: ids, two optional click callbacks,
 * the required item, lifecycle and visibility listeners and a span override. Each returns the
 * builder so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem;

public interface PromotionItemModelViewModelBuilder {
  /**
   * The id overloads take numbers, strings or a mix of both as the row's identity.
   */
  PromotionItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  PromotionItemModelViewModelBuilder id(long id);

  PromotionItemModelViewModelBuilder id(long id1, long id2);

  PromotionItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  PromotionItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  PromotionItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  /**
   * Optional callback that receives an Integer; null is allowed.
   */
  PromotionItemModelViewModelBuilder clickListener(
      @Nullable Function1<? super Integer, Unit> clickListener);

  /**
   * Optional callback that receives the PromotionItem; null is allowed.
   */
  PromotionItemModelViewModelBuilder favoriteClickListener(
      @Nullable Function1<? super PromotionItem, Unit> favoriteClickListener);

  /**
   * The one required property: the implementing model throws if it is null or never set before
   * being added.
   */
  PromotionItemModelViewModelBuilder model(@NotNull PromotionItem model);

  PromotionItemModelViewModelBuilder onBind(
      OnModelBoundListener<PromotionItemModelViewModel_, PromotionItemModelView> listener);

  PromotionItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<PromotionItemModelViewModel_, PromotionItemModelView> listener);

  PromotionItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PromotionItemModelViewModel_, PromotionItemModelView> listener);

  PromotionItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PromotionItemModelViewModel_, PromotionItemModelView> listener);

  /**
   * Optional callback that overrides the span size; may be null.
   */
  PromotionItemModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
