/*
 * Data action carrying bankId and bankLinkType, which reduce routes to processBankSelected.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType

public data class BankSelected(
  public val bankId: Int,
  public val bankLinkType: BankLinkType
) : ScreenAction()
