/*
 * Action carrying an LceStateGeneric progress state for the form, typed with Unit and String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProgressFormUpdated(
    val state: LceStateGeneric<Unit, String>
) : Action()
