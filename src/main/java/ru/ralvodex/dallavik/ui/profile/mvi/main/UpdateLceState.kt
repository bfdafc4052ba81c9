/*
 * Action wrapping a load state whose error is a Throwable, not text.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(val lce: LceStateGeneric<Unit, Throwable>) : ScreenAction()
