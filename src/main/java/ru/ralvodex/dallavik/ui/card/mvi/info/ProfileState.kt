/*
 * Screen action holding a profile LceStateGeneric of Unit and String.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProfileState(val lceState: LceStateGeneric<Unit, String>) : ScreenAction()
