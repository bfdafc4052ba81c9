/*
 * Screen action for a camera permission denial, carrying the isCameraPermissionAsked flag.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

data class CameraPermissionDenied(
    val isCameraPermissionAsked: Boolean
) : ScreenAction()
