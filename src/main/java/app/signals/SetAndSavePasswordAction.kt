/*
 * Screen action carrying a premade password; toString labels it SetAndSavePassword.
 */
package app.signals

import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.ScreenAction

data class SetAndSavePasswordAction(val premadePassword : String) : ScreenAction() {
    override fun toString(): String = "SetAndSavePassword(premadePassword=$premadePassword)"
}
