/*
 * Returns a copy of the page state in which the text field matching the action's field id has its
 * suggestions set to null. Every other field is returned as is, including a non-text field that
 * has the same id.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

/**
 * Clears the suggestions of the text field whose focus changed.
 */
internal class FocusChangedTextReducer(private val changed: ScreenAction.FocusChanged) : (UpReadScreen.PageState) -> UpReadScreen.PageState {

    override fun invoke(state: UpReadScreen.PageState): UpReadScreen.PageState {
        val groups = state.groups
        val newGroups = groups.mapValues { (_, group) ->
            val newFields = group.fields.mapValues { (_, field) ->
                if (field.id == changed.fieldId) {
                    when (field) {
                        is UpReadScreen.Field.TextField -> field.copy(suggestions = null)
                        else -> field
                    }
                } else field
            }
            group.copy(fields = newFields)
        }
        return state.copy(groups = newGroups)
    }
}
