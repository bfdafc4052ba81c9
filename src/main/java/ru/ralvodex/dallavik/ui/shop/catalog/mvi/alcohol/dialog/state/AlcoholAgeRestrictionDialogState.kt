/*
 * Holds display data for the alcohol catalog dialog. It offers two dialog kinds and a hidden EMPTY
 * default.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state

import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext

data class AlcoholAgeRestrictionDialogState(
    val isVisible: Boolean,
    val type: Type,
    val title: String,
    val description: String,
    val positiveButtonText: String,
    val negativeButtonText: String?, // Мб нет для некоторых случаев
    val actionContext: CatalogScreenContext,
    val actionId: Int
) {
    /**
     * Picks which of the two dialog kinds the state describes; EMPTY uses AgeRestriction.
     */
    enum class Type {
        AgeRestriction,
        SectionUnavailable
    }

    companion object {
        /**
         * Hidden default with blank texts, no negative button, the NONE context and an actionId of
         * -1, the same value as EMPTY_ID.
         */
        val EMPTY = AlcoholAgeRestrictionDialogState(
            isVisible = false,
            type = Type.AgeRestriction,
            title = "",
            description = "",
            positiveButtonText = "",
            negativeButtonText = null,
            actionContext = CatalogScreenContext.NONE,
            actionId = -1
        )
    }
}
