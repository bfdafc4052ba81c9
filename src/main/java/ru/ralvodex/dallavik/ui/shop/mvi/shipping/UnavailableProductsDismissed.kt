/*
 * Action for closing the unavailable-products dialog; it resets the dialog to its defaults.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object UnavailableProductsDismissed : Action()
