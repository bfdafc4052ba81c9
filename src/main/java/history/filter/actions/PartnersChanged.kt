/*
 * Screen action carrying the chosen partners as a set. Instances are equal when the sets are
 * equal, which rests on Shop.Partner's own equality, and the hash is the set's hash.
 */
package history.filter.actions

import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class PartnersChanged(val partners: Set<Shop.Partner>) : ScreenAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnersChanged) return false

        if (partners != other.partners) return false

        return true
    }

    override fun hashCode(): Int {
        return partners.hashCode()
    }

}
