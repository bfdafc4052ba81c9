/*
 * Action carrying the LceStateGeneric state of a submitted form, typed with Unit and String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class FormSubmitted(
    val state: LceStateGeneric<Unit, String>
) : Action()
