/*
 * Pushes operations-screen state to a renderer field by field. On the first state all seven render
 * methods run; after that, each runs only when its field changed from the previous state. The
 * Builder supplies the renderer, which dispatch reads through a final field.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("ALL")
public final class ViewStateDiffDispatcher implements DiffDispatcher<OperationsScreen.ViewState> {

  public final OperationsScreen.Renderer renderer;

  public ViewStateDiffDispatcher(final OperationsScreen.Renderer target) {
    this.renderer = target;
  }

  @Override public final void dispatch(@Nonnull final OperationsScreen.ViewState newState, @Nullable final OperationsScreen.ViewState oldState) {
    final OperationsScreen.Renderer R = this.renderer;
    // With no previous state, every part of the screen is drawn once to initialise it.
    if (oldState == null) {
      R.renderListLoading(newState.getListLoading());
      R.renderListError(newState.getListError());
      R.renderOperations(newState.getOperations());
      R.renderPlaceholderState(newState.getPlaceholderState());
      R.renderPagingRetry(newState.getPagingRetry());
      R.renderOperationDialogState(newState.getOperationDialogState());
      R.renderPurchaseAmountProgressUi(newState.getPurchaseAmountProgressUi());
      return;
    }
    // The loading and error values are compared directly with !=, while the remaining fields go
    // through valuesEqual.
    if (newState.getListLoading() != oldState.getListLoading()) {
      R.renderListLoading(newState.getListLoading());
    }
    if (newState.getListError() != oldState.getListError()) {
      R.renderListError(newState.getListError());
    }
    // Each remaining field is redrawn only when valuesEqual reports a mismatch, so a field staying
    // null across two states is skipped.
    if (!valuesEqual(newState.getOperations(), oldState.getOperations())) {
      R.renderOperations(newState.getOperations());
    }
    if (!valuesEqual(newState.getPlaceholderState(), oldState.getPlaceholderState())) {
      R.renderPlaceholderState(newState.getPlaceholderState());
    }
    if (!valuesEqual(newState.getPagingRetry(), oldState.getPagingRetry())) {
      R.renderPagingRetry(newState.getPagingRetry());
    }
    if (!valuesEqual(newState.getOperationDialogState(), oldState.getOperationDialogState())) {
      R.renderOperationDialogState(newState.getOperationDialogState());
    }
    if (!valuesEqual(newState.getPurchaseAmountProgressUi(), oldState.getPurchaseAmountProgressUi())) {
      R.renderPurchaseAmountProgressUi(newState.getPurchaseAmountProgressUi());
    }
  }

  /**
   * Null-tolerant equality: two nulls are equal, and null against non-null is unequal; otherwise
   * o1.equals decides. For example, null against an empty list gives false, so that field is
   * redrawn.
   */
  public static final boolean valuesEqual(@Nullable final Object o1, @Nullable final Object o2) {
    return o1 == null ? o2 == null : o1.equals(o2);
  }

  public static final class Builder {
    public OperationsScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull final OperationsScreen.Renderer value) {
      this.renderer = value;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      final OperationsScreen.Renderer R = this.renderer;
      // Without a renderer, build throws IllegalStateException instead of returning a dispatcher
      // whose first dispatch would hit a null renderer.
      if (R == null) {
        throw new java.lang.IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(R);
    }
  }
}
