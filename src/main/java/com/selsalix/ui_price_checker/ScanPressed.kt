package com.selsalix.ui_price_checker

/**
 * Singleton action without data, so every use refers to one instance.
 */
object ScanPressed : ScreenAction()
