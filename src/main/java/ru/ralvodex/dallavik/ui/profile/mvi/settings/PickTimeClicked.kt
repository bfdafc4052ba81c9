package ru.ralvodex.dallavik.ui.profile.mvi.settings

/**
 * Screen action carrying the isStartTime flag as its only data.
 */
data class PickTimeClicked(
    val isStartTime: Boolean
) : ScreenAction()
