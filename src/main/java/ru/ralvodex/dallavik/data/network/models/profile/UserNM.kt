/*
 * Holds a user's cards, account, unread notification count and available features, each nullable.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class UserNM(
    val cards: List<CardNM>?,
    val account: AccountNM?,
    val unread_notifications: Int?,
    val available_features: AvailableFeatures?
)
