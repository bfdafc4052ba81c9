/*
 * Carries a list of ShippingAddressUi entries; the list may be empty.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import common.entities.ShippingAddressUi

data class ShippingAddresses(val addresses: List<ShippingAddressUi>) : ScreenAction()
