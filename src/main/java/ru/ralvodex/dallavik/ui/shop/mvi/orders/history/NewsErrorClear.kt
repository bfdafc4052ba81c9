/*
 * Action without data, routed to processNewsErrorClear.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

object NewsErrorClear : Action()
