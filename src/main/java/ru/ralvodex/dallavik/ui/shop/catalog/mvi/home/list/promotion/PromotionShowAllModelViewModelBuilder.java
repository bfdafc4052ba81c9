/*
 * Chainable setter contract for the show-all promotion row model: each method returns the builder
 * itself so calls can be strung together, and PromotionShowAllModelViewModel_ implements it by
 * returning this.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface PromotionShowAllModelViewModelBuilder {
  /**
   * The six id overloads accept numeric, text or mixed keys; the implementing model forwards each
   * one to the base id of the same form.
   */
  PromotionShowAllModelViewModelBuilder id(long id);

  PromotionShowAllModelViewModelBuilder id(long key1, long key2);

  PromotionShowAllModelViewModelBuilder id(@Nullable CharSequence key);

  PromotionShowAllModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keyN);

  PromotionShowAllModelViewModelBuilder id(@Nullable CharSequence key, long id);

  PromotionShowAllModelViewModelBuilder id(@Nullable Number... ids);

  PromotionShowAllModelViewModelBuilder onBind(OnModelBoundListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> listener);

  PromotionShowAllModelViewModelBuilder onUnbind(OnModelUnboundListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> listener);

  PromotionShowAllModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> listener);

  PromotionShowAllModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PromotionShowAllModelViewModel_, PromotionShowAllModelView> listener);

  /**
   * The only setting specific to this row; null is allowed and is handed to the view unchanged on
   * bind.
   */
  PromotionShowAllModelViewModelBuilder openCategoryClickListener(@org.jetbrains.annotations.Nullable KeyedClickListener openCategoryClickListener);

  /**
   * Accepts null, matching the nullable callback of the base model.
   */
  PromotionShowAllModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
