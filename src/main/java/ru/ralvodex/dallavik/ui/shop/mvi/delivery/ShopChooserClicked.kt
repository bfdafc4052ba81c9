/*
 * Payload-free singleton Action for a click on the shop chooser.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object ShopChooserClicked : Action()
