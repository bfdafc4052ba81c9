/*
 * Pushes a ProductBucketScreen.ViewState to a Renderer and calls only the render methods whose
 * inputs differ from the previous state. A Builder must be given a target before build. On the
 * first dispatch, when prevState is null, it renders all six parts. After that it compares the
 * states field by field.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A diff dispatcher for {@link ProductBucketScreen.ViewState}
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ProductBucketScreen.ViewState> {
  /**
   * Holds the renderer until build; receiver is public, so it can also be set directly instead of
   * through target.
   */
  public static final class Builder {
    public ProductBucketScreen.Renderer receiver;

    /**
     * Sets a target receiver of this diff dispatcher
     *
     * @param receiver The target receiver
     * @return This Builder object
     */
    @Nonnull
    public Builder target(@Nonnull ProductBucketScreen.Renderer receiver) {
      this.receiver = receiver;
      return this;
    }

    /**
     * Builds a {@link DiffDispatcher} object with values set so far
     *
     * @return {@link DiffDispatcher}
     */
    @Nonnull
    public ViewStateDiffDispatcher build() {
      // Rejecting a null receiver here means a dispatcher created through the Builder always has a
      // renderer to call.
      if (receiver == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(receiver);
    }
  }

  public final ProductBucketScreen.Renderer renderer;

  public ViewStateDiffDispatcher(ProductBucketScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ProductBucketScreen.ViewState state,
      @Nullable ProductBucketScreen.ViewState prevState) {
    // With no earlier state, every part is rendered once so the view starts in sync, in this
    // order: list, empty, error, loading, refresh, dialog.
    if (prevState == null) {
      renderer.renderListOfProducts(state.getProductBucketState());
      renderer.renderEmpty(state.isEmpty());
      renderer.renderError(state.isError(), state.getErrorTitle(), state.getErrorDescription(), state.getErrorButton());
      renderer.renderLoading(state.isLoading());
      renderer.refreshProductBucket(state.isRefresh());
      renderer.renderIsDialogShown(state.isShowClear());
    } else {
      if (!nullSafeEquals(state.getProductBucketState(), prevState.getProductBucketState())) {
        renderer.renderListOfProducts(state.getProductBucketState());
      }
      if (!nullSafeEquals(state.isEmpty(), prevState.isEmpty())) {
        renderer.renderEmpty(state.isEmpty());
      }
      // The error block is redrawn when the flag or any of its three texts changes. The texts use
      // equals directly, so the new state's title, description and button text must be non-null.
      // Example: the flag is false in both states and the title goes from "A" to "B", so
      // renderError runs once with all four current values.
      if (!nullSafeEquals(state.isError(), prevState.isError()) || !state.getErrorTitle().equals(prevState.getErrorTitle()) || !state.getErrorDescription().equals(prevState.getErrorDescription()) || !state.getErrorButton().equals(prevState.getErrorButton())) {
        renderer.renderError(state.isError(), state.getErrorTitle(), state.getErrorDescription(), state.getErrorButton());
      }
      // Example: loading was true and is now false, so renderLoading(false) is called; if both are
      // equal, nothing happens.
      if (state.isLoading() != prevState.isLoading()) {
        renderer.renderLoading(state.isLoading());
      }
      if (!nullSafeEquals(state.isRefresh(), prevState.isRefresh())) {
        renderer.refreshProductBucket(state.isRefresh());
      }
      if (!nullSafeEquals(state.isShowClear(), prevState.isShowClear())) {
        renderer.renderIsDialogShown(state.isShowClear());
      }
    }
  }

  /**
   * Two nulls count as equal, and null against a non-null counts as different; otherwise the
   * result is l.equals(r). Example: (null, null) gives true and (null, x) gives false.
   */
  public static final boolean nullSafeEquals(Object l, Object r) {
    if (l == null) {
      return r == null;
    } else {
      return l.equals(r);
    }
  }
}
