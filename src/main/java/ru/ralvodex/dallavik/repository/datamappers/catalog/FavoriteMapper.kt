/*
 * Maps a favorites page response into the domain model, converting each item and the paging info.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteResponseNM
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse

fun FavoriteResponseNM.toDomainModel(): FavoriteResponse {
  // A null items list becomes an empty list rather than failing the mapping.
  val list = items?.map { it.toDomainModel() }.orEmpty()
  val pageable = this.pageable.toDomainModel()
  return FavoriteResponse(
      items = list,
      pageable = pageable
  )
}
