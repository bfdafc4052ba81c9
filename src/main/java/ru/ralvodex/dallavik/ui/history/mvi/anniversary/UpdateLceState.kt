/*
 * Wraps a new LceStateGeneric of the anniversary list result, with String as its second type, so
 * it can be dispatched as a ScreenAction.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryListResult

data class UpdateLceState(val state: LceStateGeneric<AnniversaryListResult, String>) : ScreenAction()
