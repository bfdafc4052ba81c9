/*
 * Event code shared by the click handler and the onClose filter. Both must use it for a close to
 * get through.
 */
@file:JvmName("WalletUnavailableControllerKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable

const val EVENT_CLOSE = 1
