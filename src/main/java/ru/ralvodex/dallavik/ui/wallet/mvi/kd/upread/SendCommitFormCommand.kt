/*
 * Commits the form with the current view values, taking the type from the list state and the id
 * and version from the pair. It then returns the new state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.Pair

internal class SendCommitFormCommand(
    private val upReadPresenter: UpReadPresenter,
    private val newState: ScreenAction?,
    private val listState: UpReadScreen.ListState,
    private val formIdAndVersion: Pair<*, *>,
    private val viewState: UpReadScreen.ViewState
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        val presenter = upReadPresenter
        val state = listState
        val pair = formIdAndVersion
        // type!! throws if type is null. The first pair element must be a Number, so 7L becomes 7,
        // and the second must be an Int or null; otherwise the cast throws.
        presenter.upreadModel.sendCommitForm(
            state.type!!,
            (pair.first as Number).toInt(),
            pair.second as Int?,
            viewState.values
        )
        return newState
    }
}
