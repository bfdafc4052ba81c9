package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

/**
 * A data-free singleton ScreenAction, so every use shares one instance.
 */
object CameraPermissionDialogDismissed : ScreenAction()
