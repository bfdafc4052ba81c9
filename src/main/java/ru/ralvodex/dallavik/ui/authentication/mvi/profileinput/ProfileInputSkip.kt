/*
 * Screen action holding one Boolean, toolbarLabelClicked, with value equality as a data class.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

data class ProfileInputSkip(
  val toolbarLabelClicked: Boolean
) : ScreenAction()
