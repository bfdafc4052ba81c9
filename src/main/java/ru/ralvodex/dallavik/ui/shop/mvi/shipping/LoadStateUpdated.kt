/*
 * Action with LceStateGeneric of Unit and String, typed like FormSubmitted.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class LoadStateUpdated(val loading: LceStateGeneric<Unit, String>) : Action()
