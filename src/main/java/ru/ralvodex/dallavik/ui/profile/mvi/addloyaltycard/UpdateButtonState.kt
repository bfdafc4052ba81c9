package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

/**
 * A ScreenAction carrying only the enabled flag for the screen's button.
 */
data class UpdateButtonState(val isEnabled: Boolean) : ScreenAction()
