/*
 * Screen action for a denied camera permission, carrying isCameraPermissionAsked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

data class CameraPermissionDenied(val isCameraPermissionAsked: Boolean) : ScreenAction()
