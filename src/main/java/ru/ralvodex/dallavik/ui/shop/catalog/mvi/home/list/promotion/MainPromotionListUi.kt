/*
 * State of the promotion list: title, promotions and expanded flag.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

data class MainPromotionListUi(
        val isExpanded: Boolean,
        val title: String,
        val promotions: List<MainPromotionUi>
)
