/*
 * Maps the partners response into domain partner shops, keeping only the name; a null list gives
 * an empty list, and a null name gives an empty string.
 */
package ru.ralvodex.dallavik.repository.datamappers.partners

import ru.ralvodex.dallavik.data.network.models.partners.AllPartnersResponseNM
import ru.ralvodex.dallavik.domain.entities.shops.Shop

internal fun AllPartnersResponseNM.toDomainModel() : List<Shop.Partner> {
  return this.value?.map {
    Shop.Partner(
      name = it.Name ?: ""
    )
  } ?: emptyList()
}
