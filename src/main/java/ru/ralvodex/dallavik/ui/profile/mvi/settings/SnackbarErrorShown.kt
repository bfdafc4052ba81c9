/*
 * A singleton screen action without fields; the object itself is the whole message.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object SnackbarErrorShown : ScreenAction()
