/*
 * When a radio button is selected, sends the passed values as a draft for the given list state.
 * This happens only if its type is known, the view is not sent for commit, and the status request
 * is None. The new state is returned regardless.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import ru.ralvodex.dallavik.domain.wallet.StatusRequest

internal class RadioButtonSelectedCommand(
    private val presenter: UpReadPresenter,
    private val newState: ScreenAction?,
    private val viewState: UpReadScreen.ViewState,
    private val listState: UpReadScreen.ListState?,
    private val values: Map<Int, String>
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        // listState is passed in separately from viewState, so the type, id and version used here
        // need not match viewState.listState.
        if (
            listState?.type != null &&
            !viewState.formSendToCommit &&
            viewState.statusRequest == StatusRequest.None
        ) {
            presenter.upreadModel.sendDraftForm(
                listState.type,
                listState.formId,
                listState.version,
                values
            )
        }
        return newState
    }
}
