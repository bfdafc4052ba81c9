/*
 * Screen action carrying a general screen loading state, with no content and a String error.
 */
package history.filter.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.history.mvi.filter.ScreenAction

data class UpdateLceState(val lceState: LceStateGeneric<Unit, String>): ScreenAction() {
}
