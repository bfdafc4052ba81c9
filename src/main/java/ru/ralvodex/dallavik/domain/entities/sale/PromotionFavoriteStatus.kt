/*
 * Pairs a nullable status string with the favorite version it reports.
 */
package ru.ralvodex.dallavik.domain.entities.sale

data class PromotionFavoriteStatus(
    val status: String?,
    val favoriteVersion: Int?)
