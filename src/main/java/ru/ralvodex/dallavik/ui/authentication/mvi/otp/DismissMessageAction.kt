package ru.ralvodex.dallavik.ui.authentication.mvi.otp

/**
 * The shown message (snackbar) was dismissed: the state forgets it.
 */
object DismissMessageAction : ScreenAction()
