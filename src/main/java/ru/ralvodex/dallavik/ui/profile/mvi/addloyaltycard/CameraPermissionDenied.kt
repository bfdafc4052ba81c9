/*
 * A ScreenAction whose data is whether the camera permission was already asked.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

data class CameraPermissionDenied(val isCameraPermissionAsked: Boolean) : ScreenAction()
