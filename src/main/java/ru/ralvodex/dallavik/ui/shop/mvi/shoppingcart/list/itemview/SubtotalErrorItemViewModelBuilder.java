/*
 * Declares the chain of calls used to configure a SubtotalErrorItemViewModel_ row. Each method
 * returns the builder so calls can be strung together. The listener types use
 * SubtotalErrorItemView as the bound object, so callbacks receive the view itself.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface SubtotalErrorItemViewModelBuilder {
  /**
   * Set an id to use for the model.
   */
  SubtotalErrorItemViewModelBuilder id(long id);

  /**
   * These overloads let the id come from longs, text keys or a mix of both.
   */
  SubtotalErrorItemViewModelBuilder id(long id1, long id2);

  SubtotalErrorItemViewModelBuilder id(@Nullable CharSequence key);

  SubtotalErrorItemViewModelBuilder id(@Nullable CharSequence key, long id);

  SubtotalErrorItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SubtotalErrorItemViewModelBuilder id(@Nullable Number... ids);

  /**
   * minSum is marked not-null, so a caller must always pass a value.
   */
  SubtotalErrorItemViewModelBuilder minSum(@NotNull String minSum);

  SubtotalErrorItemViewModelBuilder onBind(OnModelBoundListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> listener);

  SubtotalErrorItemViewModelBuilder onUnbind(OnModelUnboundListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> listener);

  SubtotalErrorItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> listener);

  SubtotalErrorItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> listener);

  SubtotalErrorItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
