/*
 * Data-free singleton action, so every dispatch uses one shared instance.
 */
package com.selsalix.ui_price_checker

object ViewCreated : ScreenAction()
