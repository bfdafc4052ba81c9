package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

/**
 * Event ids occupy 3001–3006; keep any added id distinct from these.
 */
const val EVENT_SEARCH_INPUT: Int = 3002
const val EVENT_SEARCH_BUTTON: Int = 3003
const val EVENT_NAVIGATE_BACK: Int = 3001
const val EVENT_SHOPPING_CART_CLICKED: Int = 3004
const val EVENT_NEXT_PAGE: Int = 3005
const val EVENT_USER_SCROLL: Int = 3006
const val SEARCH_INPUT_DEBOUNCE_DURATION: Long = 1000
