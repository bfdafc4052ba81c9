/*
 * Action wrapping the deeplink data emitted by the deeplinks model for the reducer.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

data class DeeplinkEvent(val link: DeeplinkData) : ScreenAction()
