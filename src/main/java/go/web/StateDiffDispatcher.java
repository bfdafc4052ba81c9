package go.web;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Pushes the shop info state to its renderer, calling each render method only for the fields that
 * changed since the previous state. With no previous state every field is rendered once.
 */
public final class StateDiffDispatcher implements DiffDispatcher<ShopInfoScreen.State> {
  public final ShopInfoScreen.Renderer renderer;

  public StateDiffDispatcher(ShopInfoScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public void dispatch(@Nonnull final ShopInfoScreen.State state,
      @Nullable final ShopInfoScreen.State previousState) {
    if (previousState == null) {
      renderer.renderStartUrl(state.getUrl());
      renderer.isLoading(state.isLoading());
      renderer.renderError(state.isError(), state.getError());
      renderer.renderSystemIntent(state.getIntent());
      renderer.renderErrorView(state.getErrorItem());
      return;
    }
    if (!Objects.equals(state.getUrl(), previousState.getUrl())) {
      renderer.renderStartUrl(state.getUrl());
    }
    if (state.isLoading() != previousState.isLoading()) {
      renderer.isLoading(state.isLoading());
    }
    // Both error fields go to one call, so the renderer always sees a flag with its message.
    if (state.isError() != previousState.isError()
        || !Objects.equals(state.getError(), previousState.getError())) {
      renderer.renderError(state.isError(), state.getError());
    }
    if (!Objects.equals(state.getIntent(), previousState.getIntent())) {
      renderer.renderSystemIntent(state.getIntent());
    }
    if (!Objects.equals(state.getErrorItem(), previousState.getErrorItem())) {
      renderer.renderErrorView(state.getErrorItem());
    }
  }

  public static final class Builder {
    public ShopInfoScreen.Renderer renderer;

    @Nonnull
    public Builder target(@Nonnull final ShopInfoScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public StateDiffDispatcher build() {
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new StateDiffDispatcher(renderer);
    }
  }
}
