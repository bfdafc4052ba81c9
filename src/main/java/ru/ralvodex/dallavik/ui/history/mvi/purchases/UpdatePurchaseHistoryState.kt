/*
 * Action carrying an LCE state typed by PageableCursor rather than Unit, so unlike UpdateLceState
 * it can hold a pagination cursor.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor

data class UpdatePurchaseHistoryState(
    val state: LceStateGeneric<PageableCursor, String>
) : ScreenAction()
