package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

/**
 * Minimum name length; a name of length 1 falls below it.
 */
const val MIN_NAME_LENGTH = 2
