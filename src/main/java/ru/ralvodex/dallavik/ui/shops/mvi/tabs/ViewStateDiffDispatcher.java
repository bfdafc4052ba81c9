/*
 * Forwards MapTabsScreen view states to a Renderer, calling only the render methods whose inputs
 * changed since the previous state. The renderer is set once, directly or through the Builder, and
 * dispatch is then called with each new state alongside the one before it.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<MapTabsScreen.ViewState> {
  public final MapTabsScreen.Renderer renderer;

  public ViewStateDiffDispatcher(MapTabsScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull MapTabsScreen.ViewState model, @Nullable MapTabsScreen.ViewState oldModel) {
    // A null previous state means nothing has been drawn yet, so the tab and all texts are
    // rendered unconditionally.
    if (oldModel == null) {
      renderer.renderCurrentTab(model.getCurrentTabIndex());
      renderer.renderTexts(model.getTitle(), model.getTabMap(), model.getTabList());
    } else {
      if (model.getCurrentTabIndex() != oldModel.getCurrentTabIndex()) {
        renderer.renderCurrentTab(model.getCurrentTabIndex());
      }
      // Title, tab map and tab list are compared with equals and redrawn together, so a change in
      // any one of them re-renders all three.
      if (!model.getTitle().equals(oldModel.getTitle()) || !model.getTabMap().equals(oldModel.getTabMap()) || !model.getTabList().equals(oldModel.getTabList())) {
        renderer.renderTexts(model.getTitle(), model.getTabMap(), model.getTabList());
      }
    }
  }

  public static final class Builder {
    public MapTabsScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull MapTabsScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Fails fast when target was never called, rather than building a dispatcher with no
      // renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
