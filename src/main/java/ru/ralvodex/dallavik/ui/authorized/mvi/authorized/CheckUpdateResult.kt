/*
 * Screen action that carries an update-check state typed by CheckUpdateResponse and String.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse

data class CheckUpdateResult(val state: LceStateGeneric<CheckUpdateResponse, String>) : ScreenAction()
