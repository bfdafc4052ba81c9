/*
 * Screen action that wraps a single LceStateGeneric value typed with Unit and Throwable.
 */
package app.events

import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.ScreenAction

data class UpdatePasswordRecoveryLceState(val state: LceStateGeneric<Unit, Throwable>) :
    ScreenAction()
