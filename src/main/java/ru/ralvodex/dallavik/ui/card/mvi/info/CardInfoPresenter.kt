package ru.ralvodex.dallavik.ui.card.mvi.info

/**
 * Compile-time constant, so every use inlines the value 200.
 */
const val MAX_PROGRESS = 200
