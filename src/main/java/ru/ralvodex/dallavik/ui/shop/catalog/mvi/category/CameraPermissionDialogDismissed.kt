/*
 * Singleton action with no data, handled by processCameraPermissionDialogDismissed via
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

object CameraPermissionDialogDismissed : ScreenAction()
