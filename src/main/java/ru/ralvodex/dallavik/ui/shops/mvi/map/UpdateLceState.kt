/*
 * ScreenAction wrapping an LceStateGeneric with Unit content and String errors.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import kotlin.Unit
import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLceState(val lceState: LceStateGeneric<Unit, String>) : ScreenAction()
