package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

const val MAX_COUNT_PICTURE = 10
/**
 * Theme codes are plain ints; 0 is reserved for no selection.
 */
const val THEME_NOT_SELECTED = 0
const val THEME_SPAR_ONLINE = 2
const val THEME_SERVICE = 5
const val THEME_KD_PAY = 7
