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

import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen;
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM;

/**
 * A builder interface to ease constructing models using a builder pattern.
 */
public interface PurchaseItemModelBuilder {

  /**
   * Required before the model is added: the implementing class throws from addTo when this was
   * never called, and rejects null.
   */
  PurchaseItemModelBuilder model(@NotNull PurchaseUM purchaseModel);

  /**
   * Each callback is optional; null leaves the view with no handler, and unbind clears whatever
   * was set.
   */
  PurchaseItemModelBuilder onFocusChangedCallback(
      @org.jetbrains.annotations.Nullable
      Function1<? super PurchasesScreen.KeyboardToggleData, Unit> focusChangedCallback);

  PurchaseItemModelBuilder onNameChangedCallback(
      @org.jetbrains.annotations.Nullable
      Function1<? super PurchasesScreen.RenameData, Unit> nameChangedCallback);

  PurchaseItemModelBuilder onDeleteCallback(
      @org.jetbrains.annotations.Nullable
      Function1<? super PurchaseUM, Unit> deleteCallback);

  PurchaseItemModelBuilder onCheckedCallback(
      @org.jetbrains.annotations.Nullable
      Function1<? super PurchaseUM, Unit> checkedCallback);

  /**
   * Register a listener for when Epoxy has bound this model to a view.
   */
  PurchaseItemModelBuilder onBind(
      OnModelBoundListener<PurchaseItemModel_, PurchaseItem> listener);

  /**
   * Register a listener for when Epoxy has unbound this model from a view.
   */
  PurchaseItemModelBuilder onUnbind(
      OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> listener);

  /**
   * Register a listener for when a model's visibility state has changed.
   */
  PurchaseItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> listener);

  /**
   * Register a listener for when a model's visibility has changed.
   */
  PurchaseItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> listener);

  /**
   * The id overloads all set one long model id from numbers or text keys, so a row keeps its
   * identity across rebuilds.
   */
  PurchaseItemModelBuilder id(@Nullable Number... value);

  /**
   * Override the span size used when the model is used in a GridLayoutManager.
   */
  PurchaseItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PurchaseItemModelBuilder id(long value1, long value2);

  /**
   * The varargs keys are combined with the first key, so the order of keys matters.
   */
  PurchaseItemModelBuilder id(@Nullable CharSequence value1, @Nullable CharSequence... value2);

  PurchaseItemModelBuilder id(@Nullable CharSequence value1, long value2);

  PurchaseItemModelBuilder id(long value);

  PurchaseItemModelBuilder id(@Nullable CharSequence value);
}
