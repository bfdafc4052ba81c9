/*
 * Connects PaymentErrorScreen view states to a renderer through the DiffDispatcher contract,
 * though dispatch ignores both states and makes no renderer calls. The Builder holds the renderer
 * until build, which is the only place a missing target is checked.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dispatches changes in {@link PaymentErrorScreen.ViewState} to {@link PaymentErrorScreen.Renderer}
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<PaymentErrorScreen.ViewState> {
  public final PaymentErrorScreen.Renderer renderer;

  public ViewStateDiffDispatcher(PaymentErrorScreen.Renderer renderer) {
        this.renderer = renderer;
    }

  @Override
  public final void dispatch(@Nonnull PaymentErrorScreen.ViewState newState, @Nullable PaymentErrorScreen.ViewState oldState) {
  }

  public static final class Builder {
    public PaymentErrorScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull PaymentErrorScreen.Renderer receiver) {
      renderer = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // A Builder used without target first fails here with IllegalStateException rather than
      // producing a dispatcher with a null renderer.
      if (this.renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
