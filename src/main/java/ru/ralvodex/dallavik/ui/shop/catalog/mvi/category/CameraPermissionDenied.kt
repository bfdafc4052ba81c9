package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

/**
 * @property isCameraPermissionAsked flag indicating was camera permission asked already,
 * or was not asked yet
 */
data class CameraPermissionDenied(val isCameraPermissionAsked: Boolean) : ScreenAction()
