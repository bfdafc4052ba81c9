/*
 * Action carrying an updated LceStateGeneric loading value, typed with Unit and String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class LoadStateUpdated(
    val loading: LceStateGeneric<Unit, String>
) : Action()
