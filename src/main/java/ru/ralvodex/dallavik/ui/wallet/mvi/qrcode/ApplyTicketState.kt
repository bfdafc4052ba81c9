/*
 * Action wrapping an LceStateGeneric<Unit, String>, which reduce routes to
 * processApplyTicketState.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.base.domain.entities.LceStateGeneric

public data class ApplyTicketState(
  public val state: LceStateGeneric<Unit, String>
) : ScreenAction()
