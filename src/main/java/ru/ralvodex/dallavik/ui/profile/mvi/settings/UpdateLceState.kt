/*
 * ScreenAction carrying a LceStateGeneric typed by Unit and Throwable, so it has no content value.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()
