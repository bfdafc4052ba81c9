/*
 * Builds a FriendCard from the first card in the response, or with an empty number when the list
 * has no cards.
 */
package ru.ralvodex.dallavik.repository.datamappers.calsalio

import ru.ralvodex.dallavik.data.network.models.sag_items.card.ManzanaCardsNM
import ru.ralvodex.dallavik.domain.entities.calsalio.FriendCard

fun ManzanaCardsNM.toDomainModel(): FriendCard = FriendCard(cardNumber = card.getOrNull(0)?.cardNumber ?: "")
