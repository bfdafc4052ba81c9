/*
 * Pushes onboarding view state into a renderer and calls only the render methods whose values
 * changed. The first dispatch, with no previous state, renders both the shop name and the bottom
 * description. Later dispatches compare each value with equals and re-render only the ones that
 * differ. The Builder needs a renderer through target before build.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

final public class ViewStateDiffDispatcher implements DiffDispatcher<SparGoOnboardingScreen.ViewState> {
  public final SparGoOnboardingScreen.Renderer renderer;

  public ViewStateDiffDispatcher(SparGoOnboardingScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  final public void dispatch(@Nonnull SparGoOnboardingScreen.ViewState currentState, @Nullable SparGoOnboardingScreen.ViewState prevState) {
    if (prevState == null) { // dispatch all initial elements
      renderer.renderShopName(currentState.getShopName());
      renderer.renderBottomDescription(currentState.getBottomDescriptionText());
    } else { // do in-depth analysis of changed items
      // equals is called on the current value, so both values must be non-null. For example, an
      // unchanged name with a new description renders only the description.
      if (!currentState.getShopName().equals(prevState.getShopName())) {
        renderer.renderShopName(currentState.getShopName());
      }
      if (!currentState.getBottomDescriptionText().equals(prevState.getBottomDescriptionText())) {
        renderer.renderBottomDescription(currentState.getBottomDescriptionText());
      }
    }
  }

  public static final class Builder {
    public SparGoOnboardingScreen.Renderer renderer;

    @Nonnull
    public ViewStateDiffDispatcher build() {
      if (renderer == null) {
        // Fails fast when target was never called, because dispatch cannot work without a
        // renderer.
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public Builder target(@Nonnull SparGoOnboardingScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }
  }
}
