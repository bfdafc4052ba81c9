/*
 * Asks the model for suggestions for one field type using the action's text, only when the shared
 * flag is set. The new state is returned either way.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.internal.Ref

internal class GetFormSuggestionCommand(
    private val presenter: UpReadPresenter,
    private val newState: ScreenAction?,
    private val action: ScreenAction.GetFormSuggestion,
    private val typeField: Int,
    private val shouldRequest: Ref.BooleanRef
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        // shouldRequest is a mutable reference read at invoke time, so a change made to it after
        // construction still takes effect.
        if (shouldRequest.element) {
            presenter.upreadModel.getFormSuggestion(typeField, action.text)
        }
        return newState
    }
}
