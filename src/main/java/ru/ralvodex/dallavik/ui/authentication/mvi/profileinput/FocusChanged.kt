/*
 * Action describing one field's focus change, handled by processFocusChanged.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

data class FocusChanged(
        val fieldId: Int,
        val hasSuggestion: Boolean,
        val isFocused: Boolean
) : ScreenAction()
