/*
 * Single stateless screen action for a granted camera permission.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object CameraPermissionGranted : ScreenAction()
