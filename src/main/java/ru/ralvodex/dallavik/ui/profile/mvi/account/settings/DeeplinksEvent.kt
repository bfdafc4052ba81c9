/*
 * Action wrapping one DeeplinkData, routed to processDeeplinksEvent.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinksEvent(val event: DeeplinkData) : ScreenAction()
