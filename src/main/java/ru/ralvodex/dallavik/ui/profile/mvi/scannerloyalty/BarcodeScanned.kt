/*
 * Defines the action that carries a scanned barcode string to processBarcodeScanned.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

data class BarcodeScanned(val barcode: String) : ScreenAction()
