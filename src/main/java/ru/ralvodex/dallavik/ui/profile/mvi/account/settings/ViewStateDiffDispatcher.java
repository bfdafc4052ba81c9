/*
 * Turns AccountSettingsScreen.ViewState changes into Renderer calls, grouping fields into four
 * parts: account state, snack, toolbar and dialog. On the first dispatch it renders all four.
 * After that it compares each group against the previous state and calls the group's render method
 * only when one of its fields differs. The Builder collects the renderer through target and
 * refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AccountSettingsScreen.ViewState> {

    public final AccountSettingsScreen.Renderer renderer;

    public ViewStateDiffDispatcher(AccountSettingsScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override public final void dispatch(@Nonnull AccountSettingsScreen.ViewState newState, @Nullable AccountSettingsScreen.ViewState oldPartialState) {
        // A null previous state means nothing has been drawn yet. All four parts are rendered, in
        // the order account state, snack, toolbar, dialog.
        if (oldPartialState == null) {
            renderer.renderAccountState(newState.getAccountState(), newState.isSharingCheques(), newState.getNumberOfParticipants(), newState.getAddMembersText(), newState.getMainCard(), newState.getDeleteCard(), newState.getMembersText(), newState.getInvitationsText(), newState.getInviteText(), newState.getAccessOperationsText(), newState.getAboutText(), newState.getFamilyAccount());
            renderer.renderSnack(newState.getSnackError());
            renderer.renderToolbar(newState.getToolbarTitle());
            renderer.renderDialog(newState.getDialogTitle(), newState.getDialogDescription(), newState.getDialogButtonDelete(), newState.getDialogButtonNo());
        } else {
            // One differing field out of twelve re-renders the whole account block.
            // isSharingCheques and addMembersText are compared null-safely. numberOfParticipants
            // uses != instead of equals. The other fields call equals on the new value, so they
            // must be non-null in newState.
            if (!newState.getAccountState().equals(oldPartialState.getAccountState()) || ( newState.isSharingCheques() == null ? oldPartialState.isSharingCheques() != null : !newState.isSharingCheques().equals(oldPartialState.isSharingCheques())) || newState.getNumberOfParticipants() != oldPartialState.getNumberOfParticipants() || ( newState.getAddMembersText() == null ? oldPartialState.getAddMembersText() != null : !newState.getAddMembersText().equals(oldPartialState.getAddMembersText())) || !newState.getMainCard().equals(oldPartialState.getMainCard()) || !newState.getDeleteCard().equals(oldPartialState.getDeleteCard()) || !newState.getMembersText().equals(oldPartialState.getMembersText()) || !newState.getInvitationsText().equals(oldPartialState.getInvitationsText()) || !newState.getInviteText().equals(oldPartialState.getInviteText()) || !newState.getAccessOperationsText().equals(oldPartialState.getAccessOperationsText()) || !newState.getAboutText().equals(oldPartialState.getAboutText()) || !newState.getFamilyAccount().equals(oldPartialState.getFamilyAccount())) {
                renderer.renderAccountState(newState.getAccountState(), newState.isSharingCheques(), newState.getNumberOfParticipants(), newState.getAddMembersText(), newState.getMainCard(), newState.getDeleteCard(), newState.getMembersText(), newState.getInvitationsText(), newState.getInviteText(), newState.getAccessOperationsText(), newState.getAboutText(), newState.getFamilyAccount());
            }
            // The null-safe comparison also catches a change from an error to null. In that case
            // renderSnack is called with null.
            if (!( newState.getSnackError() == null ? oldPartialState.getSnackError() == null : newState.getSnackError().equals(oldPartialState.getSnackError()) )) {
                renderer.renderSnack(newState.getSnackError());
            }
            // Example: if only the toolbar title changes from "A" to "B", this block alone fires,
            // and renderToolbar("B") is the only renderer call.
            if (!newState.getToolbarTitle().equals(oldPartialState.getToolbarTitle())) {
                renderer.renderToolbar(newState.getToolbarTitle());
            }
            // The four dialog texts are re-rendered together when any one of them differs. Each
            // must be non-null in newState for equals to be called on it.
            if (!newState.getDialogTitle().equals(oldPartialState.getDialogTitle()) || !newState.getDialogDescription().equals(oldPartialState.getDialogDescription()) || !newState.getDialogButtonDelete().equals(oldPartialState.getDialogButtonDelete()) || !newState.getDialogButtonNo().equals(oldPartialState.getDialogButtonNo())) {
                renderer.renderDialog(newState.getDialogTitle(), newState.getDialogDescription(), newState.getDialogButtonDelete(), newState.getDialogButtonNo());
            }
        }
    }

    /**
     * Mutable holder: set the renderer with target, then call build.
     */
    public static final class Builder {
        public ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            final AccountSettingsScreen.Renderer renderer = this.renderer;

            // build throws IllegalStateException when target was never called or was given null.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }

        @Nonnull
        public final Builder target(@Nonnull ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
