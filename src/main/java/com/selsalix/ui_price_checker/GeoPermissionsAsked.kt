/*
 * Singleton action with no data, so every dispatch shares one instance.
 */
package com.selsalix.ui_price_checker

object GeoPermissionsAsked : ScreenAction()
