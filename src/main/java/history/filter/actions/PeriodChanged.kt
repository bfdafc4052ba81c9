/*
 * Screen action carrying the chosen period as a filter model. Equality and hash depend only on
 * that model, so they follow FiltersModel's own equals and hashCode.
 */
package history.filter.actions

import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class PeriodChanged(val filter: FiltersModel): ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeriodChanged) return false

        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }
}
