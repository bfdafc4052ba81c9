/*
 * Row type codes 1 to 4, plus the fixed id that PurchaseUM.searchHeader gives every search header.
 */
@file:JvmName("PurchaseUMKt")

package ru.ralvodex.dallavik.ui.purchases.mvi.main.items

const val TYPE_ITEM = 1
const val TYPE_ITEM_HEADER = 2
const val TYPE_SEARCH_HEADER = 3
const val TYPE_SEARCH_ITEM = 4
const val SEARCH_HEADER_ID = "05d5421a-f1b1-4d67-80e5-89673f009c1c"
