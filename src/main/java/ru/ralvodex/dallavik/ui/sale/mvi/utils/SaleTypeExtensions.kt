/*
 * Maps each Sale.Type to the resource ids used for a sale's background, icon, detail icon and
 * label. Every getter is a when expression with no else branch, so adding a new type stops
 * compilation until all four mappings handle it. Several types share resources: Discount and
 * Hybrid share a background, ActionBonus and Bonus share a background, icon and label, and
 * InsidePartner and OutsidePartner share everything.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.utils

import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.ui.sale.mvi.R

/**
 * Only five backgrounds cover the nine types, so Hybrid looks like Discount and ActionBonus looks
 * like Bonus.
 */
val Sale.Type.backgroundRes: Int
    get() = when (this) {
        Sale.Type.Discount -> R.drawable.bg_discount
        Sale.Type.ActionBonus -> R.drawable.bg_bonus
        Sale.Type.Hybrid -> R.drawable.bg_discount
        Sale.Type.Bonus -> R.drawable.bg_bonus
        Sale.Type.Present -> R.drawable.bg_present
        Sale.Type.Featured -> R.drawable.bg_feature
        Sale.Type.Delivery -> R.drawable.bg_delivery
        Sale.Type.InsidePartner, Sale.Type.OutsidePartner -> R.drawable.bg_partner
    }

/**
 * Icon used in list contexts. It differs from iconResDetails only for Hybrid.
 */
val Sale.Type.iconRes: Int
    get() = when (this) {
        Sale.Type.Discount -> R.drawable.ic_discount
        Sale.Type.ActionBonus -> R.drawable.ic_bonus
        Sale.Type.Hybrid -> R.drawable.ic_sale_hybrid
        Sale.Type.Bonus -> R.drawable.ic_bonus
        Sale.Type.Present -> R.drawable.ic_gift_rounded
        Sale.Type.Featured -> R.drawable.ic_feature_rounded
        Sale.Type.Delivery -> R.drawable.ic_delivery_rounded
        Sale.Type.InsidePartner, Sale.Type.OutsidePartner -> R.drawable.ic_sale_partner
    }

/**
 * Same as iconRes except that Hybrid gets its own details variant.
 */
val Sale.Type.iconResDetails: Int
    get() = when (this) {
        Sale.Type.Discount -> R.drawable.ic_discount
        Sale.Type.ActionBonus -> R.drawable.ic_bonus
        // The only entry where the details icon differs from the list icon.
        Sale.Type.Hybrid -> R.drawable.ic_sale_hybrid_details
        Sale.Type.Bonus -> R.drawable.ic_bonus
        Sale.Type.Present -> R.drawable.ic_gift_rounded
        Sale.Type.Featured -> R.drawable.ic_feature_rounded
        Sale.Type.Delivery -> R.drawable.ic_delivery_rounded
        Sale.Type.InsidePartner, Sale.Type.OutsidePartner -> R.drawable.ic_sale_partner
    }

/**
 * ActionBonus and Bonus show the same label, so text alone cannot tell them apart.
 */
val Sale.Type.textRes: Int
    get() = when (this) {
        Sale.Type.Discount -> R.string.sale_discount
        Sale.Type.ActionBonus -> R.string.sale_bonus
        Sale.Type.Hybrid -> R.string.sale_hybrid
        Sale.Type.Bonus -> R.string.sale_bonus
        Sale.Type.Present -> R.string.sale_present
        Sale.Type.Featured -> R.string.sale_feature
        Sale.Type.Delivery -> R.string.sale_delivery
        Sale.Type.InsidePartner, Sale.Type.OutsidePartner -> R.string.sale_partner
    }
