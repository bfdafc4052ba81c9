/*
 * Action carrying a first-name string; as a data class, compared by value.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

data class UpdateFirstName(
  val firstName: String
) : ScreenAction()
