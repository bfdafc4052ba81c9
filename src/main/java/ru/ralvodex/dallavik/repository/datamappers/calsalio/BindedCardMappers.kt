/*
 * Converts a card-bindings response into domain BindedCards, one per CardNM, in the same list
 * order.
 */
package ru.ralvodex.dallavik.repository.datamappers.calsalio

import ru.ralvodex.dallavik.data.network.models.sag_items.payment.CardBindingsNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.CardNM
import ru.ralvodex.dallavik.domain.entities.calsalio.BindedCard

fun CardBindingsNM.toDomainModel(): List<BindedCard> = cards.map { it.toDomainModel() }

/**
 * The arguments are positional, so their order must match the BindedCard constructor.
 */
fun CardNM.toDomainModel(): BindedCard = BindedCard(bindingId, maskedPan, expiryDate, paymentWay, paymentSystem)
