/*
 * Screen action that carries a received SMS code as a plain string.
 */
package app.authentication.actions

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction

data class SmsCodeReceived(val code: String) : ScreenAction()
