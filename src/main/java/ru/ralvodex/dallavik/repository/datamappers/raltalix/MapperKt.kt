/*
 * Maps each entry of a Raltalix news response's data.news to a domain news item, copying fields
 * and renaming src_img and source_name to srcImage and srcName.
 */
package ru.ralvodex.dallavik.repository.datamappers.raltalix

import ru.ralvodex.dallavik.data.network.models.raltalix.RaltalixNewsNM
import ru.ralvodex.dallavik.domain.entities.raltalix.RaltalixNewsItem

fun RaltalixNewsNM.toDomain(): List<RaltalixNewsItem> {
    return this.data.news.map {
        RaltalixNewsItem(
            id = it.id,
            date = it.date,
            title = it.title,
            url = it.url,
            srcImage = it.src_img,
            srcName = it.source_name
        )
    }
}
