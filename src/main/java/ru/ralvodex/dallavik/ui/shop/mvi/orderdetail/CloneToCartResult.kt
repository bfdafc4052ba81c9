/*
 * Action wrapping an LceStateGeneric with Unit value type and String second argument.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class CloneToCartResult(val state: LceStateGeneric<Unit, String>): Action()
