/*
 * Data-free singleton screen action reporting that camera permission was granted.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object CameraPermissionGranted : ScreenAction()
