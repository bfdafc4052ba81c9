/*
 * Screen action carrying a CardBarcodeScreen.CardState together with the switch button's title
 * text.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

data class CardState(
    val state: CardBarcodeScreen.CardState,
    val switchButtonTitle: CharSequence
) : ScreenAction()
