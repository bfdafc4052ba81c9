/*
 * Wraps a single card number and, unlike the other entities here, is not Parcelable.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

data class FriendCard(
    val cardNumber: String,
)
