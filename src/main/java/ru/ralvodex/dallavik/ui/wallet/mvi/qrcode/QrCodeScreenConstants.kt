/*
 * Derives screen event codes as offsets from one base value.
 */
@file:JvmName("QrCodeScreenKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

const val EVENT_PREFIX = 128549

/**
 * 128549 + 2 = 128551, so the next three codes are 128552, 128553 and 128554.
 */
const val EVENT_PLAY = EVENT_PREFIX + 2

const val EVENT_BACK_PRESSED = EVENT_PLAY + 1

const val EVENT_ON_ATTACH = EVENT_PLAY + 2

const val EVENT_BARCODE_TO_QR_BUTTON_CLICKED = EVENT_PLAY + 3
