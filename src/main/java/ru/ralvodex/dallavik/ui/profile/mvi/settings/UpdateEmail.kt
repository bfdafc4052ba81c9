/*
 * An action wrapping an email string exactly as given; nothing here checks its format.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

data class UpdateEmail(val email: String) : ScreenAction()
