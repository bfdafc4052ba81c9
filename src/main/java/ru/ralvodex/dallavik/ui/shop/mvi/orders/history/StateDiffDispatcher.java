/*
 * Pushes an OrdersHistoryScreen.State to an OrdersHistoryScreen.Renderer, calling only the render
 * methods whose inputs changed since the previous state. On the first dispatch, when there is no
 * previous state, all eight render methods are called in a fixed order. After that, each one is
 * called only when its value differs, using != for booleans and areEqual for objects. Builder
 * creates a dispatcher and checks that a receiver was set.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class StateDiffDispatcher implements DiffDispatcher<OrdersHistoryScreen.State> {

  /**
   * Receives every render call. The constructor does not check it for null, while Builder.build
   * does.
   */
  public final OrdersHistoryScreen.Renderer receiver;

  @java.lang.SuppressWarnings({"all"})
  public StateDiffDispatcher(@Nonnull final OrdersHistoryScreen.Renderer receiver) {
    this.receiver = receiver;
  }

  @java.lang.SuppressWarnings("all")
  public static final class Builder {
    public OrdersHistoryScreen.Renderer receiver;

    @Nonnull
    @java.lang.SuppressWarnings("all")
    public final StateDiffDispatcher.Builder target(@Nonnull final OrdersHistoryScreen.Renderer receiver) {
      this.receiver = receiver;
      return this;
    }

    @Nonnull
    @java.lang.SuppressWarnings("all")
    public final StateDiffDispatcher build() {
      {
        // Fails at build time when target was never called, instead of handing out a dispatcher
        // whose first dispatch would throw NullPointerException.
        if ((this.receiver) == null) {
          throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
        }
        return new StateDiffDispatcher(receiver);
      }
    }

    @java.lang.SuppressWarnings("all")
    public Builder() {
    }
  }

  @Override
  public final void dispatch(@Nonnull final OrdersHistoryScreen.State state, @Nullable final OrdersHistoryScreen.State previousState) {
    // A null previous state means nothing has been rendered yet, so every value is pushed, even
    // false or null ones.
    if (previousState == null) {
      receiver.renderOrderListState(state.getOrdersListState(), state.getPageState());
      receiver.renderLoading(state.isLoading());
      receiver.renderContent(state.isContent());
      receiver.renderEmpty(state.isEmpty());
      receiver.renderError(state.getErrorState());
      receiver.renderNewsError(state.getNewsError());
      receiver.renderCancelOrderDialog(state.isCancelOrderDialogVisible());
      receiver.renderPageLoaded(state.isPageLoaded());
    } else {
      // The order list and page state share one render call, so a change in either re-renders
      // both. For example, a new page state with an equal list still calls renderOrderListState
      // with both values.
      if (!areEqual(state.getOrdersListState(), previousState.getOrdersListState())
        || !areEqual(state.getPageState(), previousState.getPageState())) {
        receiver.renderOrderListState(state.getOrdersListState(), state.getPageState());
      }
      if (state.isLoading() != previousState.isLoading()) {
        receiver.renderLoading(state.isLoading());
      }
      if (state.isContent() != previousState.isContent()) {
        receiver.renderContent(state.isContent());
      }
      if (state.isEmpty() != previousState.isEmpty()) {
        receiver.renderEmpty(state.isEmpty());
      }
      if (!areEqual(state.getErrorState(), previousState.getErrorState())) {
        receiver.renderError(state.getErrorState());
      }
      if (!areEqual(state.getNewsError(), previousState.getNewsError())) {
        receiver.renderNewsError(state.getNewsError());
      }
      if (state.isCancelOrderDialogVisible() != previousState.isCancelOrderDialogVisible()) {
        receiver.renderCancelOrderDialog(state.isCancelOrderDialogVisible());
      }
      if (state.isPageLoaded() != previousState.isPageLoaded()) {
        receiver.renderPageLoaded(state.isPageLoaded());
      }
    }
  }

  /**
   * Null-safe equality: two nulls are equal, null and non-null are unequal, and otherwise the
   * result comes from the first argument's equals.
   */
  public static final boolean areEqual(Object thisArg, Object thatArg) {
    return thisArg == null ? thatArg == null : thisArg.equals(thatArg);
  }
}
