/*
 * Lists two price color cases: one for a price with a discount and one without.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

enum class PriceColors {
    WithDiscount, WithoutDiscount
}
