/*
 * A titled group of promotions with a flag for its expanded state.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.promotions.main

data class MainPromotionList(
        val isExpanded: Boolean,
        val title: String,
        val promotions: List<MainPromotion>
)
