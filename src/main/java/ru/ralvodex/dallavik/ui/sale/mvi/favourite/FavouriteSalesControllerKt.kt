/*
 * Integer ids tagging each (id, payload) pair on the controller's event relay; filtering by id
 * needs them distinct.
 */
@file:JvmName("FavouriteSalesControllerKt")

package ru.ralvodex.dallavik.ui.sale.mvi.favourite

const val EVENT_ON_ATTACH = 1
const val EVENT_ITEM_CLICKED = 2
const val EVENT_FAVOURITE_CLICKED = 3
const val EVENT_BACK_CLICKED = 4
const val EVENT_REFRESH = 5
const val EVENT_CLEAR_REFRESH = 6

const val EVENT_ANALYTICS_SCROLL = 7
