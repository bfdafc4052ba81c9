/*
 * An Action wrapping an LceStateGeneric<Unit, String>, compared by value because it is a data
 * class.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProgressFormUpdated(
    val state: LceStateGeneric<Unit, String>
) : Action()
