/*
 * Holds the success image marker and the event ids that tag relay pairs.
 */
@file:JvmName("CouponControllerKt")

package ru.ralvodex.dallavik.ui.card.mvi.coupon

const val EXTRA_IMAGE_LINK = "EXTRA_IMAGE_LINK"

const val EVENT_NEXT_BUTTON_CLICKED = 1
const val EVENT_CLOSE_BUTTON_CLICKED = 2
const val EVENT_CLEAR_ERROR_SNACKBAR = 3
