package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

/**
 * Writes a phone number of the delivery contact in the display mask, digits taken in order.
 */
interface PhoneFormatter : (String) -> String {
    override fun invoke(str: String): String
}
