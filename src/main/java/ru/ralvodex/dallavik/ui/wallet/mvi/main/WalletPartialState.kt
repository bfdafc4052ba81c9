package ru.ralvodex.dallavik.ui.wallet.mvi.main

/**
 * What a wallet command hands back after its side effect: the follow-up action to reduce next,
 * or null when there is none.
 */
typealias WalletPartialState = ScreenAction?
