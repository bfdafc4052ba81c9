/*
 * Singleton Action carrying no data; one shared object instance exists.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object MinPriceConfirmed : Action()
