/*
 * Sealed root of the orders-history actions that ActionsReducer dispatches on.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

sealed class Action
