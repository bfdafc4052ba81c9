/*
 * Carries whether permission was asked; routed to processCameraPermissionDenied.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

public data class CameraPermissionDenied(val isCameraPermissionAsked: Boolean) : ScreenAction()
