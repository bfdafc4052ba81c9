/*
 * Action wrapping a share outcome as LceStateGeneric typed Int and String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShareCartState(val state: LceStateGeneric<Int, String>) : Action()
