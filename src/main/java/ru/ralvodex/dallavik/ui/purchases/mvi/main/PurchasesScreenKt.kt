/*
 * Integer event codes from 1000 to 1008, each value distinct; declaration order differs from
 * numeric order, as EVENT_SAVE is 1008.
 */
@file:JvmName("PurchasesScreenKt")

package ru.ralvodex.dallavik.ui.purchases.mvi.main

const val EVENT_REFRESH = 1000
const val EVENT_SAVE = 1008
const val EVENT_ELEMENT_MOVED = 1001
const val EVENT_OPEN_MENU = 1006
const val EVENT_CLOSE_MENU = 1007
const val EVENT_ELEMENT_SWIPED = 1002
const val EVENT_OPEN_PURCHASED_LIST = 1003
const val EVENT_HIDE_PURCHASED = 1004
const val EVENT_CLEAR_PURCHASES = 1005
