/*
 * Screen action carrying a filter loading state without content and with a String error.
 */
package history.filter.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class UpdateFilterState(val state: LceStateGeneric<Unit, String>): ScreenAction() {
}
