/*
 * When focus changes, saves the field values as a draft form. It does so only if the form type is
 * known, the form has not been sent for commit, and the status request is None. The prepared new
 * state is returned in every case.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import ru.ralvodex.dallavik.domain.wallet.StatusRequest

internal class FocusChangedCommand(
    private val presenter: UpReadPresenter,
    private val newState: ScreenAction?,
    private val state: UpReadScreen.ViewState,
    private val values: Map<Int, String>
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        if (
            state.listState?.type != null &&
            !state.formSendToCommit &&
            state.statusRequest == StatusRequest.None
        ) {
            // Only type is checked above, so formId and version may still be null when passed
            // here.
            presenter.upreadModel.sendDraftForm(
                state.listState.type,
                state.listState.formId,
                state.listState.version,
                values
            )
        }
        return newState
    }
}
