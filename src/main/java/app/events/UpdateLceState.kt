/*
 * Screen action wrapping an LceStateGeneric typed with Boolean and String.
 */
package app.events

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.ScreenAction

data class UpdateLceState(val state: LceStateGeneric<Boolean, String>) : ScreenAction()
