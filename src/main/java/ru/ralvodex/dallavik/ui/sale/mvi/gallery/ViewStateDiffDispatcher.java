package ru.ralvodex.dallavik.ui.sale.mvi.gallery;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Calls the renderer only for the parts of a ViewState that differ from the previous state. Pages
 * and error state are compared with equals; loading is compared by value.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<SaleGalleryScreen.ViewState> {

  public final SaleGalleryScreen.Renderer renderer;

  public ViewStateDiffDispatcher(SaleGalleryScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * Compares provided states and makes calls to the renderer to render new state.
   *
   * <p>This method implements the following logic:
   * <ul>
   * <li>if prevState is null (diffDispatcher has just started) all states are rendered</li>
   * <li>for all properties difference is checked before rendering</li>
   * </ul>
   */
  @Override public final void dispatch(@Nonnull SaleGalleryScreen.ViewState state, @SuppressWarnings("ConstantConditions") @Nullable SaleGalleryScreen.ViewState prevState) {
    // A null prevState marks the first dispatch. Every part is rendered so the view starts fully
    // in sync, in the order pages, error, loading.
    if (prevState == null) {
      renderer.renderPages(state.getPages());
      renderer.renderError(state.getErrorState());
      renderer.renderLoading(state.isLoading());
    } else {
      // getPages and getErrorState must not return null on the new state, or equals throws
      // NullPointerException.
      if (!state.getPages().equals(prevState.getPages())) {
        renderer.renderPages(state.getPages());
      }
      if (!state.getErrorState().equals(prevState.getErrorState())) {
        renderer.renderError(state.getErrorState());
      }
      if (state.isLoading() != prevState.isLoading()) {
        renderer.renderLoading(state.isLoading());
      }
    }
  }

  /**
   * Builder class for creating {@link ViewStateDiffDispatcher} instances.
   */
  public static final class Builder {
    public SaleGalleryScreen.Renderer renderer;

    /**
     * Accepts the renderer that will receive new ViewStates when dispatch is called.
     *
     * @param renderer instance implementing {@link SaleGalleryScreen.Renderer} interface
     *
     * @return This same {@link Builder} instance for further configuration
     */
    @Nonnull public final Builder target(@Nonnull SaleGalleryScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    /**
     * Creates new {@link ViewStateDiffDispatcher} instance with all builder-set parameters.
     *
     * @return {@link com.github.lorrovo.diffdispatcher.DiffDispatcher} instance ready to use
     *
     * @throws IllegalStateException if the renderer was not provided with {@link #target(SaleGalleryScreen.Renderer)}
     */
    @Nonnull public final ViewStateDiffDispatcher build() {
      // Fails at build time, so a dispatcher never exists without a renderer.
      if (renderer == null) throw new IllegalStateException(
          "no \"receiver\" specified, use \"target\" Builder's method to set it");

      return new ViewStateDiffDispatcher(renderer);
    }
  }

}
