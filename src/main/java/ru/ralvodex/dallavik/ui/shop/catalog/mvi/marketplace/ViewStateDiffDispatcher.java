/*
 * Pushes MarketPlaceScreen view states to a Renderer, calling only the render methods whose inputs
 * changed since the previous state. The first state, with no previous one, renders all four parts;
 * later states compare each part with a null-safe equals. A Builder sets the renderer fluently and
 * refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen.Renderer;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen.ViewState;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {
  public final Renderer renderer;

  public ViewStateDiffDispatcher(Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ViewState newState, @Nullable ViewState oldState) {
    // A null oldState means nothing has been drawn yet, so every part is rendered whatever its
    // value.
    if (oldState == null) {
      // handle non-incremental render operation
      renderer.renderServices(newState.isLoading(), newState.getServices());
      renderer.renderError(newState.getError());
      renderer.renderSnackbarMessage(newState.getSnackbarMessage());
      renderer.renderErrorView(newState.getErrorItem());
      return;
    }
    // The loading flag and service list feed one render call, so a change in either redraws both;
    // going from loading with no services to not loading with a list calls renderServices once
    // with false and that list.
    if (newState.isLoading() != oldState.isLoading() || !(newState.getServices() == null ? oldState.getServices() == null : newState.getServices().equals(oldState.getServices()))) {
      renderer.renderServices(newState.isLoading(), newState.getServices());
    }
    if (!(newState.getError() == null ? oldState.getError() == null : newState.getError().equals(oldState.getError()))) {
      renderer.renderError(newState.getError());
    }
    if (!(newState.getSnackbarMessage() == null ? oldState.getSnackbarMessage() == null : newState.getSnackbarMessage().equals(oldState.getSnackbarMessage()))) {
      renderer.renderSnackbarMessage(newState.getSnackbarMessage());
    }
    // errorItem is compared without a null check, so every state after the first must carry a
    // non-null errorItem.
    if (!newState.getErrorItem().equals(oldState.getErrorItem())) {
      renderer.renderErrorView(newState.getErrorItem());
    }
  }

  public static final class Builder {
    public Renderer renderer;

    @Nonnull
    public Builder target(@Nonnull Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public ViewStateDiffDispatcher build() {
      // build fails fast when target was never called, so a dispatcher never exists without a
      // renderer.
      if (renderer == null) {
        throw new IllegalStateException(
            "no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
