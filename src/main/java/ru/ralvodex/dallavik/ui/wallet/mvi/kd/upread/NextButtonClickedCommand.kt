package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.functions.Function0

internal class NextButtonClickedCommand(
    private val presenter: UpReadPresenter,
    private val newState: Any?,
    private val state: UpReadScreen.ViewState
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Nothing is sent when the list type is unknown.
        if (
            state.listState?.type != null
        ) {
            // Without a formId, the request id and version are obtained from the model first; with
            // one, the current values are committed directly.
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
