/*
 * An Action with the same payload type as ProgressFormUpdated, kept as its own class so handlers
 * can tell them apart.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ShippingDateTimeLoading(
    val state: LceStateGeneric<Unit, String>
) : Action()
