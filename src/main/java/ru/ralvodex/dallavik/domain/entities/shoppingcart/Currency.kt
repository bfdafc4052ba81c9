/*
 * Enumerates currencies, with RUB as the only constant.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

enum class Currency {
    RUB
}
