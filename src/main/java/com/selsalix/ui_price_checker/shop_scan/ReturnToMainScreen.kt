package com.selsalix.ui_price_checker.shop_scan

/**
 * Screen action with no data; as an object, every dispatch shares one instance.
 */
object ReturnToMainScreen : ScreenAction()
