/*
 * Screen action carrying a phone string as its only data value.
 */
package app.events

import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.ScreenAction

data class UpdatePhone(val phone: String) : ScreenAction()
