/*
 * Converts any ISale into a SaleView for the list by copying its sale and set. A null isLogged
 * hides the favorite button, and every result gets HEADER_TYPE_NONE.
 */
@file:JvmName("SaleViewKt")

package ru.ralvodex.dallavik.ui.sale.mvi.items

import ru.ralvodex.dallavik.domain.entities.sale.ISale

const val HEADER_TYPE_NONE = 0
const val HEADER_TYPE_PREFFERED = 1

fun ISale.toView(
        isLogged: Boolean?,
        allowFav: Boolean,
        allowRemove: Boolean,
        isPreferred: Boolean
) : SaleView {
    return SaleView(
            isFavouriteVisible = isLogged ?: false,
            sale = sale,
            set = set,
            allowFav = allowFav,
            allowRemove = allowRemove,
            isPreferred = isPreferred,
            headerType = HEADER_TYPE_NONE
    )
}
