/*
 * Pushes SetsScreen view states to a Renderer and calls each render method only when the fields it
 * draws differ from the previous state. With no previous state, everything is rendered. After
 * that, sales, collection and login status are compared as one group, so a change in any one of
 * them re-renders all three, while the favourite action is checked on its own. The Builder holds
 * the renderer, and target must be called before build.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SetsScreen.ViewState> {
  public final SetsScreen.Renderer renderer;

  public ViewStateDiffDispatcher(@Nonnull SetsScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull SetsScreen.ViewState newState, @Nullable SetsScreen.ViewState prevState) {
    if (prevState == null) {
      this.renderer.renderSales(newState.getSales(), newState.getCollection(), newState.isLogged());
      this.renderer.renderFavAction(newState.getFavAction());
    } else {
      /* sales && collection && isLogged */
      {
        // Example: only isLogged flips from false to true, so renderSales runs again with the
        // unchanged sales and collection plus the new flag.
        if (
                !areEqual(newState.getSales(), prevState.getSales()) ||
                !areEqual(newState.getCollection(), prevState.getCollection()) ||
                !areEqual(newState.isLogged(), prevState.isLogged())
        ) {
          this.renderer.renderSales(newState.getSales(), newState.getCollection(), newState.isLogged());
        }
      }
      /* favAction */
      {
        if (!areEqual(newState.getFavAction(), prevState.getFavAction())) {
          this.renderer.renderFavAction(newState.getFavAction());
        }
      }
    }
  }

  /**
   * Two nulls count as equal and null against non-null does not; otherwise the first value's
   * equals decides.
   */
  public static final boolean areEqual(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  public static final class Builder {
    public SetsScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      SetsScreen.Renderer renderer = this.renderer;
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final Builder target(@Nonnull SetsScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
