/*
 * Forwards each GoOrderHistoryScreen.ViewState to a Renderer, calling only the render methods
 * whose inputs differ from the previous state. The Builder holds the renderer given to target, and
 * build wraps it in a dispatcher. Boolean fields are compared with != and object fields with the
 * null-tolerant areEqual, except the error item.
 */
package go.order;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<GoOrderHistoryScreen.ViewState> {
  @SuppressWarnings("ALL")
  public static final class Builder {
    public GoOrderHistoryScreen.Renderer renderer;

    @SuppressWarnings("ALL")
    @Nonnull
    public final Builder target(@Nonnull GoOrderHistoryScreen.Renderer target) {
      this.renderer = target;
      return this;
    }

    @SuppressWarnings("ALL")
    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Calling build before target fails here instead of producing a dispatcher with no renderer.
      if (renderer == null) throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it"); 
      return new ViewStateDiffDispatcher(renderer);
    }
  }

  public final GoOrderHistoryScreen.Renderer renderer;

  public ViewStateDiffDispatcher(GoOrderHistoryScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @SuppressWarnings("ALL")
  @Override
  public final void dispatch(@Nonnull GoOrderHistoryScreen.ViewState state, @Nullable GoOrderHistoryScreen.ViewState previousState) {
    GoOrderHistoryScreen.Renderer renderer=this.renderer;
    // A null previous state means a first render, so all seven render methods run unconditionally,
    // in this order.
    if (previousState == null) {
      renderer.renderIsActive(state.isActive());
      renderer.renderContent(state.isLoading(), state.getContent(), state.getPageState());
      renderer.renderEmpty(state.getEmptyState());
      renderer.renderError(state.isError());
      renderer.renderPageLoaded(state.isPageLoaded());
      renderer.renderReset(state.getResetPagination());
      renderer.renderErrorView(state.getErrorItem());
    } else {
      if (state.isActive() != previousState.isActive())  {
        renderer.renderIsActive(state.isActive());
      }
      // Loading, content and page state share one render call, so a change in any one of them
      // re-sends all three; for example, if only isLoading goes from true to false, renderContent
      // still receives the unchanged content and page state.
      if (state.isLoading() != previousState.isLoading() || !areEqual(state.getContent(), previousState.getContent()) || !areEqual(state.getPageState(), previousState.getPageState())) {
        renderer.renderContent(state.isLoading(), state.getContent(), state.getPageState());
      }
      if (!areEqual(state.getEmptyState(), previousState.getEmptyState())) {
        renderer.renderEmpty(state.getEmptyState());
      }
      if (state.isError() != previousState.isError())  {
        renderer.renderError(state.isError());
      }
      if (state.isPageLoaded() != previousState.isPageLoaded())  {
        renderer.renderPageLoaded(state.isPageLoaded());
      }
      if (!areEqual(state.getResetPagination(), previousState.getResetPagination())) {
        renderer.renderReset(state.getResetPagination());
      }
      // The error item is compared by calling equals on the current value directly, so the current
      // state's error item must be non-null here.
      if (!state.getErrorItem().equals(previousState.getErrorItem())) {
        renderer.renderErrorView(state.getErrorItem());
      }
    }
  }

  /**
   * Two nulls count as equal and a null against a non-null as unequal; for example, areEqual(null,
   * x) is true only when x is null.
   */
  public static final boolean areEqual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
