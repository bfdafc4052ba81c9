/*
 * Action for a click on the pickup-shop chooser; it is reduced into an event and navigation.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object ShopChooserClicked : Action()
