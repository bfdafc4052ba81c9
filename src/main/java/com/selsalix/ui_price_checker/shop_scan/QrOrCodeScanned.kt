/*
 * Screen action that carries the scanned string together with the isScanGo flag.
 */
package com.selsalix.ui_price_checker.shop_scan

data class QrOrCodeScanned(val qr: String, val isScanGo: Boolean) : ScreenAction()
