/*
 * Renders FirstStepProductBucketScreen view states incrementally. The first call, with no previous
 * state, invokes all seven render methods. Each later call compares the new state with the
 * previous one field by field and calls a render method only when one of its inputs changed. Both
 * paths keep the same call order.
 */
package com.selsalix.ui_scan_and_go.step_one;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<FirstStepProductBucketScreen.ViewState> {
  public final FirstStepProductBucketScreen.Renderer renderer;

  public ViewStateDiffDispatcher(FirstStepProductBucketScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull FirstStepProductBucketScreen.ViewState currentModel, @Nullable FirstStepProductBucketScreen.ViewState prevModel) {
    FirstStepProductBucketScreen.Renderer renderer = this.renderer;
    // No previous state, so every part of the screen is drawn from the current state.
    if (prevModel == null) {
      renderer.renderProductsState(currentModel.getProductBucketState());
      renderer.renderError(currentModel.isError(), currentModel.getErrorTitle(), currentModel.getErrorDescription(), currentModel.getErrorButton());
      renderer.renderLoading(currentModel.isLoading());
      renderer.refreshProductBucket(currentModel.isRefresh());
      renderer.renderIsDialogShown(currentModel.isShowClear());
      renderer.renderTimerStart(currentModel.getTime(), currentModel.isEnd());
      renderer.renderDifferentShop(currentModel.getTimeToTransaction(), currentModel.isDifferentShop());
    } else {
      if (!areEqual(currentModel.getProductBucketState(), prevModel.getProductBucketState()))
        renderer.renderProductsState(currentModel.getProductBucketState());
      // The error flag is compared null-safely. The current error title, description and button
      // must be non-null, because equals is called on them.
      if (!areEqual(currentModel.isError(), prevModel.isError()) || !currentModel.getErrorTitle().equals(prevModel.getErrorTitle()) || !currentModel.getErrorDescription().equals(prevModel.getErrorDescription()) || !currentModel.getErrorButton().equals(prevModel.getErrorButton())) {
        renderer.renderError(currentModel.isError(), currentModel.getErrorTitle(), currentModel.getErrorDescription(), currentModel.getErrorButton());
      }
      // Compared with != rather than areEqual, as are the timer time and the different-shop flag
      // below.
      if (currentModel.isLoading() != prevModel.isLoading())
        renderer.renderLoading(currentModel.isLoading());
      if (!areEqual(currentModel.isRefresh(), prevModel.isRefresh()))
        renderer.refreshProductBucket(currentModel.isRefresh());
      if (!areEqual(currentModel.isShowClear(), prevModel.isShowClear()))
        renderer.renderIsDialogShown(currentModel.isShowClear());
      // The timer is redrawn when either its time or its end flag changes, and it always receives
      // both values together.
      if (currentModel.getTime() != prevModel.getTime() || !areEqual(currentModel.isEnd(), prevModel.isEnd()))
        renderer.renderTimerStart(currentModel.getTime(), currentModel.isEnd());
      // The different-shop render is paired the same way: a change in the time to transaction or
      // in the shop flag passes both current values.
      if (!areEqual(currentModel.getTimeToTransaction(), prevModel.getTimeToTransaction()) || currentModel.isDifferentShop() != prevModel.isDifferentShop())
        renderer.renderDifferentShop(currentModel.getTimeToTransaction(), currentModel.isDifferentShop());
    }
  }


  /**
   * Null-safe equality. Two nulls are equal, null against a value is not, and otherwise
   * first.equals(second) decides. For example, areEqual(null, null) is true and areEqual(null,
   * Boolean.TRUE) is false.
   */
  public final static boolean areEqual(Object first, Object second) {
    return first == null ? (second == null) : first.equals(second);
  }


  public final static class Builder {
    public FirstStepProductBucketScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      FirstStepProductBucketScreen.Renderer renderer = this.renderer;
      // Guards against building without a renderer: target must be called with a non-null renderer
      // first.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final Builder target(@Nonnull FirstStepProductBucketScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
