/*
 * ScreenAction carrying a new second name string, compared by value.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

data class UpdateSecondName(val secondName: String) : ScreenAction()
