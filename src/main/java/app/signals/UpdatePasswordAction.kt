/*
 * Screen action carrying a password string; toString labels it UpdatePassword.
 */
package app.signals

import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.ScreenAction

data class UpdatePasswordAction(val password : String) : ScreenAction() {
    override fun toString(): String = "UpdatePassword(password=$password)"
}
