/*
 * Holds the presenter's timer interval, exposed to Java callers as QrCodePresenterKt.
 */
@file:JvmName("QrCodePresenterKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

const val TIMER_INTERVAL = 1L
