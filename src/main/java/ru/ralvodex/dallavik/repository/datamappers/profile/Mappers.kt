/*
 * Maps a loyalty status description into an Advantage holding the status name, the advantages
 * title and description, and one entry per advantage item.
 */
package ru.ralvodex.dallavik.repository.datamappers.profile

import ru.ralvodex.dallavik.data.network.models.wallet.LoyaltyStatusDescriptionNM
import ru.ralvodex.dallavik.domain.entities.profile.Advantage

internal fun LoyaltyStatusDescriptionNM.toDomain(): Advantage {
  return Advantage(
    name = this.data.status.name,
    title = this.data.status.advantages.title,
    description = this.data.status.advantages.description,
    advantages = this.data.status.advantages.items.map {
      Advantage.Advantage(
        id = it.id,
        number = it.number,
        iconUrl = it.params.find { param -> param.position == "left_icon" }?.value,
        title = it.params.find { param -> param.position == "header" }?.value,
        text = it.params.find { param -> param.position == "footer" }?.value
      )
    }
  )
}
