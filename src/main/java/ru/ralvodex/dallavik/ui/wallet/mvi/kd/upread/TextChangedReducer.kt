/*
 * Applies typed text to the field named by the action and mirrors the entered value into the
 * shared selectedValues map. Text and date fields are matched on the action's field id. Radio
 * groups are matched only on the inner field id, in every group, whatever the group's own id.
 * Other field kinds pass through unchanged. The map writes happen during the copy, so they are
 * side effects of running the reducer.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import ru.ralvodex.dallavik.ui.core.utils.sparFormat2LocalDate

/**
 * Applies changed text to the matching field and records the entered values.
 */
internal class TextChangedReducer(private val changed: ScreenAction.TextChanged,
                                  private val selectedValues: MutableMap<Int, String>) : (UpReadScreen.PageState) -> UpReadScreen.PageState {

    override fun invoke(state: UpReadScreen.PageState): UpReadScreen.PageState {
        val groups = state.groups
        val newGroups = groups.mapValues { (_, group) ->
            val newFields = group.fields.mapValues { (_, field) ->
                when (field) {
                    is UpReadScreen.Field.TextField -> {
                        if (field.id == changed.fieldId) {
                            selectedValues[field.id] = changed.text
                            // The field holds the masked text as its value, while the map keeps
                            // the raw text.
                            field.copy(value = changed.text.withMask(field.mask))
                        } else field
                    }
                    is UpReadScreen.Field.RadioGroupField -> {
                        field.copy(fields = field.fields.map { radioField ->
                            if (radioField.id == changed.fieldIdInRadioGroup) {
                                selectedValues[changed.fieldIdInRadioGroup] = changed.text
                                // The group's entry is the inner field's operation, falling back
                                // to the group's own value and then to an empty string.
                                selectedValues[changed.fieldId] = radioField.operation ?: field.value ?: ""
                                radioField.copy(value = changed.text,
                                        valueUi = changed.text.withMask(radioField.mask),
                                        error = null)
                            } else radioField
                        })
                    }
                    is UpReadScreen.Field.DateField -> {
                        if (field.id == changed.fieldId) {
                            val date = changed.text.sparFormat2LocalDate()
                            // The map gets only the parsed date's toString form. Text that does
                            // not parse leaves any earlier entry in place, while the field still
                            // shows the raw text.
                            if (date != null) selectedValues[field.id] = date.toString()
                            field.copy(value = changed.text)
                        } else field
                    }
                    else -> field
                }
            }
            group.copy(fields = newFields)
        }
        return state.copy(groups = newGroups)
    }
}
