/*
 * Action reporting whether geolocation permission was granted, as a single flag.
 */
package com.selsalix.ui_price_checker

data class GeoPermissionsGranted(val granted: Boolean) : ScreenAction()
