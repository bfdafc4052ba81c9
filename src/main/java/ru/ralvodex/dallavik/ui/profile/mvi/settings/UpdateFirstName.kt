/*
 * ScreenAction subtype carrying a new first name string, compared by value.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

data class UpdateFirstName(val firstName: String) : ScreenAction()
