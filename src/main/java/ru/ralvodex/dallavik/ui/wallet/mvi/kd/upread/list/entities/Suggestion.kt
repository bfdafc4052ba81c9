/*
 * Holds one suggestion as an integer id and its text for the UI list, built from the domain
 * suggestions.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities

import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions

data class Suggestion(val id: Int, val value: String) {

  companion object {
    fun toSuggestionUi(suggestions: Suggestions): List<Suggestion> {
      // Each entry's key becomes the id and its value the text.
      return suggestions.suggestions.map { Suggestion(it.key, it.value) }
    }
  }
}
