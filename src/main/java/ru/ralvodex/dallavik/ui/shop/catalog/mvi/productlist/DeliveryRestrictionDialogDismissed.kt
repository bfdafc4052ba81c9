/*
 * Payload-free screen action object sent when the delivery restriction dialog is dismissed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

object DeliveryRestrictionDialogDismissed : ScreenAction()
