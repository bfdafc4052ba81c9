/*
 * Camera denial action carrying the isCameraPermissionAsked flag, handled by
 * processCameraPermissionDenied.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

data class CameraPermissionDenied(
    val isCameraPermissionAsked: Boolean
) : ScreenAction()
