/*
 * Screen action carrying the selected filter string. Instances are equal exactly when their
 * strings match, and the hash is that string's hash.
 */
package history.filter.actions

import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class FilterChanged(val filter: String): ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterChanged) return false

        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

}
