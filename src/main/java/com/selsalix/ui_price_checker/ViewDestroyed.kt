/*
 * Singleton action carrying nothing, so one instance is reused each time.
 */
package com.selsalix.ui_price_checker

object ViewDestroyed : ScreenAction()
