/*
 * Action carrying new text for a field id, with nullable radio-group field id.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

data class TextChanged(
  val fieldId: Int,
  val fieldIdInRadioGroup: Int?,
  val text: String
) : ScreenAction()
