/*
 * A screen action pairing a haveOtpCode flag with a pinState number, compared by both fields.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

data class QrCodeState(
  val haveOtpCode: Boolean,
  val pinState: Int
) : ScreenAction()
