package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

/**
 * Keeps the same value wherever the presenter uses this relay timeout.
 */
const val TIMEOUT_RELAY = 2L
