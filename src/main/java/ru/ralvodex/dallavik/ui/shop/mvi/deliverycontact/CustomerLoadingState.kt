package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Action that carries a payload-free LceStateGeneric of Unit and String.
 */
data class CustomerLoadingState(val state: LceStateGeneric<Unit, String>) : Action()
