/*
 * Single shared action object that requests the shopping cart screen.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

object OpenShoppingCartScreen : Action()
