/*
 * Pushes BonusesTransferScreen view states to a Renderer and skips render calls whose inputs did
 * not change; the Builder requires a renderer before build. The first dispatch renders all ten
 * groups, and later ones compare field by field. Two calls take several fields at once: the
 * transfer dialog gets the showing flag, the step stack and three FAQ values, and renderTexts gets
 * four texts. A change in any one member of such a group redraws it with all current values.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.utils.Oneshot;

public final class ViewStateDiffDispatcher implements DiffDispatcher<BonusesTransferScreen.ViewState> {
  public static final class Builder {
    public BonusesTransferScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull BonusesTransferScreen.Renderer renderer) {
    	this.renderer = renderer;
    	return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
    	BonusesTransferScreen.Renderer renderer = this.renderer;
    	// The constructor accepts any renderer, so this is the only check that target was called.
    	if (renderer == null) {
      		throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
    	}
    	return new ViewStateDiffDispatcher(renderer);
    }
  }

  public ViewStateDiffDispatcher(BonusesTransferScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  public final BonusesTransferScreen.Renderer renderer;

  @Override
  public final void dispatch(@Nonnull BonusesTransferScreen.ViewState newState, @Nullable BonusesTransferScreen.ViewState oldState) {
    // With no previous state everything is rendered once, including the dialog with its current
    // showing flag and contents.
    if (oldState == null) {
      renderer.renderBonuses((newState).getAmount());
      renderer.renderMainButtonActive((newState).getCardIsEnabled());
      renderer.renderBonusesTransfers((newState).getBonusesTransfers());
      renderer.renderLoading((newState).isLoading());
      renderer.renderError((newState).getSnack());
      renderer.renderSuccess((newState).getInfoSnack());
      renderer.renderPickContact((newState).getOpenContacts());
      renderer.renderTransferPlaceholder((newState).isTransfersEmpty());
      this.renderer.renderBonusesTransferDialog((newState).getDialogIsShowing(), (newState).getTransferBonusesDialogStack(), (newState).getFaqPhone(), (newState).getFaqCard(), (newState).getFaqRetry());
      renderer.renderTexts((newState).getEditTitle(), (newState).getEditBonus(), (newState).getBonusesHistory(), (newState).getEditButtonText());
    } else {
      // Float.compare is used instead of !=, so two NaN amounts count as equal while 0.0 versus
      // -0.0 counts as a change: Float.compare(0.0f, -0.0f) is 1 and triggers renderBonuses.
      if (!(Float.compare((newState).getAmount(), (oldState).getAmount()) == 0)) {
        renderer.renderBonuses((newState).getAmount());
      }
      if ((newState).getCardIsEnabled() != (oldState).getCardIsEnabled()) {
        renderer.renderMainButtonActive((newState).getCardIsEnabled());
      }
      if (!(newState).getBonusesTransfers().equals((oldState).getBonusesTransfers())) {
        renderer.renderBonusesTransfers((newState).getBonusesTransfers());
      }
      if ((newState).isLoading() != (oldState).isLoading()) {
        renderer.renderLoading((newState).isLoading());
      }
      // The snack values are compared null-safely with equals, so going from a value to null still
      // calls renderError, passing null.
      final Oneshot<String> newError = (newState).getSnack();
      final Oneshot<String> oldError = (oldState).getSnack();
      if (!(newError == null ? oldError == null : newError.equals(oldError))) {
        renderer.renderError((newState).getSnack());
      }
      final Oneshot<String> newSuccess = (newState).getInfoSnack();
      final Oneshot<String> oldSuccess = (oldState).getInfoSnack();
      if (!(newSuccess == null ? oldSuccess == null : newSuccess.equals(oldSuccess))) {
        renderer.renderSuccess((newState).getInfoSnack());
      }
      if ((newState).getOpenContacts() != (oldState).getOpenContacts()) {
        renderer.renderPickContact((newState).getOpenContacts());
      }
      if ((newState).isTransfersEmpty() != (oldState).isTransfersEmpty()) {
        renderer.renderTransferPlaceholder((newState).isTransfersEmpty());
      }
      // A visibility change redraws the dialog with every current argument, so the stack and FAQ
      // checks in the else branch are needed only while visibility stays the same; staying shown
      // while a step is pushed onto the stack, for example, gives one redraw.
      if (!((newState).getDialogIsShowing() == (oldState).getDialogIsShowing())) {
        this.renderer.renderBonusesTransferDialog((newState).getDialogIsShowing(), (newState).getTransferBonusesDialogStack(), (newState).getFaqPhone(), (newState).getFaqCard(), (newState).getFaqRetry());
      }
      else {
        final List<Step> newVal00 = (newState).getTransferBonusesDialogStack();
        final List<Step> oldVal00 = (oldState).getTransferBonusesDialogStack();
        // Only the stack is compared null-safely; the three FAQ getters have equals called on the
        // new value, so they must return non-null here.
        if (!(newVal00 == null ? oldVal00 == null : newVal00.equals(oldVal00))
        || !(newState).getFaqPhone().equals((oldState).getFaqPhone())
        || !(newState).getFaqCard().equals((oldState).getFaqCard())
        || !(newState).getFaqRetry().equals((oldState).getFaqRetry())
        ) {
          this.renderer.renderBonusesTransferDialog((newState).getDialogIsShowing(), (newState).getTransferBonusesDialogStack(), (newState).getFaqPhone(), (newState).getFaqCard(), (newState).getFaqRetry());
        }
      }
      // If any one of the four texts differs, all four are rendered together; equals is called on
      // each new text, so each must be non-null.
      if (!(newState).getEditTitle().equals((oldState).getEditTitle())
      || !(newState).getEditBonus().equals((oldState).getEditBonus())
      || !(newState).getBonusesHistory().equals((oldState).getBonusesHistory())
      || !(newState).getEditButtonText().equals((oldState).getEditButtonText())
      ) {
        renderer.renderTexts((newState).getEditTitle(), (newState).getEditBonus(), (newState).getBonusesHistory(), (newState).getEditButtonText());
      }
    }
  }
}
