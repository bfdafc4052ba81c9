/*
 * Action carrying the picked ShippingAddressUi, which the reducer hands to processAddressSelected.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import common.entities.ShippingAddressUi

data class AddressSelected(val address: ShippingAddressUi) : ScreenAction()
