package com.selsalix.ui_price_checker

/**
 * Singleton action with no fields, compared by identity.
 */
object NearestShopShown : ScreenAction()
