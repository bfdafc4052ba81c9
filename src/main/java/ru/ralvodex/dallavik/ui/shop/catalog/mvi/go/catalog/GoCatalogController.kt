package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

/**
 * Event ids run consecutively from 1014 to 1023, with no two values equal.
 */
const val EVENT_INFO_CLICKED = 1014
const val EVENT_PRODUCT_CLICKED = 1015
const val EVENT_PRODUCT_TO_CART_INC = 1016
const val EVENT_PRODUCT_TO_CART_DEC = 1017
const val EVENT_CATEGORY_CLICKED = 1018
const val EVENT_SUBCATEGORY_CLICKED = 1019
const val EVENT_ORDERS_FAVORITE = 1020
const val EVENT_CATALOG = 1021
const val EVENT_ORDERS_HISTORY = 1022
const val EVENT_SHOP_INFO = 1023
