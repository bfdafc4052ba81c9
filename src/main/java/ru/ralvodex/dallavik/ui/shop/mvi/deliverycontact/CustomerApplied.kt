package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Action that carries the apply outcome as an LceStateGeneric of Boolean and String.
 */
data class CustomerApplied(val isApplied: LceStateGeneric<Boolean, String>) : Action()
