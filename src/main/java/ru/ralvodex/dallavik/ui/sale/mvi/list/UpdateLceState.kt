/*
 * Screen action that wraps a load state holding Sales, with a Throwable as the error type.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.Sales

data class UpdateLceState(val state: LceStateGeneric<Sales, Throwable>) : ScreenAction()
