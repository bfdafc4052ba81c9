/*
 * Declares the function type that turns a LocalDate into a shipping-date UI value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingScreen

interface LocalDateToShippingDateUiTransformer : (LocalDate) -> ShippingScreen.ShippingDateUi
