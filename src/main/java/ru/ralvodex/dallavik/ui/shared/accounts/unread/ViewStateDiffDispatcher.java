/*
 * Sends UnreadScreen.ViewState updates to a Renderer, calling only the render methods whose inputs
 * differ from the previous state. The LCE state and the three texts are checked separately, so a
 * text-only change never re-renders the list state. The nested Builder supplies the renderer and
 * refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.unread;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.base.domain.entities.LceStateGeneric;
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel;

public final class ViewStateDiffDispatcher implements DiffDispatcher<UnreadScreen.ViewState> {
  public final UnreadScreen.Renderer renderer;

  public ViewStateDiffDispatcher(UnreadScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull UnreadScreen.ViewState newModel,
      @Nullable UnreadScreen.ViewState oldModel) {
    // A null old model means there is nothing to diff against, so both the state and the texts are
    // rendered unconditionally.
    if (oldModel == null) {
      this.renderer.renderState(newModel.getState());
      this.renderer.renderTexts(newModel.getTitle(), newModel.getDescription(), newModel.getButton());
    } else {
      LceStateGeneric<List<InvitationModel>, String> newState = newModel.getState();
      LceStateGeneric<List<InvitationModel>, String> oldState = oldModel.getState();
      // The comparison is null-aware. null to null renders nothing, while null to a value, or any
      // two unequal states, calls renderState.
      if ((
          newState == null
              ? (oldState != null)
              : !newState.equals(oldState)
      )) {
        this.renderer.renderState(newModel.getState());
      }
      // Title, description and button are rendered together when any one of them differs. They are
      // dereferenced without null checks, so the new model's three texts must be non-null.
      if ((
          !newModel.getTitle().equals(oldModel.getTitle())
              || !newModel.getDescription().equals(oldModel.getDescription())
              || !newModel.getButton().equals(oldModel.getButton())
      )) {
        this.renderer.renderTexts(newModel.getTitle(), newModel.getDescription(), newModel.getButton());
      }
    }
  }

  public static final class Builder {
    public UnreadScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull UnreadScreen.Renderer target) {
      this.renderer = target;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Fails fast here so that a missing renderer shows up at build time instead of at the first
      // dispatch.
      if (this.renderer == null)
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      return new ViewStateDiffDispatcher(this.renderer);
    }
  }
}
