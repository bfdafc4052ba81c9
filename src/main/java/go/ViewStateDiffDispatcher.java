/*
 * Pushes a payment result view state to a renderer, calling only the render methods whose field
 * changed since the previous state. On the first dispatch, when there is no previous state, every
 * field is rendered. A Builder collects the renderer and refuses to build without one.
 */
package go;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<GoPaymentResultScreen.ViewState> {
  public final GoPaymentResultScreen.Renderer renderer;

  public ViewStateDiffDispatcher(GoPaymentResultScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public void dispatch(@Nonnull final GoPaymentResultScreen.ViewState viewState,
      @Nullable final GoPaymentResultScreen.ViewState previousViewState) {
    // A null previous state means nothing is on screen yet, so all seven fields are drawn in this
    // order.
    if (previousViewState == null) {
      renderer.renderTotal(viewState.getTotal());
      renderer.renderOperation(viewState.getOperation());
      renderer.renderType(viewState.getType());
      renderer.renderTitle(viewState.getTitle());
      renderer.renderDescription(viewState.getDescription());
      renderer.renderFirstButtonTitle(viewState.getFirstButtonTitle());
      renderer.renderSecondButtonTitle(viewState.getSecondButtonTitle());
    } else {
      // Fields that may be null go through areEqual, so a change from null to a value, or the
      // reverse, still triggers a render.
      if (!areEqual(viewState.getTotal(), previousViewState.getTotal())) {
        renderer.renderTotal(viewState.getTotal());
      }
      if (!areEqual(viewState.getOperation(), previousViewState.getOperation())) {
        renderer.renderOperation(viewState.getOperation());
      }
      // Type is compared with equals directly, so a null type in the new state would throw here.
      if (!viewState.getType().equals(previousViewState.getType())) {
        renderer.renderType(viewState.getType());
      }
      if (!areEqual(viewState.getTitle(), previousViewState.getTitle())) {
        renderer.renderTitle(viewState.getTitle());
      }
      if (!areEqual(viewState.getDescription(), previousViewState.getDescription())) {
        renderer.renderDescription(viewState.getDescription());
      }
      if (!viewState.getFirstButtonTitle().equals(previousViewState.getFirstButtonTitle())) {
        renderer.renderFirstButtonTitle(viewState.getFirstButtonTitle());
      }
      if (!areEqual(viewState.getSecondButtonTitle(), previousViewState.getSecondButtonTitle())) {
        renderer.renderSecondButtonTitle(viewState.getSecondButtonTitle());
      }
    }
  }

  /**
   * This is a null-safe string comparison: (null, null) gives true, (null, "a") gives false, and
   * ("a", "a") gives true.
   */
  public static boolean areEqual(final String object1, final String object2) {
    return object1 == null ? object2 == null : object1.equals(object2);
  }

  public static final class Builder {
    public GoPaymentResultScreen.Renderer renderer;

    @Nonnull
    public Builder target(@Nonnull final GoPaymentResultScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public ViewStateDiffDispatcher build() {
      // Fails fast when target was never called, instead of returning a dispatcher that would fail
      // on its first render call.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
