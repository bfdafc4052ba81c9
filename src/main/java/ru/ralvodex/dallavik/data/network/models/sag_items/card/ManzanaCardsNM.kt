/*
 * Holds one record of person, card, message and offer fields as an immutable Kotlin data class, so
 * equals, hashCode, copy and toString all work from every listed property.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.card

/**
 * Only card is declared non-null; every other property may be null and needs a null check before
 * use, while card itself can still be an empty list.
 */
data class ManzanaCardsNM(
    val age: Int?,
    val birthDate: String?,
    val card: List<Card>,
    val cashierMessage: String?,
    val cashierMessage2: String?,
    val chequeMessage: String?,
    val chequeMessage2: String?,
    val contactCurrentLevel: String?,
    val contactPreviousLevel: String?,
    val email: String?,
    val extendedAttribute: List<ExtendedAttributeX>?,
    val firstName: String?,
    val fullName: String?,
    val lastName: String?,
    val message: String?,
    val middleName: String?,
    val personalMessage: String?,
    val personalMessage2: String?,
    val personalOffer: List<PersonalOffer>?,
    val phone: String?,
    val processed: String?,
    val requestID: String?,
    val returnCode: Int?,
    val transactionID: String?,
    val writeOffConfirm: WriteOffConfirm?
)
