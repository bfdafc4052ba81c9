/*
 * A parameterless action, so one shared instance is dispatched every time and is routed to
 * processBack.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

object Back : Action()
