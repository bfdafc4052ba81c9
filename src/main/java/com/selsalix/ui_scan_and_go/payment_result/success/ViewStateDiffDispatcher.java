package com.selsalix.ui_scan_and_go.payment_result.success;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A diff dispatcher for {@link SuccessPayScreen.ViewState}
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<SuccessPayScreen.ViewState> {
  /**
   * The renderer is required: build() throws IllegalStateException if target() was never called.
   */
  public static final class Builder {
    public SuccessPayScreen.Renderer receiver;

    /**
     * Sets a target receiver of this diff dispatcher
     *
     * @param receiver The target receiver
     * @return This Builder object
     */
    @Nonnull
    public Builder target(@Nonnull SuccessPayScreen.Renderer receiver) {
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
      if (receiver == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(receiver);
    }
  }

  public final SuccessPayScreen.Renderer renderer;

  /**
   * Only build() enforces a non-null renderer. Calling this constructor directly stores whatever
   * is passed.
   */
  public ViewStateDiffDispatcher(SuccessPayScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull SuccessPayScreen.ViewState state,
      @Nullable SuccessPayScreen.ViewState prevState) {
  }
}
