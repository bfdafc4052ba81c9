/*
 * Data-free singleton screen action for dismissal of the camera permission dialog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object CameraPermissionDialogDismissed : ScreenAction()
