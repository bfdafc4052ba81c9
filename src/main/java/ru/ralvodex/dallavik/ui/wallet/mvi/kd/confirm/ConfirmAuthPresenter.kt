package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm

/**
 * Top-level and public, so code outside the presenter can read it.
 */
const val TIMER_INTERVAL = 1L
