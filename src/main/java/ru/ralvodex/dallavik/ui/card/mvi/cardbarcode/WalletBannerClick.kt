/*
 * Payload-free ScreenAction object, dispatched as one shared instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

object WalletBannerClick : ScreenAction()
