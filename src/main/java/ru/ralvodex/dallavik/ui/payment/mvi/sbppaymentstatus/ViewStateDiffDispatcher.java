/*
 * Forwards SbpPaymentStatusScreen view states to a renderer, calling a render method only for the
 * parts that changed. The Builder collects the renderer through target and refuses to build
 * without one. dispatch then receives each new state with the previous one, or with null for the
 * first.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dispatches changes in {@link SbpPaymentStatusScreen.ViewState} to {@link SbpPaymentStatusScreen.Renderer}
 *
 * The actual calls of {@link SbpPaymentStatusScreen.Renderer} methods happen here
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<SbpPaymentStatusScreen.ViewState> {
  public final SbpPaymentStatusScreen.Renderer renderer;

  public ViewStateDiffDispatcher(SbpPaymentStatusScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull SbpPaymentStatusScreen.ViewState newState,
      @Nullable SbpPaymentStatusScreen.ViewState oldState) {
    // With no previous state both parts are rendered once, so the screen starts in sync even when
    // the error is null and progress is false.
    if (oldState == null) {
      renderer.renderError(newState.getNewsError());
      renderer.renderProgress(newState.isProgress());
    } else {
      // Objects.equals counts two nulls as equal, so an error that stays null makes no call, while
      // a change from null to a value or back does.
      if (!Objects.equals(newState.getNewsError(), oldState.getNewsError())) {
        renderer.renderError(newState.getNewsError());
      }
      // Example: old progress true and new false calls renderProgress(false); two equal values
      // skip the call.
      if (newState.isProgress() != oldState.isProgress()) {
        renderer.renderProgress(newState.isProgress());
      }
    }
  }

  public static final class Builder {
    public SbpPaymentStatusScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull SbpPaymentStatusScreen.Renderer receiver) {
      renderer = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      if (this.renderer == null) {
        throw new IllegalStateException(
            "no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
