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

/**
 * Generated builder which allows constructing a new instance of the model, or updating an existing model.
 */
public interface PurchaseHiddenHeaderItemModelBuilder {

  /**
   * Every id overload sets the model id. A stable id lets the list diff match this row across
   * rebuilds.
   */
  PurchaseHiddenHeaderItemModelBuilder id(@Nullable CharSequence id);

  PurchaseHiddenHeaderItemModelBuilder id(@Nullable CharSequence key, long keyLong);

  PurchaseHiddenHeaderItemModelBuilder id(long id);

  PurchaseHiddenHeaderItemModelBuilder id(long key, long keyLong);

  PurchaseHiddenHeaderItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  PurchaseHiddenHeaderItemModelBuilder id(@Nullable Number... ids);

  /**
   * model, buttonText and hiddenGoodsText are required. The setters reject null, and addTo throws
   * IllegalStateException if any of them was never set.
   */
  PurchaseHiddenHeaderItemModelBuilder model(@NotNull PurchaseUM model);

  /**
   * Register a listener to be called when a model is bound to a view
   */
  PurchaseHiddenHeaderItemModelBuilder onBind(OnModelBoundListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> listener);

  /**
   * Compared only by null or non-null in equals and in the diff bind. Swapping one non-null
   * callback for another does not count as a change.
   */
  PurchaseHiddenHeaderItemModelBuilder onCloseCallback(@org.jetbrains.annotations.Nullable Function1<? super PurchaseUM, Unit> onCloseCallback);

  /**
   * Register a listener to be called when a model is unbound from a view
   */
  PurchaseHiddenHeaderItemModelBuilder onUnbind(OnModelUnboundListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> listener);

  /**
   * Register a listener to be called when a model's visible area changes
   */
  PurchaseHiddenHeaderItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> listener);

  /**
   * Register a listener to be called when a model visibility state changes
   */
  PurchaseHiddenHeaderItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PurchaseHiddenHeaderItemModel_, PurchaseHiddenHeaderItem> listener);

  /**
   * Set an override for the total number of spans this model takes when added to a {@code GridLayoutManager}.
   */
  PurchaseHiddenHeaderItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PurchaseHiddenHeaderItemModelBuilder buttonText(@NotNull CharSequence buttonText);

  PurchaseHiddenHeaderItemModelBuilder hiddenGoodsText(@NotNull CharSequence hiddenGoodsText);
}
