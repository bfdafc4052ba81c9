/*
 * Screen action holding an integer rating, matching the Int type that onShopRating emits.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

data class ShopRating(
        val rating: Int
) : ScreenAction()
