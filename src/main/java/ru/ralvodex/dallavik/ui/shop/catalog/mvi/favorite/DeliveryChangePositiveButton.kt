/*
 * Field-less ScreenAction singleton, routed to processDeliveryChangePositiveButton by
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

object DeliveryChangePositiveButton : ScreenAction()
