/*
 * Declares the chainable setters offered for a SearchItem row: identity through the id overloads,
 * the bound, unbound and visibility listeners, the selection callback, the required PurchaseUM and
 * a span size override. SearchItemModel_ implements each by returning itself, and its addTo throws
 * unless model(...) was given a value.
 */
package main.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM;

public interface SearchItemModelBuilder {
  SearchItemModelBuilder id(long id);

  SearchItemModelBuilder id(long id1, long id2);

  SearchItemModelBuilder id(@Nullable CharSequence key);

  SearchItemModelBuilder id(@Nullable CharSequence key, long id);

  SearchItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SearchItemModelBuilder id(@Nullable Number... ids);

  SearchItemModelBuilder onBind(OnModelBoundListener<SearchItemModel_, SearchItem> listener);

  SearchItemModelBuilder onUnbind(OnModelUnboundListener<SearchItemModel_, SearchItem> listener);

  SearchItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchItemModel_, SearchItem> listener);

  SearchItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchItemModel_, SearchItem> listener);

  SearchItemModelBuilder onSelectedCallback(@org.jetbrains.annotations.Nullable Function1<? super PurchaseUM, Unit> selectedCallback);

  /**
   * Mandatory before adding; SearchItemModel_ throws IllegalArgumentException here on null and
   * IllegalStateException in addTo when it was never called.
   */
  SearchItemModelBuilder model(@NotNull PurchaseUM model);

  SearchItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
