/*
 * Action carrying a link String; data-class equality compares that string value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

data class ShareCartLinkCreated(val link: String) : Action()
