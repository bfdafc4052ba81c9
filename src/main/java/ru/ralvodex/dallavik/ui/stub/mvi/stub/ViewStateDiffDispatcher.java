/*
 * Pushes StubScreen view states to a Renderer, calling renderLink on the first state and
 * afterwards only when the link differs from the previous state. The Builder is the checked way to
 * get an instance: target must be called before build.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.stub.mvi.stub.StubScreen.Renderer;
import ru.ralvodex.dallavik.ui.stub.mvi.stub.StubScreen.ViewState;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {
  public final Renderer renderer;

  public ViewStateDiffDispatcher(Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ViewState newModel, @Nullable ViewState previousModel) {
    // With no previous state the link is rendered unconditionally, even when it is null.
    if (previousModel == null) { // first time
      renderer.renderLink(newModel.getLink());
    } else { // has previous model
      String newLink = newModel.getLink();
      String oldLink = previousModel.getLink();
      // Null-aware inequality: null to null is no change, null to "a" or "a" to null is a change,
      // and otherwise String.equals decides. Equal text in distinct String objects therefore does
      // not re-render.
      boolean linkChanged = newLink == null ? oldLink != null : !newLink.equals(oldLink);
      if (linkChanged) {
        renderer.renderLink(newModel.getLink());
      }
    }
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
      // build fails fast when target was never called; calling the constructor directly skips this
      // check.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      } else {
        return new ViewStateDiffDispatcher(this.renderer);
      }
    }
  }
}
