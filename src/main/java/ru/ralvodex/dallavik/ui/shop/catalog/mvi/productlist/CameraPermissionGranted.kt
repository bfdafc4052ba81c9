/*
 * Data-free action that ActionsReducer routes to processCameraPermissionGranted.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object CameraPermissionGranted : ScreenAction()
