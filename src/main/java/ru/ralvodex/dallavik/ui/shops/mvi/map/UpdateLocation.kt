/*
 * ScreenAction holding one non-null GeoPoint and compared by value.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

data class UpdateLocation(val location: GeoPoint) : ScreenAction()
