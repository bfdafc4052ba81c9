/*
 * Copies an ad's id, title, description and image URL positionally into the domain Ad.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.ads.AdNM
import ru.ralvodex.dallavik.domain.entities.ads.Ad

fun AdNM.toDomainModel(): Ad {
    return Ad(id, title, description, image_url)
}
