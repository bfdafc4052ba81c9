/*
 * Pairs DefaultScreen view states with a Renderer. dispatch has no body, so states passed to it
 * cause no rendering calls. The Builder only checks that target was called before creating the
 * dispatcher that holds that renderer.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.DefaultScreen.Renderer;
import ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.DefaultScreen.ViewState;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {
  public final Renderer renderer;

  public ViewStateDiffDispatcher(Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * Both the first state and later ones pass through without effect; neither model is read.
   */
  @Override
  public final void dispatch(@Nonnull ViewState newModel, @Nullable ViewState previousModel) {
  }

  public static final class Builder {
    public Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Without a target, build throws IllegalStateException instead of creating a dispatcher with
      // a null renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      } else {
        return new ViewStateDiffDispatcher(this.renderer);
      }
    }
  }
}
