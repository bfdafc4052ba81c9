/*
 * An action carrying a field id, an optional radio-group sub-id and the new text; data class
 * equality compares all three.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

data class TextChanged(
    val fieldId: Int,
    val fieldIdInRadioGroup: Int?,
    val text: String
) : ScreenAction()
