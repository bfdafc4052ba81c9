/*
 * Integer event ids that tag pairs in SetsController's relay; each one feeds exactly one filtered
 * stream.
 */
@file:JvmName("SetsControllerKt")

package ru.ralvodex.dallavik.ui.sale.mvi.sets

const val EVENT_ON_ATTACH = 1

const val EVENT_REFRESH = 2

const val EVENT_CLEAR_FAV = 3

const val EVENT_ANALYTICS_SCROLL = 4

const val EVENT_ITEM_CLICKED = 5

const val EVENT_FAV_CLICKED = 6

const val EVENT_BACK_CLICKED = 7
