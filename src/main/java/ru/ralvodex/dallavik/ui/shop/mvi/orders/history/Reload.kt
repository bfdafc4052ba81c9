/*
 * Action with no payload; every Reload dispatch uses this one object.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

object Reload : Action()
