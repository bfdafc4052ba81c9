/*
 * Wraps either a single sale or a sales set as one list item that implements ISale, along with
 * display flags. When sale is non-null it takes precedence, so priority, ordering and hashCode
 * come from the sale. The set is used only when sale is null.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items

import ru.ralvodex.dallavik.domain.entities.sale.ISale
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet

data class SaleView(
    val isFavouriteVisible: Boolean,
    override val sale: Sale?,
    override val set: SalesSet?,
    val allowFav: Boolean = true,
    val allowRemove: Boolean = true,
    val isPreferred: Boolean,
    val headerType: Int = HEADER_TYPE_NONE
) : ISale {

    /**
     * With neither a sale nor a set, the !! throws NullPointerException, and compareTo behaves the
     * same way.
     */
    override val priority: Long
        get() {
            if (isSale) {
                return sale!!.priority
            }
            return set!!.priority
        }

    override fun compareTo(other: ISale): Int {
        return when {
            isSale -> sale!!.compareTo(other)
            else -> set!!.compareTo(other)
        }
    }


    /**
     * Only the id is hashed: a set with a null id hashes to 0, and so does a SaleView holding
     * neither a sale nor a set.
     */
    override fun hashCode(): Int {
        return when {
            sale != null -> sale.id.hashCode()
            set != null -> set.id?.hashCode() ?: 0
            else -> 0
        }
    }

    override val isSale: Boolean
        get() = sale != null

    override val isSet: Boolean
        get() = set != null
}
