/*
 * Returns a new page state in which the field whose id matches the focus-change action has its
 * error cleared. It rebuilds every group's field map. Date and text fields drop their own error. A
 * radio group clears the error on each of its inner fields. Other field kinds, and every field
 * with a different id, pass through unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

/**
 * Clears the error of the field whose focus changed.
 */
internal class FocusChangedReducer(private val changed: ScreenAction.FocusChanged) : (UpReadScreen.PageState) -> UpReadScreen.PageState {

    override fun invoke(state: UpReadScreen.PageState): UpReadScreen.PageState {
        val groups = state.groups
        val newGroups = groups.mapValues { (_, group) ->
            val newFields = group.fields.mapValues { (_, field) ->
                if (field.id == changed.fieldId) {
                    when (field) {
                        is UpReadScreen.Field.DateField -> field.copy(error = null)
                        is UpReadScreen.Field.RadioGroupField -> field.copy(
                                fields = field.fields.map {
                                    it.copy(error = null)
                                }
                        )
                        is UpReadScreen.Field.TextField -> field.copy(error = null)
                        else -> field
                    }
                } else field
            }
            group.copy(fields = newFields)
        }
        return state.copy(groups = newGroups)
    }
}
