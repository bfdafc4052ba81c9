/*
 * Action wrapping a SalesSet LCE state whose errors are typed as String.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet

data class UpdateSet(val set: LceStateGeneric<SalesSet, String>): ScreenAction()
