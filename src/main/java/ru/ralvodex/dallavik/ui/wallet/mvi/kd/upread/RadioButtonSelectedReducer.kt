/*
 * Applies a radio button choice to the matching radio group and keeps the shared selectedValues
 * map in step with it. Only a RadioGroupField whose id equals the action's group id is rebuilt.
 * Each of its inner fields gets a new selection flag and a masked display value, and keeps its
 * error only while it stays selected. The map is mutated during the copy, so it reflects the
 * action once the reducer has run.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

/**
 * Updates the selection of a radio group and records the selected values.
 */
internal class RadioButtonSelectedReducer(private val selected: ScreenAction.RadioButtonSelected,
                                          private val selectedValues: MutableMap<Int, String>) : (UpReadScreen.PageState) -> UpReadScreen.PageState {

    override fun invoke(state: UpReadScreen.PageState): UpReadScreen.PageState {
        val groups = state.groups
        val newGroups = groups.mapValues { (_, group) ->
            val newFields = group.fields.mapValues { (_, field) ->
                if (field.id == selected.radioGroupId && field is UpReadScreen.Field.RadioGroupField) {
                    field.copy(
                            fields = field.fields.map {
                                val newIsSelected = if (it.id == selected.radioFieldId) {
                                    // The group id maps to the chosen field's operation, else its
                                    // value, else an empty string.
                                    selectedValues[selected.radioGroupId] = it.operation ?: it.value ?: ""
                                    // A chosen field with both an input type and an operation also
                                    // stores its non-null value under the action's radio field id.
                                    if (it.inputType != null && it.operation != null) {
                                        it.value?.let { value ->
                                            selectedValues[selected.radioFieldId] = value
                                        }
                                    }
                                    selected.isSelected
                                } else {
                                    // Every inner field that was not chosen drops its own entry
                                    // from the map, keyed by its id.
                                    selectedValues.remove(it.id)
                                    // Fields that were not chosen get the opposite of the action's
                                    // flag. Selecting one field (true) therefore deselects the
                                    // rest, while false marks the rest as selected.
                                    !selected.isSelected
                                }
                                it.copy(value = it.value, isSelected = newIsSelected,
                                        valueUi = it.value?.withMask(it.mask),
                                        error = if (newIsSelected) it.error else null)
                            }
                    )
                } else field
            }
            group.copy(fields = newFields)
        }
        return state.copy(groups = newGroups)
    }
}
