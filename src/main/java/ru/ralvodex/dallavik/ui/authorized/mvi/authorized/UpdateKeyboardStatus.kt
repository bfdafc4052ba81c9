/*
 * Screen action carrying a keyboard status as a raw Int value.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

data class UpdateKeyboardStatus(val status: Int) : ScreenAction()
