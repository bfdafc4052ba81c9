package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

/**
 * Event codes must stay distinct from one another. 9905 to 9907 are not defined in this file.
 */
const val EVENT_PRODUCT_COUNT_OR_WEIGHT_SWITCHED = 9901
const val EVENT_ADD_TO_CART = 9902
const val EVENT_NAVIGATE_BACK = 9903
const val EVENT_RELOAD = 9904
const val EVENT_PRODUCT_COUNT_INCREMENTED = 9908
const val EVENT_PRODUCT_COUNT_DECREMENTED = 9909
const val EVENT_FAVORITE_BUTTON_CLICKED = 9910
const val EVENT_SHARE_BUTTON_CLICKED = 9911
const val EVENT_RECOMMENDED_PRODUCT_CLICKED = 9912
