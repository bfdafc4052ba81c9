package com.selsalix.ui_price_checker

/**
 * Payload-free singleton action, so all dispatches share this single instance.
 */
object NearPressed : ScreenAction()
