package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedIdListener;
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen;

/** A model builder for creating a view matching type {@link OrdersHistoryItemView}. */
public interface OrdersHistoryItemViewModelBuilder {

  /**
   * Epoxy uses the model id to match items between list rebuilds when it diffs them. Each overload
   * turns its arguments into that id.
   */
  OrdersHistoryItemViewModelBuilder id(@Nullable Number... id);

  OrdersHistoryItemViewModelBuilder id(@Nullable CharSequence id);

  OrdersHistoryItemViewModelBuilder id(long id);

  OrdersHistoryItemViewModelBuilder id(@Nullable CharSequence key, long id);

  OrdersHistoryItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  OrdersHistoryItemViewModelBuilder id(long id1, long id2);

  /**
   * The model is required. The implementation throws IllegalArgumentException for null and
   * IllegalStateException if the item is added without one.
   */
  OrdersHistoryItemViewModelBuilder model(@NotNull OrdersHistoryScreen.OrderUi model);

  /**
   * The click listeners are optional. A null value is stored and handed to the view at bind.
   */
  OrdersHistoryItemViewModelBuilder cancelClickListener(
      @Nullable KeyedIdListener cancelClickListener);

  OrdersHistoryItemViewModelBuilder payClickListener(@Nullable KeyedIdListener payClickListener);

  /**
   * Item clicks take a KeyedClickListener, while cancel, pay and evaluate take a KeyedIdListener.
   */
  OrdersHistoryItemViewModelBuilder itemClickListener(@Nullable KeyedClickListener itemClickListener);

  OrdersHistoryItemViewModelBuilder evaluateClickListener(
      @Nullable KeyedIdListener evaluateClickListener);

  /**
   * @param onModelBoundListener Listener which will be called after the model is bound to a view
   * 
   */
  OrdersHistoryItemViewModelBuilder onBind(
      OnModelBoundListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> onModelBoundListener);

  /**
   * @param onModelUnboundListener Listener which will be called when the model is unbound from a view
   * 
   */
  OrdersHistoryItemViewModelBuilder onUnbind(
      OnModelUnboundListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> onModelUnboundListener);

  /**
   * @param onModelVisibilityStateChangedListener Listener which will be set for {@link EpoxyModel#onVisibilityStateChanged(int, Object)}
   * 
   */
  OrdersHistoryItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> onModelVisibilityStateChangedListener);

  /**
   * @param onModelVisibilityChangedListener Listener which will be set for {@link EpoxyModel#onVisibilityChanged(float, float, int, int, Object)}
   * 
   */
  OrdersHistoryItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrdersHistoryItemViewModel_, OrdersHistoryItemView> onModelVisibilityChangedListener);

  /**
   * @param spanSizeCallback Callback to specify how many spans this model should take up.
   * 
   */
  OrdersHistoryItemViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
