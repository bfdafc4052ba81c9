/*
 * Models one card record; cardNumber is the only field that cannot be null.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.card

data class Card(
    val bonusType: String?,
    val cardActiveBalance: Int?,
    val cardBalance: Int?,
    val cardCurrentLevel: String?,
    val cardNumber: String,
    val cardNumber2: String?,
    val cardPreviousLevel: String?,
    val cardTypeID: String?,
    val collaborationType: String?,
    val discount: Int?,
    val extendedAttribute: List<ExtendedAttributeX>?,
    val status: String?,
    val track2: String?,
    val tracks: String?
)
