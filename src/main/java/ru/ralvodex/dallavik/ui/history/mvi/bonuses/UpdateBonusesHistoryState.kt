/*
 * Screen action carrying an LCE state whose content type is PageableCursor rather than Unit.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor

data class UpdateBonusesHistoryState(val state: LceStateGeneric<PageableCursor, String>) : ScreenAction()
