/*
 * Singleton action with no payload, so one instance covers every use.
 */
package com.selsalix.ui_price_checker

object ShowCantFind : ScreenAction()
