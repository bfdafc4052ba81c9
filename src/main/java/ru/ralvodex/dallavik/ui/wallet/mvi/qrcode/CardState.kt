/*
 * Action pairing the nested QrCodeScreen.CardState with a switch button title, routed to
 * processCardState.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public data class CardState(
  public val state: QrCodeScreen.CardState,
  public val switchButtonTitle: CharSequence
) : ScreenAction()
