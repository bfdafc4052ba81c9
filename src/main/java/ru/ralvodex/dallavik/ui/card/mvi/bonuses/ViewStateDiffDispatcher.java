package ru.ralvodex.dallavik.ui.card.mvi.bonuses;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.utils.Oneshot;

/**
 * Calls only the renderer methods whose view-state fields differ from the previous state. Grouped
 * fields are re-rendered together when any one of them changes.
 */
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
    // The first state has nothing to compare against, so every renderer is called once.
    if (oldState == null) {
      renderer.renderBonuses((newState).getBonusesAmount());
      renderer.renderMainButtonActive((newState).isMainButtonActive());
      renderer.renderBonusesTransfers((newState).getTransfers());
      renderer.renderLoading((newState).isLoading());
      renderer.renderError((newState).getError());
      renderer.renderSuccess((newState).getSuccess());
      renderer.renderPickContact((newState).getPickContact());
      renderer.renderTransferPlaceholder((newState).isTransfersPlaceholderVisible());
      // The dialog always receives its visibility, step stack, both tabs and the resend text in a
      // single call.
      this.renderer.renderBonusesTransferDialog((newState).isTransferBonusesDialogVisible(), (newState).getTransferBonusesDialogStack(), (newState).getTab1(), (newState).getTab2(), (newState).getResendSmsText());
      renderer.renderTexts((newState).getTitle(), (newState).getBonusText(), (newState).getHistoryText(), (newState).getButtonChangeText());
    } else {
      // Float.compare differs from != for two edge values. NaN to NaN counts as unchanged, so
      // nothing is re-rendered. 0.0f to -0.0f counts as changed, so renderBonuses is called.
      if (!(Float.compare((newState).getBonusesAmount(), (oldState).getBonusesAmount()) == 0)) {
        renderer.renderBonuses((newState).getBonusesAmount());
      }
      if ((newState).isMainButtonActive() != (oldState).isMainButtonActive()) {
        renderer.renderMainButtonActive((newState).isMainButtonActive());
      }
      if (!(newState).getTransfers().equals((oldState).getTransfers())) {
        renderer.renderBonusesTransfers((newState).getTransfers());
      }
      if ((newState).isLoading() != (oldState).isLoading()) {
        renderer.renderLoading((newState).isLoading());
      }
      // Error and success may be null and are compared null-safely. They re-render only when
      // equals reports a difference.
      final Oneshot<String> newError = (newState).getError();
      final Oneshot<String> oldError = (oldState).getError();
      if (!(newError == null ? oldError == null : newError.equals(oldError))) {
        renderer.renderError((newState).getError());
      }
      final Oneshot<String> newSuccess = (newState).getSuccess();
      final Oneshot<String> oldSuccess = (oldState).getSuccess();
      if (!(newSuccess == null ? oldSuccess == null : newSuccess.equals(oldSuccess))) {
        renderer.renderSuccess((newState).getSuccess());
      }
      if ((newState).getPickContact() != (oldState).getPickContact()) {
        renderer.renderPickContact((newState).getPickContact());
      }
      if ((newState).isTransfersPlaceholderVisible() != (oldState).isTransfersPlaceholderVisible()) {
        renderer.renderTransferPlaceholder((newState).isTransfersPlaceholderVisible());
      }
      // A change in dialog visibility re-renders the whole dialog, whatever happened to its other
      // inputs.
      if (!((newState).isTransferBonusesDialogVisible() == (oldState).isTransferBonusesDialogVisible())) {
        this.renderer.renderBonusesTransferDialog((newState).isTransferBonusesDialogVisible(), (newState).getTransferBonusesDialogStack(), (newState).getTab1(), (newState).getTab2(), (newState).getResendSmsText());
      }
      else {
        // When visibility is unchanged, the dialog re-renders if the step stack, either tab or the
        // resend text changed. The stack may be null, but the tabs and resend text must be
        // non-null.
        final List<Step> newVal00 = (newState).getTransferBonusesDialogStack();
        final List<Step> oldVal00 = (oldState).getTransferBonusesDialogStack();
        if (!(newVal00 == null ? oldVal00 == null : newVal00.equals(oldVal00))
        || !(newState).getTab1().equals((oldState).getTab1())
        || !(newState).getTab2().equals((oldState).getTab2())
        || !(newState).getResendSmsText().equals((oldState).getResendSmsText())
        ) {
          this.renderer.renderBonusesTransferDialog((newState).isTransferBonusesDialogVisible(), (newState).getTransferBonusesDialogStack(), (newState).getTab1(), (newState).getTab2(), (newState).getResendSmsText());
        }
      }
      // The four texts are grouped, so a change in any one of them re-renders all four.
      if (!(newState).getTitle().equals((oldState).getTitle())
      || !(newState).getBonusText().equals((oldState).getBonusText())
      || !(newState).getHistoryText().equals((oldState).getHistoryText())
      || !(newState).getButtonChangeText().equals((oldState).getButtonChangeText())
      ) {
        renderer.renderTexts((newState).getTitle(), (newState).getBonusText(), (newState).getHistoryText(), (newState).getButtonChangeText());
      }
    }
  }
}
