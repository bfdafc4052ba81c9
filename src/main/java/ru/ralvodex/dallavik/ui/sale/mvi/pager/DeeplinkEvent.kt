/*
 * Action carrying deeplink data, which ActionsReducer passes to processDeeplinkEvent.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData) : ScreenAction()
