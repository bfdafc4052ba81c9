/*
 * Handles the next button. If the form type is known and the form has no id yet, it first fetches
 * a request id and version for the current values. If the form already has an id, it commits those
 * values instead. Without a type nothing is sent, and the new state is returned in all cases.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread


internal class NextButtonClickedCommand(
    private val presenter: UpReadPresenter,
    private val newState: ScreenAction?,
    private val state: UpReadScreen.ViewState
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        if (
            state.listState?.type != null
        ) {
            // For example, a form with type set and a null formId goes to getRequestIdAndVersion.
            // Once a formId exists, the same click calls sendCommitForm.
            if (state.listState.formId == null) {
                val type = state.listState.type
                val values = state.values
                presenter.upreadModel.getRequestIdAndVersion(type, values)
            } else {
                val type = state.listState.type
                presenter.upreadModel.sendCommitForm(
                    type,
                    state.listState.formId,
                    state.listState.version,
                    state.values
                )
            }
        }
        return newState
    }
}
