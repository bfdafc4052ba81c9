/*
 * Screen action holding initState, an LceStateGeneric of Unit content and Throwable errors.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateInitLceState(val initState: LceStateGeneric<Unit, Throwable>) : ScreenAction()
