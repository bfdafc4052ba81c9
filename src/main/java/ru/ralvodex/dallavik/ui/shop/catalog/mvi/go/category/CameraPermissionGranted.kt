/*
 * Action without data; the reducer routes it to processCameraPermissionGranted.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

public object CameraPermissionGranted : ScreenAction()
