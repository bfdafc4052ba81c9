/*
 * Action carrying an LceStateGeneric with Unit content and String error.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class FormSubmitted(val state: LceStateGeneric<Unit, String>) : Action()
