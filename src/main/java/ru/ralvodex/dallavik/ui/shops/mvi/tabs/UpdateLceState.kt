/*
 * Action wrapping an LceStateGeneric typed with Unit and String for the tabs screen.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(val lceState: LceStateGeneric<Unit, String>) : ScreenAction()
