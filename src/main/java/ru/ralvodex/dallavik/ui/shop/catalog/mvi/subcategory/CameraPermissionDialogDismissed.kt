/*
 * Payload-free ScreenAction singleton for a dismissed camera permission dialog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

object CameraPermissionDialogDismissed: ScreenAction()
