/*
 * ScreenAction subtype holding one flag, isCameraPermissionAsked, for the camera-permission-denied
 * case.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

data class CameraPermissionDenied(
    val isCameraPermissionAsked: Boolean
) : ScreenAction()
