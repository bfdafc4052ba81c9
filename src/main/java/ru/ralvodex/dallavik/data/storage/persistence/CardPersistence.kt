/*
 * Gives access to the user's card as a snapshot and as a Single, plus a loyalty card number and
 * clearing.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.profile.Card

interface CardPersistence {
    fun setCard(card: Card)
    val currentCard: Card
    fun card(): Single<Card>
    fun loyaltyCardNumber(): Single<String>
    fun setLoyaltyCard(number: String)
    fun clearCard()
}
