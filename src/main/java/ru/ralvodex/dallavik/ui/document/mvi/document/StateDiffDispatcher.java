/*
 * Pushes a DocumentWalletScreen.State to its Renderer, calling only the render methods whose part
 * of the state differs from the previous state. A Builder supplies the renderer, and dispatch is
 * then called with each new state together with the one before it, or with null as the old state
 * the first time.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.utils.SingleEvent;

public final class StateDiffDispatcher implements DiffDispatcher<DocumentWalletScreen.State> {
  public final DocumentWalletScreen.Renderer renderer;

  public StateDiffDispatcher(final DocumentWalletScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull DocumentWalletScreen.State newValue,
      @Nullable DocumentWalletScreen.State oldValue) {
    final DocumentWalletScreen.Renderer renderer = this.renderer;
    // With no previous state every part is rendered once, so the view starts fully in sync with
    // the state.
    if (oldValue == null) {
      renderer.renderStartUrl(newValue.getUrl());
      renderer.renderError(newValue.isError(), newValue.getError());
      renderer.renderContent(newValue.isContent());
      renderer.renderLoading(newValue.isLoading());
      renderer.renderPermissionState(newValue.getPermissionState());
      renderer.renderAgreeButtonVisible(newValue.isAgreeButtonVisible());
      renderer.renderIntent(newValue.getIntent());
    } else {
      // Null-safe URL check: a change from a non-null URL to null still renders, passing null,
      // while null to null renders nothing.
      String newUrl = newValue.getUrl();
      if (newUrl == null) {
        if (oldValue.getUrl() != null) {
          renderer.renderStartUrl(newValue.getUrl());
        }
      } else if (!newUrl.equals(oldValue.getUrl())) {
        renderer.renderStartUrl(newValue.getUrl());
      }

      // The error flag and the error value are rendered together, so a change to either one
      // re-renders both.
      if (newValue.isError() != oldValue.isError() || !newValue.getError().equals(oldValue.getError())) {
        renderer.renderError(newValue.isError(), newValue.getError());
      }

      if (newValue.isContent() != oldValue.isContent()) {
        renderer.renderContent(newValue.isContent());
      }

      if (newValue.isLoading() != oldValue.isLoading()) {
        renderer.renderLoading(newValue.isLoading());
      }

      if (!newValue.getPermissionState().equals(oldValue.getPermissionState())) {
        renderer.renderPermissionState(newValue.getPermissionState());
      }

      if (newValue.isAgreeButtonVisible() != oldValue.isAgreeButtonVisible()) {
        renderer.renderAgreeButtonVisible(newValue.isAgreeButtonVisible());
      }

      // Intents are compared with equals like the other parts, so an equal SingleEvent that was
      // already rendered is not delivered a second time; a change to null renders null.
      SingleEvent<DocumentWalletScreen.SystemIntent> newIntent = newValue.getIntent();
      SingleEvent<DocumentWalletScreen.SystemIntent> oldIntent = oldValue.getIntent();
      if (newIntent == null) {
        if (oldIntent != null) {
          renderer.renderIntent(newValue.getIntent());
        }
      } else if (!newIntent.equals(oldIntent)) {
        renderer.renderIntent(newValue.getIntent());
      }

    }
  }

  public static final class Builder {
    public DocumentWalletScreen.Renderer renderer;

    @Nonnull
    public final StateDiffDispatcher build() {
      DocumentWalletScreen.Renderer target = this.renderer;
      // build fails until target has been called with a renderer.
      if (target == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      } else {
        return new StateDiffDispatcher(target);
      }
    }

    @Nonnull
    public final Builder target(@Nonnull DocumentWalletScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
