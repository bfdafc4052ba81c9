/*
 * Screen action carrying a phone number string, passed on with no checks here.
 */
package app.authentication.actions

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction

data class UpdatePhoneNumber(val phoneNumber: String) : ScreenAction()
