/*
 * Singleton ScreenActions value that carries no data of its own.
 */
package com.selsalix.ui_scan_and_go.product

object ScanOrGoToBucket : ScreenActions()
