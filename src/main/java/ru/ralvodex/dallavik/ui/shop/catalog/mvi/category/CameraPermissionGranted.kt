/*
 * Singleton action with no data, handled by processCameraPermissionGranted via ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

object CameraPermissionGranted : ScreenAction()
