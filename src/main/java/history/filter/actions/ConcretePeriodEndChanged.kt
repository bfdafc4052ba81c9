/*
 * Screen action carrying a new end date for a concrete period. Two instances are equal when their
 * dates are equal, and the hash comes from that date.
 */
package history.filter.actions

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class ConcretePeriodEndChanged(val end: LocalDate): ScreenAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConcretePeriodEndChanged) return false

        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        return end.hashCode()
    }

}
