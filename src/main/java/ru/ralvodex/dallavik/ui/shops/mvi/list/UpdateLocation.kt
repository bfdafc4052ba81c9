/*
 * List-screen action that carries a single GeoPoint location value.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

data class UpdateLocation(
  val location: GeoPoint
): ScreenAction()
