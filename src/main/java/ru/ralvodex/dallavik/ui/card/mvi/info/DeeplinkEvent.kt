/*
 * Carries DeeplinkData inside a ScreenAction, so the link's data travels with the action.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData): ScreenAction()
