/*
 * Writes a loaded suggestion list into the field whose id matches the one the suggestions were
 * requested for. A text field takes the list directly, while a radio group gives the same list to
 * every inner field. Other field kinds and all fields with a different id are left as they are,
 * and the rest of the page state is copied unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion

/**
 * Puts the loaded suggestions into the field they were requested for.
 */
internal class SuggestionsReducer(private val suggestions: Suggestions,
                                  private val suggestionList: List<Suggestion>) : (UpReadScreen.PageState) -> UpReadScreen.PageState {

    override fun invoke(state: UpReadScreen.PageState): UpReadScreen.PageState {
        val groups = state.groups
        val newGroups = groups.mapValues { (_, group) ->
            val newFields = group.fields.mapValues { (_, field) ->
                if (field.id == suggestions.fieldId) {
                    // The match uses the field id from the domain Suggestions, but the list stored
                    // is the separately passed UI list.
                    when (field) {
                        is UpReadScreen.Field.TextField -> field.copy(
                                suggestions = suggestionList
                        )
                        is UpReadScreen.Field.RadioGroupField -> field.copy(
                                fields = field.fields.map {
                                    it.copy(
                                            suggestions = suggestionList
                                    )
                                }
                        )
                        else -> field
                    }
                } else field
            }
            group.copy(fields = newFields)
        }
        return state.copy(groups = newGroups)
    }
}
