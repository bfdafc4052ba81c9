package ru.ralvodex.dallavik.ui.shops.mvi.filter;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Calls only the renderer methods whose view-state fields changed since the previous state.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ShopsFilterScreen.ViewState> {
  public final ShopsFilterScreen.Renderer renderer;

  public ViewStateDiffDispatcher(ShopsFilterScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ShopsFilterScreen.ViewState model, @Nullable ShopsFilterScreen.ViewState oldModel) {
    // With no previous state, such as on the first emission, the texts are rendered.
    if (oldModel == null || !model.getToolbarTitle().equals(oldModel.getToolbarTitle()) || !model.getButton().equals(oldModel.getButton())) {
      renderer.renderTexts(model.getToolbarTitle(), model.getButton());
    }
  }

  public static final class Builder {
    public ShopsFilterScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull ShopsFilterScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
