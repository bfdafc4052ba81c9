/*
 * Action carrying a new token, which is stored as a quoted label.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

data class FcmTokenChanged(val token: String) : ScreenAction()
