/*
 * Single stateless screen action for a dismissed camera permission dialog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object CameraPermissionDialogDismissed : ScreenAction()
