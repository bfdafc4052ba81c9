package com.selsalix.ui_scan_and_go.product

/**
 * The toolbar back button or system back.
 */
object OnBackPressed : ScreenActions()
