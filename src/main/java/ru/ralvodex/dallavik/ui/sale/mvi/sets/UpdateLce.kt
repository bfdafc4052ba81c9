/*
 * Action wrapping an LCE state with Unit content and String errors.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateLce(val state: LceStateGeneric<Unit, String>): ScreenAction()
