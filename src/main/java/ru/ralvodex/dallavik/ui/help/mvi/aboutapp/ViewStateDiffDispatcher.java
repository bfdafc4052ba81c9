/*
 * Pushes AboutAppScreen view states to a renderer. It calls only the render methods whose part of
 * the state differs from the previous state. The Builder collects the renderer and refuses to
 * build without one.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("ALL")
public final class ViewStateDiffDispatcher implements DiffDispatcher<AboutAppScreen.ViewState> {
  public final AboutAppScreen.Renderer renderer;

  public ViewStateDiffDispatcher(AboutAppScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull AboutAppScreen.ViewState current, @Nullable AboutAppScreen.ViewState previous) {
    AboutAppScreen.Renderer target = renderer;
    // A null previous means this is the first dispatch, so both parts are rendered unconditionally
    // and the comparisons are skipped.
    if (previous == null) {
      target.renderToolbar(current.getToolbarTitle());
      target.renderAboutApp(current.getAboutAppInfo());
      return;
    }
    // equals is called on the current value, so a null title or about-app info in current throws.
    // For example, the same title with new info calls only renderAboutApp.
    if (!(current.getToolbarTitle() .equals( previous.getToolbarTitle()))) {
      target.renderToolbar(current.getToolbarTitle());

    }
    if (!(current.getAboutAppInfo() .equals( previous.getAboutAppInfo()))) {
      target.renderAboutApp(current.getAboutAppInfo());

    }
  }

  public static final class Builder {
    public AboutAppScreen.Renderer renderer;

    public Builder() {
    }

    @Nonnull
    public final Builder target(@Nonnull AboutAppScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // target must be called before build, otherwise this throws.
      if ((this.renderer == null)) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(this.renderer);
    }
  }
}
