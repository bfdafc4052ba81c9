/*
 * Screen action carrying a new start date for a concrete period. Equality compares only the start
 * dates, and the hash is taken from the start date alone.
 */
package history.filter.actions

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class ConcretePeriodStartChanged(val start: LocalDate): ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConcretePeriodStartChanged) return false

        if (start != other.start) return false

        return true
    }

    override fun hashCode(): Int {
        return start.hashCode()
    }

}
