/*
 * Action that carries a new GeoPoint location as its only data.
 */
package com.selsalix.ui_price_checker

import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

data class LocationUpdated(val location: GeoPoint) : ScreenAction()
