/*
 * Screen action carrying a sync LceStateGeneric of Unit and String.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateSyncState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
