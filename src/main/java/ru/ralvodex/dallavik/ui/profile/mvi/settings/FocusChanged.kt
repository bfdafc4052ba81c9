/*
 * Screen action carrying a field id, a suggestion flag and focus state.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

data class FocusChanged(
    val fieldId: Int,
    val hasSuggestion: Boolean,
    val isFocused: Boolean
) : ScreenAction()
