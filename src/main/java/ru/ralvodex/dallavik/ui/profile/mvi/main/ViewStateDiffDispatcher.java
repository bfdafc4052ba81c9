/*
 * Pushes profile-screen view states to a renderer, calling only the render methods whose inputs
 * changed since the previous state. On the first dispatch, when there is no previous state, every
 * render method is called once. A Builder holds the renderer until build() is called, and refuses
 * to build without one.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen.ViewState> {
  /**
   * This is the single receiver of all render calls. It is fixed at construction and is never null
   * when the dispatcher is made through the Builder.
   */
  public final ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen.Renderer profileRenderer;

  public ViewStateDiffDispatcher(ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen.Renderer profileRenderer) {
    this.profileRenderer = profileRenderer;
  }

  @Override
  public final void dispatch(@Nonnull ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen.ViewState newState, @Nullable ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen.ViewState oldState) {
    final ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen.Renderer profileRenderer = this.profileRenderer;
    // A null oldState means nothing is drawn yet. All seven render methods run so the screen
    // starts in the full state of newState.
    if (oldState == null) {
      profileRenderer.renderBannersList(newState.getBanners());
      profileRenderer.renderThumbsList(newState.getThumbsList());
      profileRenderer.renderExitDialog(newState.isExitDialogVisible(), newState.getTextOnScreen());
      profileRenderer.renderSharedAccountStateChanges(newState.getSharedAccountState(), newState.getErrorMessage());
      profileRenderer.renderUrlSnackbar(newState.getSnackErrorMessage(), newState.getUrl());
      profileRenderer.renderToolbar(newState.getProfileTitle());
      profileRenderer.renderSettingsItems(newState.getSettingsItems(), newState.isCardAttached());
    } else {
      // These comparisons call equals on the new value. Banners, the thumbs list, the exit text,
      // the shared-account state, the error message, the profile title and the settings items must
      // therefore be non-null in newState.
      if (!newState.getBanners().equals(oldState.getBanners())) {
        profileRenderer.renderBannersList(newState.getBanners());
      }
      if (!newState.getThumbsList().equals(oldState.getThumbsList())) {
        profileRenderer.renderThumbsList(newState.getThumbsList());
      }
      // Paired inputs are re-rendered together. For example, if the dialog stays visible but its
      // text changes, renderExitDialog still receives both values.
      if (newState.isExitDialogVisible() != oldState.isExitDialogVisible() || !newState.getTextOnScreen().equals(oldState.getTextOnScreen())) {
        profileRenderer.renderExitDialog(newState.isExitDialogVisible(), newState.getTextOnScreen());
      }
      if (!newState.getSharedAccountState().equals(oldState.getSharedAccountState()) || !newState.getErrorMessage().equals(oldState.getErrorMessage())) {
        profileRenderer.renderSharedAccountStateChanges(newState.getSharedAccountState(), newState.getErrorMessage());
      }
      // The snackbar message and the url are the only null-tolerant fields here. Two nulls count
      // as equal, and a change in either value re-renders the snackbar with both.
      if (!(newState.getSnackErrorMessage() == null ? oldState.getSnackErrorMessage() == null : newState.getSnackErrorMessage().equals(oldState.getSnackErrorMessage())) || !(newState.getUrl() == null ? oldState.getUrl() == null : newState.getUrl().equals(oldState.getUrl()))) {
        profileRenderer.renderUrlSnackbar(newState.getSnackErrorMessage(), newState.getUrl());
      }
      if (!newState.getProfileTitle().equals(oldState.getProfileTitle())) {
        profileRenderer.renderToolbar(newState.getProfileTitle());
      }
      // Settings items are redrawn when the list differs by equals or when the card-attached flag
      // flips. The flag alone can trigger the redraw.
      if (!newState.getSettingsItems().equals(oldState.getSettingsItems()) || newState.isCardAttached() != oldState.isCardAttached()) {
        profileRenderer.renderSettingsItems(newState.getSettingsItems(), newState.isCardAttached());
      }
    }
  }

  /**
   * The renderer field is public and also set through target(). The Builder is mutable and is
   * meant to be used as target(...).build().
   */
  public static final class Builder {
    public ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen.Renderer profileRenderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Building before target() has set a renderer fails fast with IllegalStateException rather
      // than producing a dispatcher that would fail later inside dispatch.
      if (this.profileRenderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(profileRenderer);
    }

    @Nonnull
    public final Builder target(@Nonnull ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen.Renderer profileRenderer) {
      this.profileRenderer = profileRenderer;
      return this;
    }
  }
}
