/*
 * Screen action that carries deeplink data into the help screen reducer.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData) : ScreenAction()
