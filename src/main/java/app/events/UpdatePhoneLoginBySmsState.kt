/*
 * Screen action wrapping one LceStateGeneric typed with Unit and String, compared by value.
 */
package app.events

import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.ScreenAction

data class UpdatePhoneLoginBySmsState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
