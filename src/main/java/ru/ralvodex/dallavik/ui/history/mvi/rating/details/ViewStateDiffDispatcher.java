/*
 * Turns each new ProductRatingDetailsScreen.ViewState into Renderer calls, given the previous
 * state to compare against. The first state (no old state) draws every part; later states redraw
 * only the parts whose values differ, so the renderer never repaints unchanged loading, error,
 * cheque, snackbar, dialog or error-item output. A Builder supplies the renderer and refuses to
 * build without one.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.Renderer;
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsScreen.ViewState;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {

  /**
   * Receives every render call; it is fixed at construction and is never null when the instance
   * comes from the Builder.
   */
  public final Renderer renderer;

  public ViewStateDiffDispatcher(Renderer renderer) {
    this.renderer = renderer;
  }

  @Override public final void dispatch(@Nonnull ViewState newState, @Nullable ViewState oldState) {
    Renderer renderer = this.renderer;
    // With no previous state there is nothing to compare against, so all six parts are pushed once
    // to initialise the screen.
    if (oldState == null) {
      renderer.renderIsLoading(newState.isLoading());
      renderer.renderError(newState.getError());
      renderer.renderChequeInfo(newState.getChequeInfo());
      renderer.renderTextSnackbar(newState.getTextSnackbar());
      renderer.renderDialogBottom(newState.getDialogBottom(), newState.getDialogTitle(), newState.getDialogMyEvaluationText());
      renderer.renderErrorView(newState.getErrorItem());
      return;
    }
    if (newState.isLoading() != oldState.isLoading()) {
      renderer.renderIsLoading(newState.isLoading());
    }
    if (!areEqual(newState.getError(), oldState.getError())) {
      renderer.renderError(newState.getError());
    }
    if (!areEqual(newState.getChequeInfo(), oldState.getChequeInfo())) {
      renderer.renderChequeInfo(newState.getChequeInfo());
    }
    if (!areEqual(newState.getTextSnackbar(), oldState.getTextSnackbar())) {
      renderer.renderTextSnackbar(newState.getTextSnackbar());
    }
    // Dialog bottom, title and evaluation text are drawn by one renderer call, so a change in any
    // one of the three re-renders all of them. Title and text are compared with equals directly,
    // so the new state must return non-null for both.
    if (!areEqual(newState.getDialogBottom(), oldState.getDialogBottom()) || !newState.getDialogTitle().equals(oldState.getDialogTitle()) || !newState.getDialogMyEvaluationText().equals(oldState.getDialogMyEvaluationText())) {
      renderer.renderDialogBottom(newState.getDialogBottom(), newState.getDialogTitle(), newState.getDialogMyEvaluationText());
    }
    // The error item is likewise compared with equals on the new value, so getErrorItem must not
    // return null here.
    if (!newState.getErrorItem().equals(oldState.getErrorItem())) {
      renderer.renderErrorView(newState.getErrorItem());
    }
  }

  /**
   * Null-tolerant equality: two nulls count as equal, and null against a non-null value counts as
   * changed.
   */
  public static final boolean areEqual(Object one, Object another) {
    return one == null ? another == null : one.equals(another);
  }

  public static final class Builder {
    public Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull Renderer target) {
      this.renderer = target;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // target must be called before build; otherwise build throws IllegalStateException instead
      // of creating a dispatcher with no renderer.
      if (this.renderer == null) throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      return new ViewStateDiffDispatcher(this.renderer);
    }
  }
}
