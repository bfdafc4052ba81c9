/*
 * Screen action holding saveState, an LceStateGeneric of Unit content and Throwable errors.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateSaveLceState(val saveState: LceStateGeneric<Unit, Throwable>) : ScreenAction()
