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
public interface SearchHeaderModelBuilder {

  /**
   * Takes the purchase the header works with; declared not null.
   */
  SearchHeaderModelBuilder model(@NotNull PurchaseUM purchaseModel);

  /**
   * All callbacks are optional, and null registers no handler.
   */
  SearchHeaderModelBuilder onKeyboardToggleCallback(
      @org.jetbrains.annotations.Nullable
      Function1<? super PurchasesScreen.KeyboardToggleData, Unit> keyboardToggleCallback);

  /**
   * The name arrives as a plain String, unlike the RenameData sent by the purchase row.
   */
  SearchHeaderModelBuilder onNameChangedCallback(
      @org.jetbrains.annotations.Nullable
      Function1<? super String, Unit> nameChangedCallback);

  SearchHeaderModelBuilder onSelectedCallback(
      @org.jetbrains.annotations.Nullable
      Function1<? super PurchaseUM, Unit> selectedCallback);

  /**
   * Register a listener for when Epoxy has bound this model to a view.
   */
  SearchHeaderModelBuilder onBind(
      OnModelBoundListener<SearchHeaderModel_, SearchHeader> listener);

  /**
   * Register a listener for when Epoxy has unbound this model from a view.
   */
  SearchHeaderModelBuilder onUnbind(
      OnModelUnboundListener<SearchHeaderModel_, SearchHeader> listener);

  /**
   * Register a listener for when a model's visibility state has changed.
   */
  SearchHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHeaderModel_, SearchHeader> visibilityStateListener);

  /**
   * Register a listener for when a model's visibility has changed.
   */
  SearchHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHeaderModel_, SearchHeader> listener);

  /**
   * Every id overload sets the same single model id, built from numbers or text keys, and returns
   * this builder for chaining.
   */
  SearchHeaderModelBuilder id(@Nullable Number... value);

  /**
   * Override the span size used when the model is used in a GridLayoutManager.
   */
  SearchHeaderModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SearchHeaderModelBuilder id(long value1, long value2);

  /**
   * The extra keys are combined with the first key in order.
   */
  SearchHeaderModelBuilder id(@Nullable CharSequence value1, @Nullable CharSequence... value2);

  SearchHeaderModelBuilder id(@Nullable CharSequence value1, long value2);

  SearchHeaderModelBuilder id(long value);

  SearchHeaderModelBuilder id(@Nullable CharSequence value);
}
