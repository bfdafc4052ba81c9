package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

/**
 * This is the base for this screen's event ids. For example, back is 128549 + 3 = 128552. Offsets
 * must not collide with each other or with 2001..2007.
 */
internal const val EVENT_PREFIX = 128549

// ScopedViewEvent
internal const val EVENT_PLAY = EVENT_PREFIX + 2

internal const val EVENT_BACK_PRESSED = EVENT_PREFIX + 3
internal const val EVENT_ON_ATTACH = EVENT_PREFIX + 4
internal const val EVENT_BARCODE_TO_QR_BUTTON_CLICKED = EVENT_PREFIX + 5
