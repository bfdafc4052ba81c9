/*
 * Screen action carrying secondName as a String; it accepts any value, including empty.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

data class UpdateSecondName(val secondName: String) : ScreenAction()
