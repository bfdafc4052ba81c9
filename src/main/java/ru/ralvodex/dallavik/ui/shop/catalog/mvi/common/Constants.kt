/*
 * Shared duration constant of 1500 milliseconds, that is 1.5 seconds.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common

const val CART_ITEMS_UPDATE_DURATION_MS = 1500L
