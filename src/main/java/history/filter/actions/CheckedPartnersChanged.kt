/*
 * Screen action carrying the set of checked partner names. Equality and hash depend only on that
 * set, so insertion order never matters.
 */
package history.filter.actions

import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class CheckedPartnersChanged(val partners: Set<String>) : ScreenAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckedPartnersChanged) return false

        if (partners != other.partners) return false

        return true
    }

    override fun hashCode(): Int {
        return partners.hashCode()
    }

}
