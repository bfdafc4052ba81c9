/*
 * Pushes a new card-screen ViewState to a Renderer, calling only the render methods whose fields
 * changed since the previous state. The first state, with no previous one, renders every field.
 * Later states compare each field with its previous value and skip equal ones. Nullable fields are
 * compared through valuesEqual, two primitive flags with !=, and four fields with equals called
 * directly on the new value. A Builder can supply the renderer, and build refuses to run without
 * one.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<CardScreen.ViewState> {

  public final CardScreen.Renderer renderer;

  /**
   * Collects the renderer before construction; target must be called before build.
   */
  public static final class Builder {

    public CardScreen.Renderer renderer;

    /**
     * Initializes target receiver for the dispatcher. All calls will be forwarded to it.
     *
     * @param renderer a receiver object
     * @return this builder, for chaining calls
     */
    @Nonnull
    public final Builder target(@Nonnull CardScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    /**
     * Creates an instance of {@link ViewStateDiffDispatcher} with parameters specified in this builder.
     * @return the new {@link ViewStateDiffDispatcher} instance
     * @throws IllegalStateException if no 'receiver' was specified
     */
    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Reads the field once into a local so the null check and the constructor see the same
      // value.
      CardScreen.Renderer renderer = this.renderer;
      if (renderer == null) {
        throw new IllegalStateException(
            "no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(
          renderer
      );
    }
  }

  public ViewStateDiffDispatcher(CardScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull CardScreen.ViewState state, @Nullable CardScreen.ViewState previousState) {
    CardScreen.Renderer renderer = this.renderer;
    // A null previous state means this is the first dispatch, so each of the eleven render methods
    // runs once in the fixed order below, even for null or default values.
    if (previousState == null) {

      renderer.renderUnreadNotifications(state.getUnreadNotfications());

      renderer.renderSnack(state.getSnackErrorMessage());

      renderer.renderUrl(state.getUrl());

      renderer.renderEReceiptBackdrop(state.isEReceiptBackdropVisible());

      renderer.renderList(state.getListState());

      renderer.renderRestorePinDialog(state.getRestorePinDialogState());

      renderer.renderNeedUpdateDialogState(state.getNeedUpdateDialogState());

      renderer.renderToolbar(state.getToolbar());

      renderer.renderWebView(state.getWebViewLink());

      renderer.renderExternalLink(state.getExternalLink());

      renderer.renderShareData(state.getShareData());

    } else {

      // Compared with != rather than equals, like the backdrop flag below.
      if (state.getUnreadNotfications() != previousState.getUnreadNotfications()) {
        renderer.renderUnreadNotifications(state.getUnreadNotfications());
      }

      // Example: if only the list state differs between two states, every check except the list
      // one finds equal values, and renderList is the single call made.
      if (!valuesEqual(state.getSnackErrorMessage(), previousState.getSnackErrorMessage())) {
        renderer.renderSnack(state.getSnackErrorMessage());
      }

      if (!valuesEqual(state.getUrl(), previousState.getUrl())) {
        renderer.renderUrl(state.getUrl());
      }

      if (state.isEReceiptBackdropVisible() != previousState.isEReceiptBackdropVisible()) {
        renderer.renderEReceiptBackdrop(state.isEReceiptBackdropVisible());
      }

      if (!valuesEqual(state.getListState(), previousState.getListState())) {
        renderer.renderList(state.getListState());
      }

      if (!valuesEqual(state.getRestorePinDialogState(), previousState.getRestorePinDialogState())) {
        renderer.renderRestorePinDialog(state.getRestorePinDialogState());
      }

      if (!valuesEqual(state.getNeedUpdateDialogState(), previousState.getNeedUpdateDialogState())) {
        renderer.renderNeedUpdateDialogState(state.getNeedUpdateDialogState());
      }

      // Toolbar, web view link, external link and share data are compared by calling equals on the
      // new state's value, so those four getters must return non-null here, unlike the fields
      // routed through valuesEqual.
      if (!state.getToolbar().equals(previousState.getToolbar())) {
        renderer.renderToolbar(state.getToolbar());
      }

      if (!state.getWebViewLink().equals(previousState.getWebViewLink())) {
        renderer.renderWebView(state.getWebViewLink());
      }

      if (!state.getExternalLink().equals(previousState.getExternalLink())) {
        renderer.renderExternalLink(state.getExternalLink());
      }

      if (!state.getShareData().equals(previousState.getShareData())) {
        renderer.renderShareData(state.getShareData());
      }
    }
  }

  /**
   * Null-safe equality: two nulls count as equal, one null as different, otherwise the first
   * value's equals decides.
   */
  public static final boolean valuesEqual(Object o1, Object o2) {
    return o1 == null ? o2 == null : o1.equals(o2);
  }
}
