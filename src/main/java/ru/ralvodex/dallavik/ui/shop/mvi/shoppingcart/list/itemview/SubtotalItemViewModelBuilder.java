/*
 * Declares the chainable setters that SubtotalItemViewModel_ implements: six id overloads, a
 * span-size override, four listener hooks typed to that model and SubtotalItemView, and the
 * subtotal string. Each method returns the builder, so a whole row can be configured in one
 * expression.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface SubtotalItemViewModelBuilder {
  SubtotalItemViewModelBuilder id(long id);

  SubtotalItemViewModelBuilder id(long id1, long id2);

  SubtotalItemViewModelBuilder id(@Nullable CharSequence key);

  SubtotalItemViewModelBuilder id(@Nullable Number... keys);

  SubtotalItemViewModelBuilder id(@Nullable CharSequence key, long id);

  SubtotalItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SubtotalItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SubtotalItemViewModelBuilder onBind(OnModelBoundListener<SubtotalItemViewModel_, SubtotalItemView> listener);

  SubtotalItemViewModelBuilder onUnbind(OnModelUnboundListener<SubtotalItemViewModel_, SubtotalItemView> listener);

  SubtotalItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubtotalItemViewModel_, SubtotalItemView> listener);

  SubtotalItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SubtotalItemViewModel_, SubtotalItemView> listener);

  /**
   * The only value the model requires; its implementation throws on null, and addTo fails if this
   * was never called.
   */
  SubtotalItemViewModelBuilder subtotal(@NotNull String subtotal);
}
