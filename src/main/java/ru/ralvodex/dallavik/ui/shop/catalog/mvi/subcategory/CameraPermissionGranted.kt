/*
 * Payload-free ScreenAction singleton signalling that camera permission was granted.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

object CameraPermissionGranted : ScreenAction()
