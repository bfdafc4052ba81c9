/*
 * Screen action carrying the password recovery load state, with Unit content and a Throwable
 * error; toString labels it UpdatePasswordRecoveryLceState.
 */
package app.signals

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.ScreenAction

data class UpdatePasswordRecoveryStateAction(val state : LceStateGeneric<Unit, Throwable>) : ScreenAction() {
    override fun toString(): String = "UpdatePasswordRecoveryLceState(state=$state)"
}
