/*
 * Declares the function type that turns a ShippingTime into its shipping-screen UI value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen

interface ShippingTimeToShippingTimeUiTransformer : (ShippingTime) -> ShippingScreen.ShippingTimeUi
