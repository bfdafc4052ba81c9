/*
 * Action wrapping an update check's state, typed by CheckUpdateResponse and String.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse

data class CheckUpdateResult(
  val state: LceStateGeneric<CheckUpdateResponse, String>
) : ScreenAction()
