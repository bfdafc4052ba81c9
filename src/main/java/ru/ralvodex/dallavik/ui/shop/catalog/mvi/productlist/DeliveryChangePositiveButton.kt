/*
 * Payload-free screen action object for the positive button of the delivery change dialog.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object DeliveryChangePositiveButton : ScreenAction()
