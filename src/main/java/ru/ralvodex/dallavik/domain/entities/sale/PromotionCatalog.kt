/*
 * Carries one nullable URL string for a promotion catalog as a value.
 */
package ru.ralvodex.dallavik.domain.entities.sale

data class PromotionCatalog (
    val url: String?
)
