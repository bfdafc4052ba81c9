/*
 * Action without data, routed to processLastPageRetryClicked.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

object LastPageRetryClicked : Action()
