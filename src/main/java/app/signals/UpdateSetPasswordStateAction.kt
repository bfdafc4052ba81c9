/*
 * Screen action carrying the set-password load state, with Unit content and a Throwable error;
 * toString labels it UpdateSetPasswordLceState.
 */
package app.signals

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.ScreenAction

data class UpdateSetPasswordStateAction(val state : LceStateGeneric<Unit, Throwable>) : ScreenAction() {
    override fun toString(): String = "UpdateSetPasswordLceState(state=$state)"
}
