/*
 * Row model for purchase lists, built either from FuturePurshase entities or as header rows, with
 * type telling the list what kind of row each one is.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main.items

import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

data class PurchaseUM(
    val id: String,
    val name: String,
    val isPurchased: Boolean = false,
    val isHidden: Boolean = false,
    val saleInfo: FuturePurchaseSaleInfo? = null,
    val isStub: Boolean = false,
    val type: Int = TYPE_ITEM
) {
    /**
     * Set in the class body, so equals and copy's parameters ignore it, but copy recomputes it
     * from saleInfo.
     */
    val isSale = saleInfo != null

    companion object {
        fun fromBusinessModel(model: FuturePurshase) = PurchaseUM(
            id = model.id,
            isPurchased = model.isPurchased,
            name = model.name,
            saleInfo = model.saleInfo,
            isHidden = model.isHidden
        )

        /**
         * Copies the same fields as fromBusinessModel and differs only in setting
         * TYPE_SEARCH_ITEM.
         */
        fun fromSearchTemplate(model: FuturePurshase) = PurchaseUM(
            type = TYPE_SEARCH_ITEM,
            id = model.id,
            isPurchased = model.isPurchased,
            name = model.name,
            saleInfo = model.saleInfo,
            isHidden = model.isHidden
        )

        /**
         * One shared instance with a fixed id, empty name and isStub set.
         */
        val header = PurchaseUM(
            id = "b3592325-814d-4fd1-b432-43d6a8dfcf5b",
            name = "",
            isStub = true,
            type = TYPE_ITEM_HEADER
        )

        /**
         * Every search header gets SEARCH_HEADER_ID, so searchHeader("a") and searchHeader("b")
         * share an id but are unequal because their names differ.
         */
        fun searchHeader(templateSearch: String) = PurchaseUM(
            id = SEARCH_HEADER_ID,
            name = templateSearch,
            type = TYPE_SEARCH_HEADER
        )
    }
}
