/*
 * Event code that tags refill-account clicks in the actions controller's relay.
 */
@file:JvmName("WalletActionsEpoxyControllerKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.useraction.list

internal const val EV_REFILL_ACCOUNT = 2001
