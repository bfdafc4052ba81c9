/*
 * Action that wraps DeeplinkData; ActionsReducer routes it to processDeeplinkEvent.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(
        val deeplink: DeeplinkData
) : Action()
