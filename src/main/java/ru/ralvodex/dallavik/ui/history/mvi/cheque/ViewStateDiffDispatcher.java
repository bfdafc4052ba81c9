/*
 * Compares each field of a new ChequeScreen.ViewState with the previous state and calls only the
 * Renderer methods whose input changed; when there is no previous state, all six render calls run.
 * The Builder takes the renderer through target() before build().
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dispatches a new view state to the renderer, calling only the render methods
 * whose properties changed since the previous state.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ChequeScreen.ViewState> {
  public final ChequeScreen.Renderer renderer;

  public ViewStateDiffDispatcher(ChequeScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * Null-safe equality: two nulls are equal, and a null never equals a non-null value.
   */
  public static final boolean areEqual(Object v1, Object v2) {
      return v1 == null ? v2 == null : v1.equals(v2);
  }

  /**
   * Example: the old state has loading=true and the new state has loading=false with every other
   * field equal, so only renderIsLoading(false) is called.
   */
  @Override
  public final void dispatch(@Nonnull ChequeScreen.ViewState newData, @Nullable ChequeScreen.ViewState oldData) {
      if (oldData == null) {
          renderer.renderCheque(newData.getCheque(), newData.getButtonCheckText());
          renderer.renderIsLoading((newData.isLoading()));
          renderer.renderError((newData.getError()));
          renderer.renderDialogBottom((newData.getDialogBottom()));
          renderer.renderShowErrorSnackbar((newData.getErrorSnackbar()));
          renderer.renderErrorView((newData.getErrorItem()));
      } else {
          // The cheque and the button text feed one render call, so a change in either re-renders
          // both; the button text is compared by calling equals on the new value, so it is
          // expected to be non-null.
          if (!areEqual(newData.getCheque(), oldData.getCheque())
                  || !newData.getButtonCheckText().equals(oldData.getButtonCheckText())) {
              renderer.renderCheque(newData.getCheque(), newData.getButtonCheckText());
          }

          if (newData.isLoading() != oldData.isLoading()) {
              renderer.renderIsLoading((newData.isLoading()));
          }

          if (!areEqual(newData.getError(), oldData.getError())) {
              renderer.renderError((newData.getError()));
          }

          if (!areEqual(newData.getDialogBottom(), oldData.getDialogBottom())) {
              renderer.renderDialogBottom((newData.getDialogBottom()));
          }

          if (!areEqual(newData.getErrorSnackbar(), oldData.getErrorSnackbar())) {
              renderer.renderShowErrorSnackbar((newData.getErrorSnackbar()));
          }

          // The error item is also compared by calling equals on the new value, so it must be
          // non-null.
          if (!newData.getErrorItem().equals(oldData.getErrorItem())) {
              renderer.renderErrorView((newData.getErrorItem()));
          }
      }
  }

  /**
   * Lets the renderer be supplied separately from construction, with build() checking that it was
   * set.
   */
  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
      public ChequeScreen.Renderer renderer;

      public Builder() {
      }

      @Nonnull
      public final Builder target(@Nonnull ChequeScreen.Renderer receiver) {

          this.renderer = receiver;

          return this;
      }

      /**
       * Throws IllegalStateException when target() was never called; otherwise each call returns a
       * new dispatcher bound to the same renderer.
       */
      @Nonnull
      public final ViewStateDiffDispatcher build() {
          if (renderer == null) {
              throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
          } else {
              return new ViewStateDiffDispatcher(renderer);
          }
      }
  }
}
