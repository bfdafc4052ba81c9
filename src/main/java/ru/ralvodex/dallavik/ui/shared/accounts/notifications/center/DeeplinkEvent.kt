/*
 * Action carrying DeeplinkData, handed unchanged to processDeeplinkEvent.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val deeplinkData: DeeplinkData) : Action()
