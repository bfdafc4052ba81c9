/*
 * Screen action asking to select a tab from the given deeplink data.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class SelectTabFromLink(val link: DeeplinkData) : ScreenAction()
