/*
 * Shared constants for the profile screens: a card-number input mask, and the settings for a
 * confetti effect.
 */
package ru.ralvodex.dallavik.ui.profile.mvi

const val PLASTIC_CARD_MASK = "[0000] [0000]"

// Конфетти
const val CONFETTI_EMMITING_TIME = 5000L
const val CONFETTI_PARTICIPLES = 150
const val CONFETTI_TIME_TO_LIVE = 10000L
const val CONFETTI_MIN_SPEED = 1F
const val CONFETTI_MAX_SPEED = 5F
const val CONFETTI_MIN_DEGREES = 0.0
const val CONFETTI_MAX_DEGREES = 359.0
const val CONFETTI_SIZE = 20
const val CONFETTI_MARGIN_PLUS = 50F
const val CONFETTI_MARGIN_MINUS = -50F
