/*
 * A screen action bundling a WalletAccountResult with two Int values, pinState and showAgreement,
 * compared field by field.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

data class FromWalletDeeplink(
  val walletResponse: WalletAccountResult,
  val pinState: Int,
  val showAgreement: Int
) : ScreenAction()
