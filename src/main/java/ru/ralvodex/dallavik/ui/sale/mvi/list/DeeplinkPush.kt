package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.dallavik.domain.entities.DeeplinkData

/**
 * Wraps a DeeplinkData for processDeeplinkPush; equality compares the wrapped data.
 */
data class DeeplinkPush(val data: DeeplinkData) : ScreenAction()
