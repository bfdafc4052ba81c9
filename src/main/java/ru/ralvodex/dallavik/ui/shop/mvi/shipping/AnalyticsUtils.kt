/*
 * Maps shipping choices to analytics labels; unmatched input yields an empty string.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog.ShippingMethodUi

/**
 * A null receiver or method type also yields empty.
 */
fun ShippingMethodUi?.toEvent(): String = when (this?.method?.type) {
    ShippingMethodType.COURIER, ShippingMethodType.EXPRESS -> "delivery"
    ShippingMethodType.SELF -> "pickup"
    else -> ""
}

/**
 * Index 2 yields "2"; missing or beyond 3 yields empty.
 */
fun ShippingScreen.ShippingDateUi?.toEvent(shippingDateUiList: List<ShippingScreen.ShippingDateUi>): String =
    when (shippingDateUiList.indexOf(this)) {
        0 -> "0"
        1 -> "1"
        2 -> "2"
        3 -> "3"
        else -> ""
    }
