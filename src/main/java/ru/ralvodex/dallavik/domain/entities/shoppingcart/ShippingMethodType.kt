/*
 * Lists the delivery kinds, each paired with a fixed lowercase string code.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

enum class ShippingMethodType(val value: String) {
    COURIER("courier"),
    SELF("self"),
    EXPRESS("express"),
    NONE("none")
    ;
}
