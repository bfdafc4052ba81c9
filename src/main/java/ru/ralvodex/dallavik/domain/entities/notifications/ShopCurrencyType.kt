/*
 * Currency kinds for shop prices: none or Russian rubles.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

enum class ShopCurrencyType {
    NONE, RUB;
}
